/*
 * Handles the diary screen's back button and mood control, chosen by the integer type. For type 0,
 * an unmodified entry just closes the screen. A modified entry first launches a DiaryIdTask for
 * the entry's id in the view model's scope and then closes. Any other type opens the mood picker.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.viewmodel.DiaryIdTask;
import app.viewmodel.DiaryViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import diary.daily.moods.diary.lock.tracker.free.DiaryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DiaryBackClickListener implements View.OnClickListener {
    public final int type;
    public final DiaryActivity activity;

    public DiaryBackClickListener(DiaryActivity diaryActivity, int i) {
        this.type = i;
        this.activity = diaryActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            DiaryActivity diaryActivity = this.activity;
            if (!diaryActivity.modified) {
                diaryActivity.finish();
                return;
            }
            // Any failure while reading the model or launching the task is only printed, so the
            // screen still closes at the finish call below.
            try {
                DiaryViewModel model = diaryActivity.viewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                long id = diaryActivity.diaryEntity.getId();
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiaryIdTask(id));
            } catch (Throwable th) {
                th.printStackTrace();
            }
            diaryActivity.finish();
        } else {
            DiaryActivity diaryActivity2 = this.activity;
            diaryActivity2.showMoodPicker();
        }
    }
}
