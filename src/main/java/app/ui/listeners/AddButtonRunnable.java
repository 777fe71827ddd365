package app.ui.listeners;

import diary.daily.moods.diary.lock.tracker.free.CalendarActivity;

/**
 * Makes the calendar's add button clickable again; CalendarActionListener disables it for a moment
 * so a double tap opens one new entry only.
 */
public final class AddButtonRunnable implements Runnable {
    public final CalendarActivity activity;

    public AddButtonRunnable(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.binding.addButton.setClickable(true);
    }
}
