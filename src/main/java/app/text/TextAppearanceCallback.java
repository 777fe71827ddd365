/*
 * Wraps another font callback. A retrieved typeface is first applied to a paint through the owning
 * TextAppearance and then passed on. Retrieval failures are forwarded unchanged and leave the
 * paint as it was.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.google.android.material.resources.TextAppearanceFontCallback;

public class TextAppearanceCallback extends TextAppearanceFontCallback {

    public final TextAppearance appearance;

    public final Context context;

    public final TextPaint paint;

    public final TextAppearanceFontCallback callback;

    public TextAppearanceCallback(TextAppearance appearance, Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface tf, boolean fromCache) {
        // Applying before forwarding means the wrapped callback already sees the paint updated
        // with typeface, size, fake style and weight adjustment.
        appearance.applyTypeface(context, paint, tf);
        callback.onFontRetrieved(tf, fromCache);
    }
}
