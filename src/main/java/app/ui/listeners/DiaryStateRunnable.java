package app.ui.listeners;

import diary.daily.moods.diary.lock.tracker.free.DiaryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DiaryStateRunnable implements Runnable {
    public final boolean popupClosed;
    public final boolean skipRefresh;
    public final DiaryActivity activity;

    public DiaryStateRunnable(boolean popupClosed, boolean skipRefresh, DiaryActivity diaryActivity) {
        this.popupClosed = popupClosed;
        this.skipRefresh = skipRefresh;
        this.activity = diaryActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z = this.popupClosed;
        boolean z2 = this.skipRefresh;
        DiaryActivity diaryActivity = this.activity;
        Intrinsics.checkNotNullParameter(diaryActivity, "this$0");
        if (!z) {
            // The weather picker then opens once the mood popup has been dismissed
            diaryActivity.pendingRefresh = !z2;
            diaryActivity.showMoodPicker();
        } else if (!z2) {
            diaryActivity.showWeatherPicker();
        }
    }
}
