/*
 * Looks up the seven child views calendar_activity needs and holds them as non-null fields, so the
 * screen reaches them without its own findViewById calls. inflate builds the layout and passes it
 * to bind; bind tries each id in a fixed order and either returns a complete binding or throws for
 * the first id it cannot find.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import diary.daily.moods.secret.diary.lock.tracker.free.R;

/**
 * View binding of calendar_activity: the bar, the calendar over the day's entries, the add button.
 */
public final class CalendarActivityBinding implements ViewBinding {
    /**
     * Handed out only through getRoot; bind casts the given root to FrameLayout, so a layout with
     * another root type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final TextView back;

    @NonNull
    public final CalendarLayout calendarLayout;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView today;

    @NonNull
    public final TextView yearText;

    /**
     * Private, so the only way to get an instance is inflate or bind, which check every view
     * first.
     */
    private CalendarActivityBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton addButton,
            @NonNull TextView back, @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
            @NonNull RecyclerView list, @NonNull TextView today, @NonNull TextView yearText) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.back = back;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.list = list;
        this.today = today;
        this.yearText = yearText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root's layout parameters from the XML
     * are not applied until the caller adds the view somewhere.
     */
    @NonNull
    public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.calendar_activity, null, false));
    }

    @NonNull
    public static CalendarActivityBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, and when a lookup fails the nested ifs fall through
        // with it unchanged. Example: if list is missing, add_button through calendar_view are
        // found, id is R.id.list, today and year_text are never looked up, and the message names
        // list.
        int id = R.id.add_button;
        FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
        if (addButton != null) {
            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                id = R.id.calendar_layout;
                CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
                if (calendarLayout != null) {
                    id = R.id.calendar_view;
                    CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
                    if (calendarView != null) {
                        id = R.id.list;
                        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            id = R.id.today;
                            TextView today = ViewBindings.findChildViewById(rootView, id);
                            if (today != null) {
                                id = R.id.year_text;
                                TextView yearText = ViewBindings.findChildViewById(rootView, id);
                                if (yearText != null) {
                                    return new CalendarActivityBinding((FrameLayout) rootView, addButton, back,
                                            calendarLayout, calendarView, list, today, yearText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
