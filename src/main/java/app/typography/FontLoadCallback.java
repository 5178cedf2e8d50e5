package app.typography;

import android.graphics.Typeface;

import common.FontResultCallback;

import g.e_2;

/**
 * Bridges the resource font loader to a FontResultCallback. Both outcomes mark the appearance
 * resolved before forwarding, so later loads return the cached typeface.
 */
public final class FontLoadCallback extends e_2 {
    public final TextAppearance appearance;
    public final FontResultCallback callback;

    public FontLoadCallback(TextAppearance appearance, FontResultCallback callback) {
        super(null);
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void i(int reason) {
        appearance.fontResolved = true;
        callback.onFontRequestFailed(reason);
    }

    @Override
    public final void j(Typeface font) {
        // Applies this appearance's textStyle to the loaded font before storing and forwarding it.
        appearance.typeface = Typeface.create(font, appearance.textStyle);
        appearance.fontResolved = true;
        callback.onFontRetrieved(appearance.typeface, false);
    }
}
