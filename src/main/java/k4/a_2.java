package k4;

import com.ralbevio.softedge.R;

/**
 * The attribute arrays TextAppearance reads; res/values/attrs.xml gives each index its attribute.
 */
public final class a_2 {
    /** Text size, typeface, style, colours, shadow and font family. */
    public static final int[] B = R.styleable.TextAppearance;
    /** Letter spacing. */
    public static final int[] u = R.styleable.TextAppearanceSpacing;
}
