/*
 * Handles two setup buttons on the main screen. Action 0 compares this app's KeyboardIME component
 * with the system default input method: if they differ it opens the input method picker, otherwise
 * it moves on to the dashboard. Any other action opens the input method settings when the keyboard
 * is not enabled, waiting for a result with request code 511, and otherwise only logs.
 */
package handlers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralbevio.softedge.KeyboardIME;
import com.ralbevio.softedge.ui.activities.DashboardActivity;
import com.ralbevio.softedge.ui.activities.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // unflattenFromString parses the secure setting; if it yields null, equals returns
                // false and the picker path is taken.
                if (!new ComponentName(activity, KeyboardIME.class).equals(
                        ComponentName.unflattenFromString(
                                Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)))) {
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // If the service is unavailable the click does nothing, and the dashboard is
                    // not opened on this path either way.
                    if (inputMethodManager != null) {
                        inputMethodManager.showInputMethodPicker();
                        return;
                    }
                    return;
                }
                // The current activity is also finished, so back does not return here.
                activity.startActivity(
                        new Intent(activity, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
                return;
            default:
                if (!activity.isKeyboardEnabled()) {
                    Log.d("MainActivity", "onClick: notenablekeyboard");
                    // Request code 511 identifies this launch when the result comes back to the
                    // activity.
                    activity.startActivityForResult(
                            new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 511);
                    return;
                }
                Log.d("MainActivity", "onClick: enablekeyboard");
                return;
        }
    }
}
