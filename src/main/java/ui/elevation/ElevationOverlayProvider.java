package ui.elevation;

import android.content.Context;
import android.util.TypedValue;

import common.FontResultCallback;

import com.ralbevio.softedge.R;

import prefs.PrefsManager;

/**
 * Holds the theme values used to apply an elevation overlay color to dark surface colors.
 */
public final class ElevationOverlayProvider {

    /**
     * Rounds to 5.
     */
    public static final int DEFAULT_ELEVATION_DP = (int) Math.round(5.1000000000000005);

    public final boolean enabled;

    public final int overlayColor;

    public final int accentOverlayColor;

    public final int surfaceColor;

    public final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        // Stays false when the attribute is missing or does not resolve to a boolean.
        boolean themeElevationOverlayEnabled =
                false;
        TypedValue themeElevationOverlayEnabledValue =
                PrefsManager.resolveAttribute(context, R.attr.elevationOverlayEnabled);
        if (themeElevationOverlayEnabledValue != null
                && themeElevationOverlayEnabledValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            // Obtain the boolean elevationOverlayEnabled value from the theme attributes.
            themeElevationOverlayEnabled = (themeElevationOverlayEnabledValue.data != 0);
        }

        // Obtain the overlayColor from the theme attributes, defaulting to transparent.
        int themeElevationOverlayColor = FontResultCallback.resolveColor(context, R.attr.elevationOverlayColor, 0);

        // Obtain the overlayAccentColor from the theme attributes, defaulting to transparent.
        int themeElevationOverlayAccentColor =
                FontResultCallback.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);

        // Obtain the colorSurface from the theme attributes, defaulting to transparent.
        int themeSurfaceColor = FontResultCallback.resolveColor(context, R.attr.colorSurface, 0);

        // Retrieve the display density.
        float displayDensity = context.getResources().getDisplayMetrics().density;

        // All values are read once at construction. A theme or density change needs a new
        // instance.
        enabled = themeElevationOverlayEnabled;
        overlayColor = themeElevationOverlayColor;
        accentOverlayColor = themeElevationOverlayAccentColor;
        surfaceColor = themeSurfaceColor;
        this.displayDensity = displayDensity;
    }
}
