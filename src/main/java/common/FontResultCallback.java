/*
 * Abstract font-result contract plus static helpers shared by the theme screens. The colour and
 * theme screens both write to the KeyboardIME preferences file. handleCustomizeClick stores
 * KEY_COLOR, which KeyboardIME uses as its background. saveTheme stores KEY_THEME and removes
 * KEY_COLOR, so the theme's own background takes over again.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.Toast;

import com.ralbevio.softedge.R;
import com.ralbevio.softedge.ui.activities.CustomzeThemeActivity;
import com.ralbevio.softedge.ui.activities.ThemesActivity;

import prefs.PrefsManager;

/**
 * Hears the outcome of a font request. Its statics are helpers of the typography, theme and
 * colour screens.
 */
public abstract class FontResultCallback {

    /**
     * The value is the kind of the subclass and is not kept.
     */
    public FontResultCallback(int kind) {
    }

    public abstract void onFontRequestFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fontWasRequestedSynchronously);

    /**
     * Throws IllegalArgumentException when the expression is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The colour state list at index: from the colour resource it names, else its plain colour,
     * else null.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        // Example: an attribute pointing at a colour resource returns that resource's list. An
        // inline colour has resource id 0 and falls through to the TypedArray's own list.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = context.getColorStateList(resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        // Also reached when the attribute is missing, in which case TypedArray gives null.
        return attributes.getColorStateList(index);
    }

    /**
     * The theme's colour for the attribute, or defaultColor when the theme does not set it.
     */
    public static int resolveColor(Context context, int attributeResId, int defaultColor) {
        TypedValue value = PrefsManager.resolveAttribute(context, attributeResId);
        if (value == null) {
            return defaultColor;
        }
        // A reference resolves through getColor; otherwise data holds the colour value itself.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /**
     * Closes the colour screen; with save, first stores its selected colour for the keyboard.
     */
    public static void handleCustomizeClick(CustomzeThemeActivity activity, boolean save) {
        if (save) {
            // apply writes asynchronously but updates the in-memory preferences at once;
            // KeyboardIME reads the value on its next onStartInputView.
            activity.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE).edit()
                    .putInt(PrefsManager.KEY_COLOR, activity.selectedColor).apply();
        }
        activity.finish();
    }

    /**
     * Stores the theme's code for the keyboard; a theme chosen later than a custom colour
     * replaces it.
     */
    public static void saveTheme(ThemesActivity activity, String themeName) {
        // Removing KEY_COLOR makes KeyboardIME fall back to the theme's background colour.
        activity.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE).edit()
                .putString(PrefsManager.KEY_THEME, themeName).remove(PrefsManager.KEY_COLOR).apply();
    }

    /**
     * Tells the user the theme is applied once both selection flags are set; with close, also
     * closes the screen.
     */
    public static void onThemeChanged(ThemesActivity activity, boolean close) {
        // Uses the shared PrefsManager.prefs, not the keyboard file, so it must be set up before
        // this runs.
        SharedPreferences prefs = PrefsManager.prefs;
        // Both flags must be true; a missing flag counts as false and suppresses the toast.
        if (prefs.getBoolean("pref_101", false) && prefs.getBoolean("pref_102", false)) {
            Toast.makeText(activity, R.string.theme_applied, Toast.LENGTH_SHORT).show();
        }
        if (close) {
            activity.finish();
        }
    }
}
