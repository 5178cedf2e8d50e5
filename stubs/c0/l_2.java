/* Stand-in for androidx.core's font resource loading (ResourcesCompat; an AAR Maven cannot put
   on a class path): loads a font resource through the framework and keeps each one loaded. */
package c0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;

import g.e_2;

public final class l_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    private static final Map<String, Typeface> cache = new HashMap<>();

    /** Loads the font resource id, or throws Resources.NotFoundException. */
    public static Typeface b(Context context, int id) {
        TypedValue value = a.get();
        if (value == null) {
            value = new TypedValue();
            a.set(value);
        }
        return c(context, id, value, Typeface.NORMAL, null, false, false);
    }

    /**
     * Loads the font resource id in the given style. With cachedOnly, only a font loaded before is
     * given, else null. A callback hears the outcome later; without one, a font that cannot be
     * loaded throws Resources.NotFoundException.
     */
    public static Typeface c(Context context, int id, TypedValue value, int style, e_2 callback,
                             boolean fromLayoutInflater, boolean cachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        String key = value.string + "/" + style;
        Typeface typeface = cache.get(key);
        if (typeface == null && !cachedOnly) {
            try {
                typeface = Typeface.create(resources.getFont(id), style);
                cache.put(key, typeface);
            } catch (RuntimeException e) {
                typeface = null;
            }
        }
        if (callback != null) {
            if (typeface != null) {
                callback.b(typeface);
            } else {
                callback.a(-3);
            }
        } else if (typeface == null && !cachedOnly) {
            throw new Resources.NotFoundException("Font resource ID #0x" + Integer.toHexString(id) + " could not be retrieved.");
        }
        return typeface;
    }
}
