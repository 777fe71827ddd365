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
            Intrinsics.checkNotNullParameter(myActivity, "this$0");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // Count the distinct days among consecutive entry timestamps
            Iterator it = list.iterator();
            int i4 = 0;
            String str = "";
            while (it.hasNext()) {
                long longValue = ((Number) it.next()).longValue();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(longValue);
                StringBuilder sb = new StringBuilder();
                sb.append(instance.get(1));
                sb.append('-');
                sb.append(instance.get(2) + 1);
                sb.append('-');
                sb.append(instance.get(5));
                String sb2 = sb.toString();
                if (!Intrinsics.areEqual(sb2, str)) {
                    i4++;
                    str = sb2;
                }
            }
            MyActivityBinding binding = myActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.label.setText(myActivity.getString(R.string.keep_n_day, Integer.valueOf(i4)));
            MyActivityBinding binding2 = myActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.count.setText(String.valueOf(list.size()));
            return;
        }
        CalendarActivity calendarActivity = (CalendarActivity) this.target;
        List list2 = (List) obj;
        Intrinsics.checkNotNullParameter(calendarActivity, "this$0");
        Lifecycle lifecycle = calendarActivity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        LifecycleCoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(lifecycle);
        BuildersKt.launch(lifecycleScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SchemeDateUpdater(list2, calendarActivity));
    }
}
