package app.text;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

/**
 * Static helpers that read colors and drawables from styled attributes and theme configuration.
 */
public class ThemeResources {

    /**
     * Returns the resolved {@link ColorStateList} of a {@link TypedArray} at a given index.
     *
     * <p>If the value references a resource, it is loaded through {@link AppCompatResources} first; the
     * value of the {@link TypedArray} is used when that yields nothing.
     *
     * @param context The {@link Context} to load the color with.
     * @param array The {@link TypedArray} to load the {@link ColorStateList} from.
     * @param index The index at which to get the {@link ColorStateList}.
     * @return The {@link ColorStateList} from the {@link TypedArray} at the given index.
     * @see #resolveAppCompatColorStateList(Context, TintTypedArray, int)
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    public static ColorStateList resolveColorStateList(
            @NonNull Context context, @NonNull TypedArray array, int index) {
        if (array.hasValue(index)) {
            // getResourceId gives 0 when the value is not a reference, for example an inline
            // color. That case skips AppCompatResources and goes straight to the array.
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                @SuppressLint("RestrictedApi")
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                // A null from AppCompatResources also falls through to the array's own value.
                if (value != null) {
                    return value;
                }
            }
        }
        // Gives null when the index has no value at all.
        return array.getColorStateList(index);
    }

    /**
     * Returns the resolved {@link ColorStateList} of a {@link TintTypedArray} at a given index.
     *
     * <p>If the value references a resource, it is loaded through {@link AppCompatResources} first; the
     * value of the wrapped array is used when that yields nothing.
     *
     * <p>This is a {@link TintTypedArray} specific version of {@link
     * #resolveColorStateList(Context, TypedArray, int)}.
     *
     * @param context The {@link Context} to load the color with.
     * @param tintArray The {@link TintTypedArray} to load the {@link ColorStateList} from.
     * @param index The index at which to get the {@link ColorStateList}.
     * @return The {@link ColorStateList} from the {@link TintTypedArray} at the given index.
     * @see #resolveColorStateList(Context, TypedArray, int)
     */
    @Nullable
    public static ColorStateList resolveAppCompatColorStateList(
            @NonNull Context context, @NonNull TintTypedArray tintArray, int index) {
        // Same order as resolveColorStateList: load by resource id first, then use the array's own
        // value.
        if (tintArray.getWrappedTypeArray().hasValue(index)) {
            int resourceId = tintArray.getWrappedTypeArray().getResourceId(index, 0);
            if (resourceId != 0) {
                @SuppressLint("RestrictedApi")
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return tintArray.getColorStateList(index);
    }

    /**
     * Returns the {@link Drawable} value of a {@link TypedArray} at a given index.
     *
     * <p>If the value references a resource, it is loaded through {@link AppCompatResources} first; the
     * value of the {@link TypedArray} is used when that yields nothing.
     *
     * @param context The {@link Context} to load the drawable with.
     * @param array The {@link TypedArray} to load the {@link Drawable} from.
     * @param index The index at which to get the {@link Drawable}.
     * @return The {@link Drawable} from the {@link TypedArray} at the given index.
     * @see ThemeResources#resolveAppCompatColorStateList(Context,
     *     TintTypedArray, int)
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    public static Drawable resolveDrawable(@NonNull Context context, @NonNull TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                @SuppressLint("RestrictedApi")
                Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        // Gives null when the index has no value.
        return array.getDrawable(index);
    }

    /**
     * Returns true if the font scale is large.
     */
    @SuppressLint("RestrictedApi")
    public static boolean isLargeFontScale(@NonNull Context context) {
        // At or above 1.3 counts as large, so 1.3 is large and 1.15 is not. A scale of 2.0 passes
        // this check and the extra-large one.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Returns true if the font scale is extra large.
     */
    @SuppressLint("RestrictedApi")
    public static boolean isExtraLargeFontScale(@NonNull Context context) {
        // Overlaps with isLargeFontScale; every extra-large scale is also large.
        return context.getResources().getConfiguration().fontScale >= 2.f;
    }
}
