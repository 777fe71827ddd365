// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// once the month pager has shrunk away for the year view, it is left (invisible) until
// CalendarView.a brings it back.
package com.haibin.calendarview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class j_2 extends AnimatorListenerAdapter {
    public final CalendarView calendarView;

    public j_2(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (calendarView.d.b0) {
            calendarView.e.setVisibility(View.INVISIBLE);
        }
    }
}
