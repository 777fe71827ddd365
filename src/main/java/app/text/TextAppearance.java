package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearanceFontCallback;

/** A class that describes a text appearance: its size, color, and font. */
public class TextAppearance {

    /**
     * Text size in pixels.
     */
    public float textSize;

    /**
     * Text color from ColorStateList.
     */
    public ColorStateList textColor;

    /**
     * Text style (normal, bold, italic, bold-italic).
     */
    public final int textStyle;

    /**
     * Typeface constant: 1 sans, 2 serif, 3 monospace, anything else the default typeface.
     */
    public final int typefaceIndex;

    /**
     * Font family resource id.
     */
    public final int fontResId;

    /**
     * Font family name.
     */
    public final String fontFamily;

    /**
     * Text letter-spacing. Default is 0.0.
     */
    public final float letterSpacing;

    /**
     * Whether the appearance sets a letter spacing.
     */
    public final boolean hasLetterSpacing;

    /**
     * Shadow radius.
     */
    public final float shadowRadius;

    /**
     * Horizontal offset of the shadow.
     */
    public final float shadowDx;

    /**
     * Vertical offset of the shadow.
     */
    public final float shadowDy;

    /**
     * The shadow color state list, or null.
     */
    public final ColorStateList shadowColor;

    /**
     * Whether loading the font has finished.
     */
    public boolean fontResolved = false;

    /**
     * The font if resolved.
     */
    public Typeface font;

    /**
     * Reads R.styleable.TextAppearance by position. Each index must match that array's order, or
     * fields get the wrong attributes. The app attributes are read by name, as their ids and so
     * their places differ per build.
     */
    public TextAppearance(@NonNull Context context, @StyleRes int id) {
        TypedArray appearance = context.obtainStyledAttributes(id, R.styleable.TextAppearance);

        textSize = appearance.getDimension(0, 0);
        textColor =
                ThemeResources.resolveColorStateList(context, appearance, 3);
        ThemeResources.resolveColorStateList(
                context, appearance, 4);
        ThemeResources.resolveColorStateList(context, appearance, 5);
        textStyle = appearance.getInt(2, 0);
        // An unset value defaults to 1, so the fallback typeface is sans-serif and not DEFAULT.
        typefaceIndex = appearance.getInt(1, 1);

        int resId = R.styleable.TextAppearance_fontFamily;
        // The app fontFamily wins when set, otherwise index 10. Both fontResId and fontFamily come
        // from the same chosen index.
        if(!appearance.hasValue(resId)) resId = 10;

        fontResId =
                appearance.getResourceId(resId, 0);
        fontFamily =
                appearance.getString(resId);
        appearance.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        shadowColor =
                ThemeResources.resolveColorStateList(
                        context, appearance, 6);
        shadowDx = appearance.getFloat(7, 0);
        shadowDy = appearance.getFloat(8, 0);
        shadowRadius = appearance.getFloat(9, 0);
        // The array is recycled before the second obtainStyledAttributes call and must not be read
        // after this.
        appearance.recycle();

        TypedArray platformAppearance =
                context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
        // Tells an explicit 0 apart from an unset value, so applyTypeface leaves the paint's
        // spacing alone when unset.
        hasLetterSpacing = platformAppearance.hasValue(0);
        letterSpacing = platformAppearance.getFloat(0, 0);
        platformAppearance.recycle();
    }

    /** Sets the font after resolving a fallback typeface using Typeface.create. */
    public final void resolveFallbackTypeface() {
        // The family-name lookup runs only when no font is loaded yet. If font is still null after
        // it, the typefaceIndex fallback below applies.
        if (font == null && fontFamily != null) {
            font = Typeface.create(fontFamily, textStyle);
        }
        if (font == null) {
            switch (typefaceIndex) {
                case 1: // sans
                    font = Typeface.SANS_SERIF;
                    break;
                case 2: // serif
                    font = Typeface.SERIF;
                    break;
                case 3: // monospace
                    font = Typeface.MONOSPACE;
                    break;
                default:
                    font = Typeface.DEFAULT;
                    break;
            }
            // The style is applied to the chosen base; for example BOLD with index 2 gives a bold
            // serif.
            font = Typeface.create(font, textStyle);
        }
    }

