package handlers;

import com.ralbevio.softedge.ui.activities.CustomzeThemeActivity;

/**
 * Holds a reference to one theme customization activity and nothing else.
 */
public final class ActivityHolder {
    public final CustomzeThemeActivity activity;

    public ActivityHolder(CustomzeThemeActivity activity) {
        this.activity = activity;
    }
}
