/*
 * Collects the twelve child views my_activity must have, the two switches and the mood and weather
 * rows among them, into non-null fields. inflate inflates the layout without a parent and passes
 * it to bind. bind looks the ids up one by one, in the order the fields are declared, and either
 * returns a binding with all twelve set or throws for the first id it cannot find, so a screen
 * using it needs no null checks on these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import diary.daily.moods.secret.diary.lock.tracker.free.R;

/**
 * View binding of my_activity: the bar with back, the day label and entry count, the two skip
 * switches in their rows, and the menu rows.
 */
public final class MyActivityBinding implements ViewBinding {
    /**
     * The root here is a LinearLayout, unlike the FrameLayout roots of the calendar, lock, main
     * and search bindings; getRoot returns it with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView count;

    @NonNull
    public final SwitchCompat firstSwitch;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView lock;

    /**
     * Typed LinearLayout: the mood_row id must be on a LinearLayout in the layout, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout moodRow;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TextView rate;

    @NonNull
    public final SwitchCompat secondSwitch;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView themes;

    @NonNull
    public final LinearLayout weatherRow;

    /**
     * Private, so an instance exists only after bind has found all twelve views.
     */
    private MyActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull TextView count,
            @NonNull SwitchCompat firstSwitch, @NonNull TextView label, @NonNull TextView lock,
            @NonNull LinearLayout moodRow, @NonNull TextView privacy, @NonNull TextView rate,
            @NonNull SwitchCompat secondSwitch, @NonNull TextView share, @NonNull TextView themes,
            @NonNull LinearLayout weatherRow) {
        this.rootView = rootView;
        this.back = back;
        this.count = count;
        this.firstSwitch = firstSwitch;
        this.label = label;
        this.lock = lock;
        this.moodRow = moodRow;
        this.privacy = privacy;
        this.rate = rate;
        this.secondSwitch = secondSwitch;
        this.share = share;
        this.themes = themes;
        this.weatherRow = weatherRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and attachToRoot false, the inflated root is not attached anywhere and
     * the XML layout params of the root are dropped.
     */
    @NonNull
    public static MyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.my_activity, null, false));
    }

    @NonNull
    public static MyActivityBinding bind(@NonNull View rootView) {
        // The id variable is set just before each lookup and left alone on failure, so after the
        // nested ifs end it names the view that was missing. Example: if second_switch is absent,
        // the first eight views are found, id is R.id.second_switch, and share, themes and
        // weather_row are never looked up.
        int id = R.id.back;
        TextView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count != null) {
                id = R.id.first_switch;
                SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
                if (firstSwitch != null) {
                    id = R.id.label;
                    TextView label = ViewBindings.findChildViewById(rootView, id);
                    if (label != null) {
                        id = R.id.lock;
                        TextView lock = ViewBindings.findChildViewById(rootView, id);
                        if (lock != null) {
                            id = R.id.mood_row;
                            LinearLayout moodRow = ViewBindings.findChildViewById(rootView, id);
                            if (moodRow != null) {
                                id = R.id.privacy;
                                TextView privacy = ViewBindings.findChildViewById(rootView, id);
                                if (privacy != null) {
                                    id = R.id.rate;
                                    TextView rate = ViewBindings.findChildViewById(rootView, id);
                                    if (rate != null) {
                                        id = R.id.second_switch;
                                        SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
                                        if (secondSwitch != null) {
                                            id = R.id.share;
                                            TextView share = ViewBindings.findChildViewById(rootView, id);
                                            if (share != null) {
                                                id = R.id.themes;
                                                TextView themes = ViewBindings.findChildViewById(rootView, id);
                                                if (themes != null) {
                                                    id = R.id.weather_row;
                                                    LinearLayout weatherRow = ViewBindings.findChildViewById(rootView, id);
                                                    if (weatherRow != null) {
                                                        // Only reached when all twelve lookups succeeded;
                                                        // the cast requires the root of my_activity to be a
                                                        // LinearLayout.
                                                        return new MyActivityBinding((LinearLayout) rootView, back,
                                                                count, firstSwitch, label, lock, moodRow, privacy,
                                                                rate, secondSwitch, share, themes, weatherRow);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full resource name for the exception
        // message; the NullPointerException type is kept even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
