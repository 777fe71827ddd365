/*
 * Chains the mood and weather pickers using two flags. If the popup is not closed, it opens the
 * mood picker and sets pendingRefresh, which DiaryDismissListener reads on dismissal. If the popup
 * is closed, it opens the weather picker directly unless skipRefresh is set.
 */
package app.ui.listeners;

import diary.daily.moods.diary.lock.tracker.free.DiaryActivity;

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
        DiaryActivity diaryActivity = this.activity;
        if (!popupClosed) {
            // The weather picker then opens once the mood popup has been dismissed
            diaryActivity.pendingRefresh = !skipRefresh;
            diaryActivity.showMoodPicker();
        } else if (!skipRefresh) {
            diaryActivity.showWeatherPicker();
        }
    }
}
