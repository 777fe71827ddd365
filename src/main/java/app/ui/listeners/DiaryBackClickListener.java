package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.viewmodel.DiaryIdTask;
import app.viewmodel.DiaryViewModel;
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
            Intrinsics.checkNotNullParameter(diaryActivity, "this$0");
            if (!diaryActivity.isModified) {
                diaryActivity.finish();
                return;
            }
            try {
                DiaryViewModel model = diaryActivity.model;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                long id = diaryActivity.diary.getId();
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DiaryIdTask(id));
            } catch (Throwable th) {
                th.printStackTrace();
            }
            diaryActivity.finish();
        } else {
            DiaryActivity diaryActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(diaryActivity2, "this$0");
            diaryActivity2.dismissPopup();
        }
    }
}
