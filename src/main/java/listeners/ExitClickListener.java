/*
 * Turns a click on an exit-screen control into the outcome for the action number given at
 * construction; every outcome acts on the ExitActivity that was passed in.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralbevio.softedge.ui.activities.ExitActivity;

/**
 * The exit screen's controls: 0 and 1 rate the app on its store page, 2 (no) closes the exit
 * screen, any other (yes) leaves the app.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final int action;
    public final ExitActivity activity;

    public ExitClickListener(ExitActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
            case 1:
                // A view intent built from this app's own package name opens its store page and
                // leaves the exit screen open.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                return;
            case 2:
                activity.finish();
                return;
            default:
                // finishAffinity finishes this activity and the ones below it in the same task.
                activity.finishAffinity();
        }
    }
}
