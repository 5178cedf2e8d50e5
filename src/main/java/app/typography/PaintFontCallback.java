/*
 * Sits between an asynchronous font fetch and a caller's FontResultCallback. A retrieved typeface
 * is first applied to a TextPaint through the appearance, which sets the typeface, size, fake
 * style and letter spacing, and only then reported onward. Failures pass straight through and
 * leave the paint untouched.
 */
package app.typography;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import common.FontResultCallback;

public final class PaintFontCallback extends FontResultCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final FontResultCallback callback;

    public PaintFontCallback(TextAppearance appearance, Context context, TextPaint paint,
                      FontResultCallback callback) {
        super(0);
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRequestFailed(int reason) {
        callback.onFontRequestFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontWasRequestedSynchronously) {
        // Applying first means the paint already holds the new typeface when the caller's callback
        // runs.
        appearance.applyTypefaceToPaint(context, paint, typeface);
        callback.onFontRetrieved(typeface, fontWasRequestedSynchronously);
    }
}
