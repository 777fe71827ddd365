// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// a vertical layout of a CalendarView (g is its month pager) over the content view k, its second
// child. It stays expanded (month pager shown), as nothing here shrinks it to the week pager.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class CalendarLayout extends LinearLayout {
    public ViewGroup k;
    public MonthViewPager g;
    public CalendarView calendarView;
    public boolean expanded = true;
    /** Row of the selected day in its month page. */
    public int selectedRow;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child instanceof CalendarView) {
                calendarView = (CalendarView) child;
                calendarView.j = this;
                g = calendarView.e;
                g.j0 = this;
            } else if (child instanceof ViewGroup && k == null) {
                k = (ViewGroup) child;
            }
        }
    }

    /** Whether the month pager (not the week pager) shows. */
    public boolean d() {
        return expanded;
    }

    /** Shows the month pager instead of the week pager. */
    public void b() {
        expanded = true;
        if (calendarView.f.getVisibility() == VISIBLE) {
            calendarView.f.setVisibility(GONE);
            calendarView.e.setVisibility(VISIBLE);
        }
    }

    public void k(int index) {
        selectedRow = index / 7;
    }
}
