package app.text;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static helpers that read attributes from the context's current theme.
 */
public class ThemeAttributes {

    /**
     * Returns the resolved {@link TypedValue} of a theme attribute based on the supplied {@code
     * attributeResId}.
     *
     * @param context The {@code Context} that has the current {@code Resources.Theme} to retrieve
     *     the attribute from.
     * @param attributeResId The attribute to retrieve the value from. This value should usually be
     *     one of the {@code R.attr.*} ids.
     * @return The {@code TypedValue} of the given attribute {@code attributeResId}, or null if no
     *     such value is found.
     */
    @Nullable
    public static TypedValue resolveThemeAttribute(
            @NonNull Context context, @AttrRes int attributeResId) {
        // A new TypedValue is made on each call, so a returned value is never shared between
        // callers.
        TypedValue tv = new TypedValue();
        // Passing true follows resource references, so tv holds the final value and not a
        // TYPE_REFERENCE.
        boolean found = context.getTheme().resolveAttribute(attributeResId, tv, true);
        return found ? tv : null;
    }

    /**
     * Returns the {@code boolean} resolved from a theme attribute based on the supplied {@code
     * attributeResId}, or the {@code defaultValue} if no such attribute is found in the current
     * theme.
     *
     * @param context The {@code Context} that has the current {@code Resources.Theme} to retrieve
     *     the attribute from.
     * @param attributeResId The attribute to retrieve the value from. This value should usually be
     *     one of the {@code R.attr.*} ids.
     * @param defaultValue The value to be returned if the attribute was not found
     * @return The {@code boolean} of the given attribute {@code attributeResId}, or {@code
     *     defaultValue} if the attribute was not found.
     */
    public static boolean resolveThemeBoolean(
            @NonNull Context context, @AttrRes int attributeResId, boolean defaultValue) {
        TypedValue typedValue = resolveThemeAttribute(context, attributeResId);
        // Only TYPE_INT_BOOLEAN counts. An attribute that resolves to any other type, such as an
        // integer or a color, gives defaultValue and is not coerced. Any non-zero data is true.
        return typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN
                ? typedValue.data != 0
                : defaultValue;
    }

    /**
     * Returns the resolved data value of a theme attribute based on the supplied {@code
     * attributeResId}.
     *
     * <p>This method differs from {@link #resolveThemeAttribute(Context, int)} in that you should
     * use it when you know the data of the {@link TypedValue} will be used. e.g. When resolving
     * theme attributes that should resolve to dimensions (e.g. {@link TypedValue#TYPE_DIMENSION}).
     * For other cases you should use {@link #resolveThemeAttribute(Context, int)} directly.
     *
     * @param context The {@code Context} that has the current {@code Resources.Theme} to retrieve
     *     the attribute from.
     * @param attributeResId The attribute to retrieve the value from. This value should usually be
     *     one of the {@code R.attr.*} ids.
     * @param callerClassName The ClassName that this theme retrieval is originating from.
     * @return The data of the resolved attribute {@code attributeResId}.
     * @throws IllegalArgumentException if no such value is found.
     */
    public static int resolveThemeData(
            @NonNull Context context, @AttrRes int attributeResId, String callerClassName) {
        // The raw data is returned as is. For a dimension it is still the packed complex value, so
        // the caller must convert it for its type.
        return requireThemeAttribute(context, attributeResId, callerClassName).data;
    }

    /**
     * Returns the resolved {@link TypedValue} of a theme attribute based on the supplied {@code
     * attributeResId}.
     *
     * <p>This method differs from {@link #resolveThemeAttribute(Context, int)} in that it will throw
     * an error if the given attribute doesn't exist. You should be using this in cases where you
     * expect the given attribute to be set in the theme, e.g. Theme.MaterialComponents.
     *
     * @param context The {@code Context} that has the current {@code Resources.Theme} to retrieve
     *     the attribute from.
     * @param attributeResId The attribute to retrieve the value from. This value should usually be
     *     one of the {@code R.attr.*} ids.
     * @param callerClassName The ClassName that this theme retrieval is originating from.
     * @return The {@code TypedValue} of the given attribute {@code attributeResId}.
     * @throws IllegalArgumentException if no such value is found.
     */
    @NonNull
    public static TypedValue requireThemeAttribute(
            @NonNull Context context, @AttrRes int attributeResId, String callerClassName) {
        // A missing attribute goes on to the exception. A found one is returned even if its type
        // is not what the caller expects.
        TypedValue value = resolveThemeAttribute(context, attributeResId);
        if (value != null) {
            return value;
        }

        // getResourceName throws Resources.NotFoundException for an unknown id, so an invalid id
        // ends in that exception and not this one. A null callerClassName is printed as "null".
        throw new IllegalArgumentException(
                String.format(
                        "%1$s requires a value for the %2$s attribute to be set in your app"
                                + " theme. You can either set the attribute in your theme or update"
                                + " your theme to inherit from Theme.MaterialComponents (or a"
                                + " descendant).",
                        callerClassName, context.getResources().getResourceName(attributeResId)));
    }
}
