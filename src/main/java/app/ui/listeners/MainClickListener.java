/*
 * Handles two main screen buttons by the integer type. Type 0 opens the calendar screen. Any other
 * type flips the main list's view mode between 1 and 2 and pushes the new mode into the adapter's
 * picStyle.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.adapter.DiaryAdapter;
import diary.daily.moods.diary.lock.tracker.free.CalendarActivity;
import diary.daily.moods.diary.lock.tracker.free.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            Activity activity = this.activity;
            activity.startActivity(new Intent(activity, CalendarActivity.class));
            return;
        }
        MainActivity mainActivity = this.activity;
        // Switch between showing and hiding the pictures
        int mode = 2;
        // A view mode of 2 becomes 1, and any other value, including 1, becomes 2.
        if (mainActivity.viewMode == 2) {
            mode = 1;
        }
        mainActivity.viewMode = mode;
        DiaryAdapter monthListAdapter = mainActivity.adapter;
        monthListAdapter.picStyle = mode;
        // The adapter is fully rebound because the style change affects every row.
        monthListAdapter.notifyDataSetChanged();
    }
}
