/*
 * Copies every colour the picker reports into the activity's public selectedColor field, so that
 * field always holds the last colour picked; nothing else happens on a change.
 */
package handlers;

import com.flask.colorpicker.OnColorChangedListener;
import com.ralbevio.softedge.ui.activities.CustomzeThemeActivity;

/**
 * Hears the colour picker of one theme customization activity and keeps each colour picked as
 * its selectedColor.
 */
public final class SelectedColorListener implements OnColorChangedListener {
    public final CustomzeThemeActivity activity;

    public SelectedColorListener(CustomzeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int selectedColor) {
        activity.selectedColor = selectedColor;
    }
}
