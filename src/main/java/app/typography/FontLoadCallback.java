/*
 * Bridges a ResourcesCompat asynchronous font request back to a TextAppearance. On success it
 * stores the retrieved font, restyled with the appearance's textStyle, as the appearance's
 * typeface. On success or failure it sets fontResolved before passing the outcome on to the
 * wrapped FontResultCallback.
 */
package app.typography;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import common.FontResultCallback;

public final class FontLoadCallback extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final FontResultCallback callback;

    public FontLoadCallback(TextAppearance appearance, FontResultCallback callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Once fontResolved is set, later loadTypeface calls return the current typeface instead
        // of trying the resource again.
        appearance.fontResolved = true;
        callback.onFontRequestFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface font) {
        appearance.typeface = Typeface.create(font, appearance.textStyle);
        appearance.fontResolved = true;
        // Passing false tells the receiver the result came through the asynchronous request and
        // not during the original call.
        callback.onFontRetrieved(appearance.typeface, false);
    }
}
