/*
 * Observes LiveData lists and pushes them into one of four screens, chosen by the integer type.
 * Type 0 fills the calendar adapter. Type 1 matches the diary themes against the entry's
 * background name to set the background control's selection and the activity's selected theme.
 * Type 2 fills the search results and switches the loading and empty views. Any other type
 * rebuilds the theme pager with a fresh adapter and keeps its position across later deliveries.
 */
package app.ui.listeners;

import android.view.View;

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
                List entries = (List) obj;
                calendarActivity.adapter.setItemsWithMonths(entries, false);
                return;
            case 1:
                DiaryActivity diaryActivity = (DiaryActivity) this.target;
                List diaryThemes = (List) obj;
                ActivityDiaryBinding diaryBinding = diaryActivity.binding;
                if (diaryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                BackgroundControlView backgroundControlView = diaryBinding.bgControl;
                String bg = diaryActivity.diaryEntity.getBg();
                // Starting at 0 means that when no theme name equals the entry's background, the
                // first theme is selected; otherwise the first matching index wins, so a match at
                // index 2 gives 2.
                backgroundControlView.savedPosition = 0;
                int size = diaryThemes.size();
                for (int index = 0; index < size; index++) {
                    if (Objects.equals(((DiaryThemeInfo) diaryThemes.get(index)).getName(), bg)) {
                        backgroundControlView.savedPosition = index;
                        break;
                    }
                }
                // The saved and selected positions are made equal, and the adapter receives the
                // selection before its items.
                int selected = backgroundControlView.selectedPosition = backgroundControlView.savedPosition;
                ThemeAdapter backgroundAdapter = backgroundControlView.adapter;
                backgroundAdapter.setSelectedPosition(selected);
                backgroundAdapter.setItems(diaryThemes);
                // An empty theme list leaves the loading indicator visible; any non-empty list
                // hides it.
                backgroundControlView.binding.loading.setVisibility(diaryThemes.isEmpty() ? View.VISIBLE : View.GONE);
                // The selected theme is resolved only once. The default theme is set first and
                // stays if no theme matches the background, in which case onChanged returns early.
                if (diaryActivity.selectedTheme == null) {
                    diaryActivity.selectedTheme = DiaryThemeManager.INSTANCE.getDEFAULT();
                    // Pick the first theme whose name matches the diary's background
                    DiaryThemeInfo diaryThemeInfo = null;
                    Iterator it = diaryThemes.iterator();
                    while (it.hasNext()) {
                        DiaryThemeInfo candidate = (DiaryThemeInfo) it.next();
                        if (Objects.equals(diaryActivity.diaryEntity.getBg(), candidate.getName())) {
                            diaryThemeInfo = candidate;
                            break;
                        }
                    }
                    if (diaryThemeInfo == null) {
                        return;
                    }
                    diaryActivity.selectedTheme = diaryThemeInfo;
                    // The background is applied to the diary_bg view only when the matched theme
                    // is not the default by name and its name is non-empty; a missing view is
                    // skipped.
                    if (!Objects.equals(diaryThemeInfo.getName(), DiaryThemeManager.INSTANCE.getDEFAULT().getName())
                            && diaryThemeInfo.getName().length() > 0) {
                        View diaryBg = diaryActivity.findViewById(R.id.diary_bg);
                        if (diaryBg != null) {
                            diaryThemeInfo.setBg(diaryBg);
                        }
                    }
                }
                return;
            case 2:
                SearchActivity searchActivity = (SearchActivity) this.target;
                List results = (List) obj;
                // The loading view is hidden after the first result, and the "nothing" and ivEmpty
                // views are both visible exactly when the result list is empty.
                searchActivity.adapter.setItemsWithMonths(results, false);
                SearchActivityBinding searchBinding = searchActivity.binding;
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchBinding.loading.setVisibility(View.GONE);
                SearchActivityBinding searchBinding2 = searchActivity.binding;
                if (searchBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchBinding2.nothing.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                SearchActivityBinding searchBinding3 = searchActivity.binding;
                if (searchBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchBinding3.ivEmpty.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            default:
                ThemeActivity themeActivity = (ThemeActivity) this.target;
                List themes = (List) obj;
                ThemeActivityBinding themeBinding = themeActivity.binding;
                if (themeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The pager's current item is kept unless this is the first delivery
                // (initialPosition below 0). In that case it becomes the index of the first theme
                // whose name equals the current theme's name, or stays unchanged if no name
                // matches.
                int currentItem = themeBinding.pager.getCurrentItem();
                if (themeActivity.initialPosition < 0) {
                    int themeCount = themes.size();
                    for (int index = 0; index < themeCount; index++) {
                        if (Objects.equals(((ThemeInfo) themes.get(index)).getName(),
                                ThemeManager.INSTANCE.getCurrent().getName())) {
                            currentItem = index;
                            break;
                        }
                    }
                }
                // A new adapter is created for each delivery and stored on the activity, so
                // ActivityClickListener's theme branch refreshes the same adapter that the pager
                // shows.
                ThemeListAdapter newAdapter = themeActivity.adapter = new ThemeListAdapter(themeActivity);
                ThemeActivityBinding themeBinding2 = themeActivity.binding;
                if (themeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                themeBinding2.pager.setAdapter(newAdapter);
                newAdapter.items = themes;
                newAdapter.notifyDataSetChanged();
                // Recording the first chosen index means later deliveries keep the pager where it
                // is instead of jumping back to the current theme.
                if (themeActivity.initialPosition < 0) {
                    themeActivity.initialPosition = currentItem;
                }
                ThemeActivityBinding themeBinding3 = themeActivity.binding;
                if (themeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Passing false jumps to the item without a smooth scroll.
                themeBinding3.pager.setCurrentItem(currentItem, false);
                return;
        }
    }
}
