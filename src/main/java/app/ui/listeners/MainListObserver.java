/*
 * Observes diary lists for the main screen. Both types pass the list to the adapter's
 * setItemsWithMonths with true. Type 0 also shows the guide and its animation only when the list
 * is empty. Any other type is the observer that MainNavClickListener attaches after a re-sort, and
 * it re-enables the toggle button that the listener disabled.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.MainActivityBinding;
import diary.daily.moods.diary.lock.tracker.free.MainActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainListObserver implements Observer {
    public final int type;
    public final MainActivity activity;

    public MainListObserver(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i != 0) {
            MainActivity mainActivity = this.activity;
            List list = (List) obj;
            mainActivity.adapter.setItemsWithMonths(list, true);
            MainActivityBinding binding = mainActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The button is re-enabled only once the re-sorted list has arrived, which pairs with
            // setClickable(false) in MainNavClickListener.
            binding.toggleButton.setClickable(true);
        } else {
            MainActivity mainActivity2 = this.activity;
            List list2 = (List) obj;
            mainActivity2.adapter.setItemsWithMonths(list2, true);
            MainActivityBinding binding2 = mainActivity2.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The guide and guideAnim views are both visible exactly when the list is empty,
            // although the two conditions are written in opposite forms.
            binding2.guide.setVisibility(list2.isEmpty() ? View.VISIBLE : View.GONE);
            MainActivityBinding binding3 = mainActivity2.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.guideAnim.setVisibility(!list2.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
