package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.adapter.ThemeAdapter;
import app.adapter.ThemeListAdapter;
import app.databinding.ThemeActivityBinding;
import app.databinding.SearchActivityBinding;
import diary.daily.moods.diary.lock.tracker.free.CalendarActivity;
import diary.daily.moods.diary.lock.tracker.free.DiaryActivity;
import diary.daily.moods.diary.lock.tracker.free.SearchActivity;
import diary.daily.moods.diary.lock.tracker.free.ThemeActivity;
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryThemeInfo;
import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo;
import diary.daily.moods.diary.lock.tracker.free.theme.DiaryThemeManager;
import diary.daily.moods.diary.lock.tracker.free.theme.ThemeManager;
import diary.daily.moods.diary.lock.tracker.free.ui.BackgroundControlView;
import diary.daily.moods.secret.diary.lock.tracker.free.R;
import diary.daily.moods.secret.diary.lock.tracker.free.databinding.ActivityDiaryBinding;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ListObserver implements Observer {
    public final int type;
    public final Object target;

    public ListObserver(BaseThemeActivity baseThemeActivity, int i) {
        this.type = i;
        this.target = baseThemeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                CalendarActivity calendarActivity = (CalendarActivity) this.target;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(calendarActivity, "this$0");
                calendarActivity.adapter.setItemsWithMonths(list2, false);
                return;
            case 1:
                DiaryActivity diaryActivity = (DiaryActivity) this.target;
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(diaryActivity, "this$0");
                ActivityDiaryBinding diaryBinding = diaryActivity.binding;
                if (diaryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                BackgroundControlView backgroundControlView = diaryBinding.bgControl;
                String bg = diaryActivity.diaryEntity.getBg();
                Intrinsics.checkNotNullExpressionValue(list3, "it");
                Objects.requireNonNull(backgroundControlView);
                Intrinsics.checkNotNullParameter(bg, "name");
                backgroundControlView.savedPosition = 0;
                int size = list3.size();
                for (int i4 = 0; i4 < size; i4++) {
                    if (Intrinsics.areEqual(((DiaryThemeInfo) list3.get(i4)).getName(), bg)) {
                        backgroundControlView.savedPosition = i4;
                        break;
                    }
                }
                int selected = backgroundControlView.selectedPosition = backgroundControlView.savedPosition;
                ThemeAdapter backgroundAdapter = backgroundControlView.adapter;
                backgroundAdapter.setSelectedPosition(selected);
                backgroundAdapter.setItems(list3);
                View loading = backgroundControlView.binding.loading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
                loading.setVisibility(list3.isEmpty() ? 0 : 8);
                if (diaryActivity.selectedTheme == null) {
                    diaryActivity.selectedTheme = DiaryThemeManager.INSTANCE.getDEFAULT();
                    // Pick the first theme whose name matches the diary's background
                    DiaryThemeInfo diaryThemeInfo = null;
                    Iterator it = list3.iterator();
                    while (it.hasNext()) {
                        DiaryThemeInfo candidate = (DiaryThemeInfo) it.next();
                        if (Intrinsics.areEqual(diaryActivity.diaryEntity.getBg(), candidate.getName())) {
                            diaryThemeInfo = candidate;
                            break;
                        }
                    }
                    if (diaryThemeInfo == null) {
                        return;
                    }
                    diaryActivity.selectedTheme = diaryThemeInfo;
                    if (!Intrinsics.areEqual(diaryThemeInfo.getName(), DiaryThemeManager.INSTANCE.getDEFAULT().getName())
                            && diaryThemeInfo.getName().length() > 0) {
                        DiaryThemeInfo diaryThemeInfo3 = diaryActivity.selectedTheme;
                        if (diaryThemeInfo3 != null) {
                            View findViewById = diaryActivity.findViewById(R.id.diary_bg);
                            if (findViewById != null) {
                                diaryThemeInfo3.setBg(findViewById);
                            }
                        }
                    }
                }
                return;
            case 2:
                SearchActivity searchActivity = (SearchActivity) this.target;
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                searchActivity.adapter.setItemsWithMonths(list4, false);
                SearchActivityBinding searchBinding = searchActivity.binding;
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar = (ProgressBar) searchBinding.loading;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loading");
                progressBar.setVisibility(8);
                SearchActivityBinding searchBinding2 = searchActivity.binding;
                if (searchBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = (TextView) searchBinding2.nothing;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.nothing");
                textView.setVisibility(list4.isEmpty() ? 0 : 8);
                SearchActivityBinding searchBinding3 = searchActivity.binding;
                if (searchBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = (ImageView) searchBinding3.ivEmpty;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivEmpty");
                imageView.setVisibility(list4.isEmpty() ? 0 : 8);
                return;
            default:
                ThemeActivity themeActivity = (ThemeActivity) this.target;
                List list5 = (List) obj;
                Intrinsics.checkNotNullParameter(themeActivity, "this$0");
                ThemeActivityBinding themeBinding = themeActivity.binding;
                if (themeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int currentItem = themeBinding.pager.getCurrentItem();
                if (themeActivity.initialPosition < 0) {
                    int size2 = list5.size();
                    for (int i7 = 0; i7 < size2; i7++) {
                        if (Intrinsics.areEqual(((ThemeInfo) list5.get(i7)).getName(),
                                ThemeManager.INSTANCE.getCurrent().getName())) {
                            currentItem = i7;
                            break;
                        }
                    }
                }
                ThemeListAdapter newAdapter = themeActivity.adapter = new ThemeListAdapter(themeActivity);
                ThemeActivityBinding themeBinding2 = themeActivity.binding;
                if (themeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                themeBinding2.pager.setAdapter(newAdapter);
                ThemeListAdapter themeListAdapter = themeActivity.adapter;
                Intrinsics.checkNotNullExpressionValue(list5, "it");
                Objects.requireNonNull(themeListAdapter);
                themeListAdapter.items = list5;
                themeListAdapter.notifyDataSetChanged();
                if (themeActivity.initialPosition < 0) {
                    themeActivity.initialPosition = currentItem;
                }
                ThemeActivityBinding themeBinding3 = themeActivity.binding;
                if (themeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                themeBinding3.pager.setCurrentItem(currentItem, false);
                return;
        }
    }
}
