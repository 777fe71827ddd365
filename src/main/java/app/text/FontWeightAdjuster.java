/*
 * Shifts a typeface's weight by the system font weight adjustment on API 31 and above, keeping the
 * italic flag.
 */
package app.text;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.os.Build;

import androidx.core.math.MathUtils;

public class FontWeightAdjuster {

    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface tf) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && configuration.fontWeightAdjustment != 0) {
                // For example, weight 400 with an adjustment of 300 becomes 700; sums outside the
                // valid range are clamped to its bounds.
                return Typeface.create(tf, MathUtils.clamp(tf.getWeight() + configuration.fontWeightAdjustment, FontStyle.FONT_WEIGHT_MIN, FontStyle.FONT_WEIGHT_MAX), tf.isItalic());
            }
        }
        // Null means there is nothing to apply: an older release, an undefined adjustment, or
        // zero.
        return null;
    }
}
