/*
 * When a popup closes, clears the activity's popupWindow reference. If a weather picker was queued
 * through pendingRefresh, it also clears the flag and opens that picker.
 */
package app.ui.listeners;

import android.widget.PopupWindow;

import diary.daily.moods.diary.lock.tracker.free.DiaryActivity;

public final class DiaryDismissListener implements PopupWindow.OnDismissListener {
    public final DiaryActivity activity;

    public DiaryDismissListener(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        DiaryActivity diaryActivity = this.activity;
        diaryActivity.popupWindow = null;
        if (diaryActivity.pendingRefresh) {
            // The flag is cleared before the picker opens, so each queued request opens it once.
            diaryActivity.pendingRefresh = false;
            diaryActivity.showWeatherPicker();
        }
    }
}
