// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// once the week bar has slid away, shows the year view on the given year.
package dates;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.haibin.calendarview.CalendarView;

public final class YearSelectListener extends AnimatorListenerAdapter {
    public final CalendarView calendarView;
    public final int year;

    public YearSelectListener(CalendarView calendarView, int year) {
        this.calendarView = calendarView;
        this.year = year;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // left again before the slide ended
        if (!calendarView.d.b0) {
            return;
        }
        calendarView.i.setVisibility(View.GONE);
        calendarView.h.setVisibility(View.VISIBLE);
        calendarView.h.w(year - calendarView.d.d0, false);
        if (calendarView.j != null && calendarView.j.k != null) {
            calendarView.j.b();
        }
    }
}
