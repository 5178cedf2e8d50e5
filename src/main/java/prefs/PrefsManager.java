/*
 * Gathers static helpers for preferences, fonts and theme lookups. The theme choice lives in the
 * separate KEYBOARD_PREFS file, which EmojiManager also opens. setDefaultFont swaps a Typeface
 * static by reflection, while resolveAttribute and adjustTypeface only look values up and return
 * null when there is nothing to apply.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import java.lang.reflect.Field;

/**
 * Shared preferences, fonts and theme lookups of the app.
 */
public final class PrefsManager {
    /** The app's default preferences file, opened once in AppController. */
    public static SharedPreferences prefs;

    /** The keyboard's own file, shared with SettingsActivity. */
    public static final String KEYBOARD_PREFS = "ios_keyboard";
    public static final String KEY_THEME = "keyboard_theme";
    public static final String KEY_COLOR = "keyboard_color";
    public static final String FONT_ASSET = "fonts/app_font.ttf";

    /**
     * Replaces one of Typeface's static defaults (DEFAULT, MONOSPACE, SERIF, SANS_SERIF) with the
     * app's font, so every view that uses it draws in that font.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName) {
        // Each call loads a new Typeface from the asset before the field is swapped.
        Typeface font = Typeface.createFromAsset(context.getAssets(), FONT_ASSET);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            // The Typeface field is opened by reflection because it may not be public. A wrong
            // field name or denied access is only logged, and the old default stays in place.
            field.setAccessible(true);
            field.set(null, font);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e("PrefsManager", "Cannot set the font of " + staticTypefaceFieldName, e);
        }
    }

    /**
     * The saved keyboard theme's code; "light" until one is saved.
     */
    public static String getThemeName(Context context) {
        return context.getSharedPreferences(KEYBOARD_PREFS, Context.MODE_PRIVATE).getString(KEY_THEME, "light");
    }

    /**
     * The theme's value of the attribute, or null when the theme does not set it.
     */
    public static TypedValue resolveAttribute(Context context, int attributeResId) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so an attribute that points at another resource yields
        // that resource's final value.
        return context.getTheme().resolveAttribute(attributeResId, value, true) ? value : null;
    }

    /**
     * The typeface with the configuration's font weight adjustment added, or null when the
     * configuration asks for none.
     */
    public static Typeface adjustTypeface(Configuration configuration, Typeface typeface) {
        // The SDK check guards fontWeightAdjustment, a field that exists from API 31. An undefined
        // or zero adjustment means there is nothing to add.
        if (Build.VERSION.SDK_INT >= 31 && typeface != null
                && configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && configuration.fontWeightAdjustment != 0) {
            // The new weight is clamped to 1..1000: 400 plus 300 gives 700, while 900 plus 300 is
            // capped at 1000.
            int weight = Math.min(Math.max(typeface.getWeight() + configuration.fontWeightAdjustment, 1), 1000);
            return Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}
