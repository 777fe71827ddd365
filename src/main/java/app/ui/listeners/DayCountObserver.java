/*
 * Observes LiveData lists for two screens, chosen by the integer type. Any nonzero type treats the
 * list as timestamps for MyActivity: it writes a day count to the label and the total number of
 * entries to the count view. Type 0 hands the entry list for CalendarActivity to a
 * SchemeDateUpdater, which runs in a coroutine on the default dispatcher inside the activity's
 * lifecycle scope, so the work is cancelled when that lifecycle is destroyed. The activity passed
 * in must be the class that its type expects.
 */
package app.ui.listeners;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.Observer;

import app.databinding.MyActivityBinding;
import diary.daily.moods.diary.lock.tracker.free.CalendarActivity;
import diary.daily.moods.diary.lock.tracker.free.MyActivity;
import diary.daily.moods.secret.diary.lock.tracker.free.R;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DayCountObserver implements Observer {
    public final int type;
    public final Object target;

    public DayCountObserver(BaseThemeActivity baseThemeActivity, int i) {
        this.type = i;
        this.target = baseThemeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i != 0) {
            MyActivity myActivity = (MyActivity) this.target;
            List list = (List) obj;
            // Count the distinct days among consecutive entry timestamps
            Iterator it = list.iterator();
            // A day is counted each time its key differs from the previous element's key, so
            // timestamps on days 1, 1 and 2 give 2, while days 1, 2 and 1 give 3. The first
            // timestamp always counts, because a built key always contains digits and dashes.
            int dayCount = 0;
            String lastDay = "";
            while (it.hasNext()) {
                long time = ((Number) it.next()).longValue();
                // The key uses the device's default time zone, and months are shifted by one
                // because Calendar months start at 0.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                StringBuilder sb = new StringBuilder();
                sb.append(calendar.get(Calendar.YEAR));
                sb.append('-');
                sb.append(calendar.get(Calendar.MONTH) + 1);
                sb.append('-');
                sb.append(calendar.get(Calendar.DAY_OF_MONTH));
                String day = sb.toString();
                if (!Objects.equals(day, lastDay)) {
                    dayCount++;
                    lastDay = day;
                }
            }
            MyActivityBinding binding = myActivity.binding;
            // The binding must be set before the first change is delivered, otherwise this throws
            // UninitializedPropertyAccessException.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.label.setText(myActivity.getString(R.string.keep_n_day, dayCount));
            MyActivityBinding binding2 = myActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The count shows every element in the list, whereas the label shows days; an empty
            // list shows 0 in both.
            binding2.count.setText(String.valueOf(list.size()));
            return;
        }
        CalendarActivity calendarActivity = (CalendarActivity) this.target;
        List entries = (List) obj;
        Lifecycle lifecycle = calendarActivity.getLifecycle();
        LifecycleCoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(lifecycle);
        // Running on Dispatchers.getDefault keeps the date processing off the main thread.
        BuildersKt.launch(lifecycleScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SchemeDateUpdater(entries, calendarActivity));
    }
}
