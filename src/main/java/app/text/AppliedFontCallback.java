package app.text;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.resources.TextAppearanceFontCallback;

import typography.TypefaceHandle;
import typography.TypefaceOwner;

/**
 * Passes a loaded typeface, or the fallback one when loading fails, to the target's
 * TypefaceHandle. Once disabled is set, nothing more reaches the target.
 */
public final class AppliedFontCallback extends TextAppearanceFontCallback {

    /** Fallback typeface applied when loading the font fails. */
    public final Typeface typeface;

    /** The target to apply the typeface to. */
    public final FontTarget target;

    /** When set, incoming typefaces are ignored. */
    public boolean disabled;

    /**
     * Typeface callback for the given target.
     *
     * @param target The target to apply the typeface to.
     * @param typeface The fallback typeface applied when loading fails.
     */
    public AppliedFontCallback(@NonNull FontTarget target,  @Nullable Typeface typeface) {
        this.typeface = typeface;
        this.target = target;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // On failure the constructor's fallback is applied, and it may be null.
        applyTypeface(typeface);
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface typeface, boolean fromCache) {
        applyTypeface(typeface);
    }

    /**
     * Applies the typeface if this callback is not disabled.
     *
     * @param typeface The typeface to apply.
     */
    public final void applyTypeface(Typeface typeface) {
        if (disabled) return;
        // The target must also be a TypefaceOwner, or this cast throws ClassCastException.
        TypefaceHandle holder = ((TypefaceOwner) target).handle;
        if(!holder.updateTypeface(typeface)) return;
        // Runs only when updateTypeface returns true.
        holder.recalculate(false);
    }

    /**
     * Minimal interface required for a target to receive a typeface callback.
     */
    public interface FontTarget { }
}
