package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.media.a_2;
import android.text.TextPaint;

import androidx.annotation.NonNull;

/**
 * Applies a fetched typeface to the paint before passing it on, so the outer callback sees the
 * paint already updated. Failures are forwarded unchanged.
 */
public class TextAppearanceCallback extends a_2 {

    public final TextAppearance appearance;

    public final Context context;

    public final TextPaint paint;

    public final a_2 callback;

    public TextAppearanceCallback(TextAppearance appearance, Context context, TextPaint paint, a_2 callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void k(int reason) {
        callback.k(reason);
    }

    @Override
    public void l(@NonNull Typeface tf, boolean fromCache) {
        appearance.applyTypeface(context, paint, tf);
        callback.l(tf, fromCache);
    }
}
