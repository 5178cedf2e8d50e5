/*
 * Static lookup helpers. findViewAsType fails fast with the field name when an id is absent, and
 * cls.cast throws ClassCastException when the found view is of another type.
 */
package binding;

import android.view.View;

/**
 * View lookups of generated bindings and bound listeners.
 */
public final class ViewFinder {

    /**
     * The view with the id under source, as cls; throws IllegalStateException when there is none.
     * who names the field the lookup is for.
     */
    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return cls.cast(view);
    }

    /**
     * The view a listener method hands on, from its method to the target method; the caller casts
     * it to the type the target takes.
     */
    public static View castView(View view, String from, String to) {
        // from and to are not used; the view comes back unchanged.
        return view;
    }
}
