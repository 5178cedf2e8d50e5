package handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.ralbevio.softedge.ui.activities.SettingsActivity;

import prefs.PrefsManager;

/**
 * Each action toggles one preference in the "ios_keyboard" file: 0 capitalisation, 1 double space,
 * 2 vibrate, 3 sound, any other popup.
 */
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
                // and the UI end up equal.
                boolean isChecked = !activity.capitalizeCheckBox.isChecked();
                SharedPreferences.Editor edit = activity.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE).edit();
                edit.putBoolean("auto_capitalisation", isChecked);
                // apply() writes asynchronously, so the UI update does not wait for the disk
                // write.
                edit.apply();
                activity.capitalizeCheckBox.setChecked(!activity.capitalizeCheckBox.isChecked());
                return;
            case 1:
                boolean isChecked1 = !activity.doubleSpaceCheckBox.isChecked();
                SharedPreferences.Editor edit1 = activity.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE).edit();
                edit1.putBoolean("double_space_full_stop", isChecked1);
                edit1.apply();
                activity.doubleSpaceCheckBox.setChecked(!activity.doubleSpaceCheckBox.isChecked());
                return;
            case 2:
                boolean isChecked2 = !activity.vibrateCheckBox.isChecked();
                SharedPreferences.Editor edit2 = activity.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE).edit();
                edit2.putBoolean("vibrate_on_key_press", isChecked2);
                edit2.apply();
                activity.vibrateCheckBox.setChecked(!activity.vibrateCheckBox.isChecked());
                return;
            case 3:
                boolean isChecked3 = !activity.soundCheckBox.isChecked();
                SharedPreferences.Editor edit3 = activity.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE).edit();
                edit3.putBoolean("sound_on_key_press", isChecked3);
                edit3.apply();
                activity.soundCheckBox.setChecked(!activity.soundCheckBox.isChecked());
                return;
            default:
                boolean isChecked4 = !activity.popupCheckBox.isChecked();
                SharedPreferences.Editor edit4 = activity.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE).edit();
                edit4.putBoolean("popup_on_key_press", isChecked4);
                edit4.apply();
                activity.popupCheckBox.setChecked(!activity.popupCheckBox.isChecked());
                return;
        }
    }
}
