/*
 * Reads a text-appearance style resource into size, colors, style, font family, shadow and letter
 * spacing, and turns them into a Typeface and TextPaint settings. A typeface is resolved in
 * layers: a font resource (cached or loaded synchronously), then a named family, then a system
 * family picked by the typeface attribute, each restyled with textStyle. typeface and fontResolved
 * are shared mutable state: once fontResolved is true, loadTypeface returns the stored typeface
 * and fetchFontAsync reports it at once. applyToPaint sets a usable typeface straight away, may
 * replace it later through an asynchronous fetch, and takes colors from the paint's drawable
 * state.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.ralbevio.softedge.R;

import common.FontResultCallback;

import prefs.PrefsManager;

public final class TextAppearance {
    public ColorStateList textColor;
    public float textSize;
    /**
     * Typeface style bits from android:textStyle; NORMAL when the attribute is absent.
     */
    public final int textStyle;
    /**
     * Code from android:typeface, matched against SANS, SERIF and MONOSPACE in resolveTypeface;
     * SANS when absent.
     */
    public final int fontFamily;
    /**
     * Font resource id from the chosen family attribute, or 0 when it holds none; 0 makes
     * fetchFontAsync finish without an asynchronous request.
     */
    public final int fontResourceId;
    /**
     * String form of the same family attribute, tried as a family name by resolveTypeface.
     */
    public final String fontFamilyName;
    /**
     * Set when a load attempt ends, whether it succeeded or failed; after that loadTypeface no
     * longer reloads.
     */
    public boolean fontResolved = false;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    /**
     * Tells an explicit spacing of 0 apart from no attribute, so the paint's spacing is left alone
     * when the attribute is absent.
     */
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    /**
     * Current best typeface; an asynchronous fetch may replace it when it completes.
     */
    public Typeface typeface;

    /**
     * Reads two styleables in turn; each TypedArray is recycled straight after its last read, so
     * every value must be copied into a field before recycle.
     */
    public TextAppearance(Context context, int resId) {
        TypedArray a =
                context.obtainStyledAttributes(resId, R.styleable.TextAppearance);

        // The reads of textColorHint, textColorLink and textAllCaps are discarded.
        textSize = a.getDimension(R.styleable.TextAppearance_android_textSize, 0);
        textColor = FontResultCallback.getColorStateList(context, a, R.styleable.TextAppearance_android_textColor);
        FontResultCallback.getColorStateList(context, a, R.styleable.TextAppearance_android_textColorHint);
        FontResultCallback.getColorStateList(context, a, R.styleable.TextAppearance_android_textColorLink);
        textStyle = a.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        fontFamily = a.getInt(R.styleable.TextAppearance_android_typeface, DEFAULT);
        // The app's fontFamily takes precedence; android:fontFamily is used only when it has no
        // value.
        int fontFamilyIndex = R.styleable.TextAppearance_fontFamily;
        if (!a.hasValue(fontFamilyIndex)) {

            fontFamilyIndex = R.styleable.TextAppearance_android_fontFamily;
        }
        // getResourceId gives 0 when the attribute holds a plain family name and not a font
        // resource; fontFamilyName still gets the string.
        fontResourceId = a.getResourceId(fontFamilyIndex, 0);
        fontFamilyName = a.getString(fontFamilyIndex);
        a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        shadowColor = FontResultCallback.getColorStateList(context, a, R.styleable.TextAppearance_android_shadowColor);
        shadowDx = a.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
        shadowDy = a.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
        shadowRadius = a.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);
        a.recycle();

        // Letter spacing lives in a second styleable, so it needs its own TypedArray.
        TypedArray a1 =
                context.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
        hasLetterSpacing = a1.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        letterSpacing = a1.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0);
        a1.recycle();
    }

    /**
     * Codes for android:typeface. DEFAULT is SANS, so a style without the attribute gets
     * sans-serif unless a family name or font resource supplies a typeface.
     */
    private static final int SANS = 1;
    private static final int SERIF = 2;
    private static final int MONOSPACE = 3;
    private static final int DEFAULT = SANS;

    /**
     * Fills typeface only while it is still null: first from fontFamilyName, then from the
     * fontFamily code. A typeface that is already set is kept as it is.
     */
    public void resolveTypeface() {
        if (typeface == null && fontFamilyName != null) {
            this.typeface = Typeface.create(fontFamilyName, textStyle);
        }
        if (this.typeface == null) {
            switch (fontFamily) {
                case SANS:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case SERIF:
                    this.typeface = Typeface.SERIF;
                    break;
                case MONOSPACE:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                // Any other code, such as 0, falls back to the platform default typeface.
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            // Restyles the chosen base: for example, fontFamily 3 with textStyle BOLD gives a bold
            // monospace typeface.
            this.typeface = Typeface.create(this.typeface, textStyle);
        }
    }

    /**
     * Synchronous load. Once resolved, it returns the stored typeface. Otherwise it tries the font
     * resource, restyles the result, and lets resolveTypeface fill any gap. It finishes by setting
     * fontResolved, so a failed load is not retried.
     */
    public Typeface loadTypeface(Context context) {
        if (fontResolved) {
            return typeface;
        }
        // A restricted context skips the resource load and goes straight to the fallbacks.
        if (!context.isRestricted()) {
            try {
                Typeface typeface = ResourcesCompat.getFont(context,
                        fontResourceId);
                // A null result clears typeface here, so resolveTypeface below rebuilds it from
                // the family name or the system family.
                this.typeface = typeface;
                if (this.typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                    this.typeface = typeface;
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Falls back to the family name or a system typeface below.
            } catch (Exception e) {
                // Other errors are logged and fall through to the same fallbacks as the two
                // exceptions above.
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
        }
        resolveTypeface();
        fontResolved = true;
        return typeface;
    }

    /**
     * Reports a typeface through callback, synchronously when it can. A cached font is loaded
     * directly. Otherwise the fallback typeface is set up first, so a usable value exists while
     * the request runs.
     */
    public void fetchFontAsync(Context context, FontResultCallback callback) {
        if (isFontResourceAvailable(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        int resId = fontResourceId;

        // With no font resource there is nothing to fetch, so the fallback typeface counts as
        // final.
        if (resId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            // true marks this as a delivery made before the method returns.
            callback.onFontRetrieved(typeface, true);
            return;
        }
        try {
            // FontLoadCallback stores the result and sets fontResolved when the request completes.
            FontLoadCallback resourceCallback = new FontLoadCallback(this, callback);
            // A restricted context hears failure -4 on the callback instead of a load.
            ResourcesCompat.getFont(context, resId, resourceCallback, null);
        } catch (Resources.NotFoundException e) {
            // Setting fontResolved here makes later synchronous loads return the fallback instead
            // of retrying a resource that was not found.
            fontResolved = true;
            callback.onFontRequestFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            callback.onFontRequestFailed(-3);
        }
    }

    /**
     * True only when a font resource id exists and ResourcesCompat already holds that font in its
     * cache, so it can be used without waiting.
     */
    public boolean isFontResourceAvailable(Context context) {
        Typeface typeface = null;
        int resId = fontResourceId;
        if (resId != 0) {
            typeface = ResourcesCompat.getCachedFont(context, resId);
        }
        return typeface != null;
    }

    /**
     * Typeface, size and spacing go through applyToPaintAsync. Text and shadow colors are then
     * chosen for the paint's current drawableState, falling back to each list's default color.
     */
    public void applyToPaint(Context context, TextPaint textPaint,
                             FontResultCallback callback) {
        applyToPaintAsync(context, textPaint, callback);
        if (textColor != null) {
            textPaint.setColor(
                    textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()));
        } else {
            // With no textColor the paint is set to black instead of keeping its previous color.
            textPaint.setColor(Color.BLACK);
        }

        if (shadowColor != null) {
            int shadowColorValue =
                    shadowColor.getColorForState(
                            textPaint.drawableState, shadowColor.getDefaultColor());
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
        } else {
            // setShadowLayer is still called, so any earlier shadow color on this paint is
            // replaced by transparent.
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.TRANSPARENT);
        }
    }

    /**
     * Apply text appearance to the given {@link TextPaint}.
     *
     */
    public void applyToPaintAsync(
            Context context, TextPaint textPaint,
            FontResultCallback callback) {
        // A cached font is applied at once and the callback is not called. Otherwise the fallback
        // typeface is applied now, and PaintFontCallback applies the fetched one when it arrives.
        if (isFontResourceAvailable(context)) {
            applyTypefaceToPaint(context, textPaint, loadTypeface(context));
        } else {
            resolveTypeface();
            applyTypefaceToPaint(context, textPaint, typeface);
            PaintFontCallback paintCallback =
                    new PaintFontCallback(this, context, textPaint, callback);
            // fetchFontAsync may call back before it returns, in which case the paint is set twice
            // during this call.
            fetchFontAsync(context, paintCallback);
        }
    }

    public void applyTypefaceToPaint(
            Context context, TextPaint textPaint, Typeface typeface) {
        // adjustTypeface may give a replacement typeface for the current configuration; a null
        // result keeps the typeface passed in.
        Typeface localeAwareTypeface =
                PrefsManager.adjustTypeface(
                        context.getResources().getConfiguration(), typeface);
        if (localeAwareTypeface != null) {
            typeface = localeAwareTypeface;
        }
        textPaint.setTypeface(typeface);


        // Style bits requested but missing from the typeface are faked. For example, textStyle
        // BOLD_ITALIC (3) on a typeface whose style is BOLD (1) gives 3 & ~1 = 2: no fake bold,
        // but a -0.25 skew for italic.
        int fakeStyle = textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
        textPaint.setTextSize(textSize);
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }
}