    /**
     * Loads the font from a font resource id. Falls back to a fallback typeface if needed.
     *
     * @param context Context.
     * @return The loaded font.
     */
    public Typeface loadFont(@NonNull Context context) {
        // After the first call the cached font is returned, even when loading fell back, and no
        // load is retried.
        if (fontResolved) return font;

        // Restricted contexts never load from resources and go straight to the fallback.
        if (!context.isRestricted()) {
            try {
                font = ResourcesCompat.getFont(context, fontResId);
                if (font != null) font = Typeface.create(font, textStyle);
            } catch (@NonNull UnsupportedOperationException | Resources.NotFoundException e) {
                // Expected if it is not a font resource.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            }
        }
        // Also runs after a successful load, but leaves a non-null font unchanged.
        resolveFallbackTypeface();
        fontResolved = true;

        return font;
    }

    /**
     * Loads the font from the given resource id. If it is not possible, try to create the font
     * using the fontFamily name and a fallback typeface.
     *
     * @param context Context.
     * @param callback Callback.
     */
    public void fetchFont(@NonNull final Context context, @NonNull final TextAppearanceFontCallback callback) {
        if (hasFontResource(context)) loadFont(context);
        else resolveFallbackTypeface();

        // With no resource id there is nothing to fetch, so the callback gets the fallback at once
        // with fromCache true.
        if (fontResId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            callback.onFontRetrieved(font, true);
            return;
        }

        try {
            final ResourcesCompat.FontCallback resultCallback =
                    new ResourcesCompat.FontCallback() {
                        @Override
                        public void onFontRetrievalFailed(int reason) {
                            // fontResolved is set before the callback runs, so a loadFont call
                            // made from inside it returns the cached font.
                            fontResolved = true;
                            callback.onFontRetrievalFailed(reason);
                        }

                        @Override
                        public void onFontRetrieved(@NonNull Typeface typeface) {
                            font = Typeface.create(typeface, textStyle);
                            fontResolved = true;
                            callback.onFontRetrieved(font, false);
                        }
                    };

            if (context.isRestricted()) {
                // Restricted contexts report a security violation and never reach ResourcesCompat.
                resultCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            } else {
                ResourcesCompat.getFont(context, fontResId, resultCallback, null);
            }
        } catch (Resources.NotFoundException e) {
            fontResolved = true;
            // A missing resource reports font-not-found, and any other exception a load error
            // below. Both mark the font resolved, so later loadFont calls do not retry.
            callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            fontResolved = true;
            callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    /** Returns whether or not this appearance can possibly load a font from resources. */
    public final boolean hasFontResource(@NonNull Context context) {
        // Short-circuits to false for id 0 or a restricted context before ResourcesCompat is called.
        return fontResId != 0 && !context.isRestricted()
                && ResourcesCompat.getCachedFont(context, fontResId) != null;
    }

    /**
     * Updates the paint with this appearance.
     *
     * @param context Context.
     * @param textPaint Paint to update.
     * @param callback Font callback.
     */
    public void applyToPaint(
            @NonNull Context context, @NonNull TextPaint textPaint, @NonNull TextAppearanceFontCallback callback) {
        applyFont(context, textPaint, callback);
        // With no textColor the paint falls back to black. With no shadowColor the shadow is
        // transparent.
        textPaint.setColor(
                textColor != null
                        ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
                        : Color.BLACK);
        textPaint.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(
                        textPaint.drawableState, shadowColor.getDefaultColor())
                        : Color.TRANSPARENT);
    }

    /**
     * Updates the paint with this appearance based on the typeface.
     *
     * @param context Context.
     * @param textPaint Paint to update.
     * @param callback Callback.
     */
    public void applyFont(@NonNull Context context, @NonNull TextPaint textPaint, @NonNull TextAppearanceFontCallback callback) {
        // When the resource loads here, it is applied directly and the callback is never called.
        // Otherwise the fallback is painted now and replaced when fetchFont delivers.
        if (hasFontResource(context)) applyTypeface(context, textPaint, loadFont(context));
        else {
            resolveFallbackTypeface();
            applyTypeface(context, textPaint, font);
            fetchFont(context, new TextAppearanceCallback(this, context, textPaint, callback));
        }
    }

    /** Updates the paint with the current typeface and applies the fontWeightAdjustment. */
    public void applyTypeface(@NonNull Context context, @NonNull TextPaint paint, Typeface tf) {
        Typeface adjustedTypeface = FontWeightAdjuster.adjustTypefaceWeight(context.getResources().getConfiguration(), tf);
        // The adjusted typeface replaces tf only when one is returned, which needs API 31 and a
        // non-zero adjustment.
        if (adjustedTypeface != null) tf = adjustedTypeface;

        paint.setTypeface(tf);
        // Inherits the fake bold and italic from TextAppearance if the typeface didn't load properly.
        int fake = textStyle & ~tf.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        paint.setTextSize(textSize);
        // An unset spacing keeps whatever spacing the paint already has.
        if (hasLetterSpacing) paint.setLetterSpacing(letterSpacing);
    }
}
