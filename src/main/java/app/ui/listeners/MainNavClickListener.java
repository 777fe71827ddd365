/*
 * Dispatches main screen navigation by the integer type. Type 0 opens DiaryActivity, type 1 opens
 * MyActivity, and any type other than 0, 1 or 2 opens SearchActivity. Type 2 flips the sort order
 * and re-queries the entries from the database. It replaces the previous LiveData and its
 * observers with a new MainListObserver, so that only the latest query feeds the adapter.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.databinding.MainActivityBinding;
import diary.daily.moods.diary.lock.tracker.free.DiaryActivity;
import diary.daily.moods.diary.lock.tracker.free.MainActivity;
import diary.daily.moods.diary.lock.tracker.free.MyActivity;
import diary.daily.moods.diary.lock.tracker.free.SearchActivity;
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase;
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainNavClickListener(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            Activity activity = this.activity;
            activity.startActivity(new Intent(activity, DiaryActivity.class));
        } else if (i != 1) {
            if (i != 2) {
                Activity activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, SearchActivity.class));
                return;
            }
            MainActivity mainActivity = this.activity;
            MainActivityBinding binding = mainActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The toggle stays unclickable until the new query's first result reaches
            // MainListObserver type 1, which prevents overlapping re-sorts.
            binding.toggleButton.setClickable(false);
            LiveData<List<DiaryEntity>> liveData = mainActivity.liveData;
            // Every observer that this activity registered on the old query is removed; without
            // this, the old and new lists would both keep writing to the adapter.
            if (liveData != null) {
                liveData.removeObservers(mainActivity);
            }
            // The flag is inverted in place and the new value is used for the query, so false
            // becomes true on the first click.
            boolean sortDesc = mainActivity.sortDesc ^= true;
            // The model is only checked for initialization; the query itself goes to the database
            // singleton's DAO.
            if (mainActivity.model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            LiveData<List<DiaryEntity>> e = AppDataBase.Companion.getInstance().diaryDao().getEntriesByFavorite(sortDesc);
            mainActivity.liveData = e;
            if (e != null) {
                // The new observer is type 1, so this path re-enables the toggle but does not
                // update the guide views.
                e.observe(mainActivity, new MainListObserver(mainActivity, 1));
            }
        } else {
            Activity activity3 = this.activity;
            activity3.startActivity(new Intent(activity3, MyActivity.class));
        }
    }
}
