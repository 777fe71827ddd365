package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.adapter.DiaryAdapter;
import diary.daily.moods.diary.lock.tracker.free.CalendarActivity;
import diary.daily.moods.diary.lock.tracker.free.MainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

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
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.startActivity(new Intent(activity, CalendarActivity.class));
            return;
        }
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Switch between showing and hiding the pictures
        int i4 = 2;
        if (mainActivity.viewMode == 2) {
            i4 = 1;
        }
        mainActivity.viewMode = i4;
        DiaryAdapter monthListAdapter = mainActivity.adapter;
        Objects.requireNonNull(monthListAdapter);
        monthListAdapter.picStyle = i4;
        monthListAdapter.notifyDataSetChanged();
    }
}
