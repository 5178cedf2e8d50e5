/*
 * Handles the buttons of dialogs opened from the dashboard. Every action dismisses the dialog
 * first. Action 0 then opens a store listing through an ACTION_VIEW intent, 1 does nothing more, 2
 * shows the activity's rewarded interstitial, and any other value opens ExitActivity.
 */
package handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralbevio.softedge.ui.activities.DashboardActivity;
import com.ralbevio.softedge.ui.activities.ExitActivity;

public final class DashboardDialogClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardActivity activity;
    public final Dialog dialog;

    public DashboardDialogClickListener(DashboardActivity dashboardActivity, Dialog dialog, int action) {
        this.action = action;
        this.activity = dashboardActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                activity.startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.ioskeyboardiphonekeyboard.softedge")));
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                // DashboardButtonClickListener creates action 2 only after checking that
                // rewardedInterstitialAd is non-null. The activity serves as both the showing
                // activity and the reward listener.
                activity.rewardedInterstitialAd.show(activity, activity);
                return;
            default:
                dialog.dismiss();
                activity.startActivity(new Intent(activity, ExitActivity.class));
                return;
        }
    }
}
