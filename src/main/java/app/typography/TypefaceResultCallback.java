/*
 * Holds a fixed fallback typeface and gives a CollapsingTextHelper either the fetched typeface or,
 * on failure, that fallback. The helper is reached through the target of the ClickCallback holder,
 * which is cast to CollapsingTextHelper.
 */
package app.typography;

import android.graphics.Typeface;

import callbacks.ClickCallback;

import com.google.android.material.internal.CollapsingTextHelper;

import common.FontResultCallback;

/**
 * Delivers a font result to the holder's target, a CollapsingTextHelper, as its collapsed
 * typeface. Setting cancelled suppresses both outcomes.
 */
public final class TypefaceResultCallback extends FontResultCallback {
    public final ClickCallback holder;
    /**
     * Fallback applied on failure; set once at construction.
     */
    public final Typeface typeface;
    /**
     * Set from outside to drop a late result; checked before each delivery.
     */
    public boolean cancelled;

    public TypefaceResultCallback(ClickCallback holder, Typeface typeface) {
        super(0);
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRequestFailed(int reason) {
        if (!cancelled) {
            ((CollapsingTextHelper) holder.target).setCollapsedTypeface(typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontWasRequestedSynchronously) {
        if (!cancelled) {
            ((CollapsingTextHelper) holder.target).setCollapsedTypeface(typeface);
        }
    }
}
