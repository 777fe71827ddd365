/*
 * Binds theme_activity's action button, back text and ViewPager2 into non-null fields on a
 * LinearLayout root. bind looks up action, back and pager in that order and throws for the first
 * one missing; inflate inflates without a parent and calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import diary.daily.moods.secret.diary.lock.tracker.free.R;

/**
 * View binding of theme_activity: the bar with back, the pager of themes, the action button.
 */
public final class ThemeActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button action;

    @NonNull
    public final TextView back;

    /**
     * Typed ViewPager2, so the pager id must sit on a ViewPager2 in the layout or bind's
     * assignment throws ClassCastException.
     */
    @NonNull
    public final ViewPager2 pager;

    private ThemeActivityBinding(@NonNull LinearLayout rootView, @NonNull Button action, @NonNull TextView back,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.action = action;
        this.back = back;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.theme_activity, null, false));
    }

    @NonNull
    public static ThemeActivityBinding bind(@NonNull View rootView) {
        // Example: if back is missing, action is found, id stays R.id.back, pager is never looked
        // up, and the message names back.
        int id = R.id.action;
        Button action = ViewBindings.findChildViewById(rootView, id);
        if (action != null) {
            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                id = R.id.pager;
                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    // The cast requires theme_activity's root to be a LinearLayout.
                    return new ThemeActivityBinding((LinearLayout) rootView, action, back, pager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
