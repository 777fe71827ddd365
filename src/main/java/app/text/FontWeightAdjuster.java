package app.text;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.math.MathUtils;

public class FontWeightAdjuster {

    /**
     * Returns null below API 31 or when no adjustment is set. The weight is clamped to 1..1000, so
     * 700 + 400 gives 1000.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface tf) {
        if (Build.VERSION.SDK_INT >= 31) {
            // Integer.MAX_VALUE is Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED.
            if (configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0) {
                return Typeface.create(tf, MathUtils.clamp(tf.getWeight() + configuration.fontWeightAdjustment, /* min= */ 1, /* max= */ 1000), tf.isItalic());
            }
        }
        return null;
    }
}
