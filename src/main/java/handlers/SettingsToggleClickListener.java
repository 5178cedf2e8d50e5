/*
 * Toggles one keyboard preference per action: auto-capitalisation, double space full stop,
 * vibrate, sound and popup on key press. Each branch writes the negation of its check box's
 * current state into the KEYBOARD_PREFS shared preferences and then flips the box. Any value other
 * than 0 to 3 falls to the popup toggle.
 */
package handlers;

import android.content.Context;
import android.view.View;

import com.ralbevio.softedge.ui.activities.SettingsActivity;

import prefs.PrefsManager;

public final class SettingsToggleClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsToggleClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Stores the inverse of the current box state, then flips the box. The saved value
                // and the UI end up equal. apply() writes asynchronously, so the UI update does not
                // wait for the disk write.
                activity.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE).edit()
                        .putBoolean("auto_capitalisation", !activity.capitalizeCheckBox.isChecked()).apply();
                activity.capitalizeCheckBox.setChecked(!activity.capitalizeCheckBox.isChecked());
                return;
            case 1:
                // Same write-then-flip order as action 0; isChecked must be read before
                // setChecked, or the old state would be stored.
                activity.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE).edit()
                        .putBoolean("double_space_full_stop", !activity.doubleSpaceCheckBox.isChecked()).apply();
                activity.doubleSpaceCheckBox.setChecked(!activity.doubleSpaceCheckBox.isChecked());
                return;
            case 2:
                // Example: with the box checked (true), false is stored under
                // vibrate_on_key_press, then the box becomes unchecked.
                activity.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE).edit()
                        .putBoolean("vibrate_on_key_press", !activity.vibrateCheckBox.isChecked()).apply();
                activity.vibrateCheckBox.setChecked(!activity.vibrateCheckBox.isChecked());
                return;
            case 3:
                activity.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE).edit()
                        .putBoolean("sound_on_key_press", !activity.soundCheckBox.isChecked()).apply();
                activity.soundCheckBox.setChecked(!activity.soundCheckBox.isChecked());
                return;
            default:
                // Default branch: handles action 4 and any other value.
                activity.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE).edit()
                        .putBoolean("popup_on_key_press", !activity.popupCheckBox.isChecked()).apply();
                activity.popupCheckBox.setChecked(!activity.popupCheckBox.isChecked());
                return;
        }
    }
}
