/*
 * Holds the nine child views of main_activity, the entry list and the bar buttons among them, as
 * non-null fields checked once up front. inflate builds the layout with no parent and hands it to
 * bind; bind walks the ids from add to view_mode and returns a binding only when every one was
 * found, else it throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import diary.daily.moods.secret.diary.lock.tracker.free.R;

/**
 * View binding of main_activity: the entry list, the empty-list guide and the bar buttons.
 */
public final class MainActivityBinding implements ViewBinding {
    /**
     * Reached through getRoot; it is the view to attach, while the public fields are views found
     * beneath it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView add;

    @NonNull
    public final TextView calendar;

    @NonNull
    public final TextView guide;

    @NonNull
    public final TextView guideAnim;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView my;

    @NonNull
    public final TextView search;

    @NonNull
    public final TextView toggleButton;

    @NonNull
    public final TextView viewMode;

    private MainActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView add, @NonNull TextView calendar,
            @NonNull TextView guide, @NonNull TextView guideAnim, @NonNull RecyclerView list, @NonNull TextView my,
            @NonNull TextView search, @NonNull TextView toggleButton, @NonNull TextView viewMode) {
        this.rootView = rootView;
        this.add = add;
        this.calendar = calendar;
        this.guide = guide;
        this.guideAnim = guideAnim;
        this.list = list;
        this.my = my;
        this.search = search;
        this.toggleButton = toggleButton;
        this.viewMode = viewMode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the layout params of the root in main_activity are dropped; the
     * caller decides where the root goes.
     */
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.main_activity, null, false));
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Each found view opens one more nested if, and id is reassigned just before each lookup,
        // so the failure path below sees the id that failed. Example: with every view present
        // except toggle_button, seven lookups succeed, id is R.id.toggle_button, and view_mode is
        // never tried.
        int id = R.id.add;
        TextView add = ViewBindings.findChildViewById(rootView, id);
        if (add != null) {
            id = R.id.calendar;
            TextView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar != null) {
                id = R.id.guide;
                TextView guide = ViewBindings.findChildViewById(rootView, id);
                if (guide != null) {
                    id = R.id.guide_anim;
                    TextView guideAnim = ViewBindings.findChildViewById(rootView, id);
                    if (guideAnim != null) {
                        id = R.id.list;
                        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            id = R.id.my;
                            TextView my = ViewBindings.findChildViewById(rootView, id);
                            if (my != null) {
                                id = R.id.search;
                                TextView search = ViewBindings.findChildViewById(rootView, id);
                                if (search != null) {
                                    id = R.id.toggle_button;
                                    TextView toggleButton = ViewBindings.findChildViewById(rootView, id);
                                    if (toggleButton != null) {
                                        id = R.id.view_mode;
                                        TextView viewMode = ViewBindings.findChildViewById(rootView, id);
                                        if (viewMode != null) {
                                            // Reached only with all nine views found; the root
                                            // must be a FrameLayout or the cast throws.
                                            return new MainActivityBinding((FrameLayout) rootView, add, calendar, guide,
                                                    guideAnim, list, my, search, toggleButton, viewMode);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
