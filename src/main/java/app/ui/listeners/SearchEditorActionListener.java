/*
 * Runs a keyword search over diary entries when the keyboard's search action is pressed. The query
 * is read from the activity's binding, and empty or repeated queries are skipped, as are presses
 * while a search is loading. Otherwise the loading view is shown, the activity's observed LiveData
 * is swapped for a new DAO query, and the keyboard is hidden. A ListObserver then receives the
 * results.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import diary.daily.moods.diary.lock.tracker.free.SearchActivity;
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase;
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity;
import app.remoteconfig.Navigator;

import java.util.List;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SearchActivity activity = this.activity;
        // Other editor actions return false, so their default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            View loading = activity.binding.loading;
            // While the loading view is visible the action is consumed but ignored, which keeps
            // queries from overlapping.
            if (loading.getVisibility() != View.VISIBLE) {
                String text = activity.binding.searchText.getText().toString();
                // Repeating the last query does nothing; searching "rain" twice in a row runs a
                // single query.
                if (text.length() != 0 && !text.equals(activity.lastQuery)) {
                    activity.lastQuery = text;
                    activity.binding.loading.setVisibility(View.VISIBLE);
                    activity.binding.nothing.setVisibility(View.GONE);
                    activity.binding.ivEmpty.setVisibility(View.GONE);
                    LiveData<List<DiaryEntity>> searchResults = activity.searchResults;
                    if (searchResults != null) {
                        // Old observers are removed first, so results from the previous query can
                        // no longer reach the activity.
                        searchResults.removeObservers(activity);
                    }
                    LiveData<List<DiaryEntity>> data = AppDataBase.Companion.getInstance().diaryDao().getEntriesByKeyword(text);
                    activity.searchResults = data;
                    if (data != null) {
                        data.observe(activity, new ListObserver(activity, 2));
                    }
                    Navigator.INSTANCE.hideKeyboard(activity);
                }
                // True is returned for every search action made while not loading, even when the
                // query was skipped.
                return true;
            }
        }
        return false;
    }
}
