/*
 * Dispatches diary screen clicks by the integer type. Type 0 calls saveDiary(true) and shows a
 * long "save" toast. Type 1 calls saveDiary(false) and closes the screen. Any other type opens the
 * weather picker.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import diary.daily.moods.diary.lock.tracker.free.DiaryActivity;
import diary.daily.moods.secret.diary.lock.tracker.free.R;

public final class DiaryClickListener implements View.OnClickListener {
    public final int type;
    public final DiaryActivity activity;

    public DiaryClickListener(DiaryActivity diaryActivity, int i) {
        this.type = i;
        this.activity = diaryActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            DiaryActivity diaryActivity = this.activity;
            diaryActivity.saveDiary(true);
            Toast.makeText(diaryActivity, R.string.save, Toast.LENGTH_LONG).show();
        } else if (i != 1) {
            DiaryActivity diaryActivity2 = this.activity;
            diaryActivity2.showWeatherPicker();
        } else {
            DiaryActivity diaryActivity3 = this.activity;
            // Saving happens before finish, so saveDiary runs while the activity is still alive.
            diaryActivity3.saveDiary(false);
            diaryActivity3.finish();
        }
    }
}
