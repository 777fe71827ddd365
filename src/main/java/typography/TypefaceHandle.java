package typography;

import android.graphics.Typeface;

/**
 * Receives a loaded typeface. The caller hands it in.
 */
public interface TypefaceHandle {

    /** Returns true when the typeface changed what is drawn. */
    boolean updateTypeface(Typeface typeface);

    void recalculate(boolean force);
}
