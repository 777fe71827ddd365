// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// keeps the month and week pagers on the day picked in either of them.
package com.haibin.calendarview;

import dates.CalendarDate;

public final class h_2 implements CalendarView.i_2 {
    public final CalendarView calendarView;

    public h_2(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    /** A day picked in the month view: the week pager follows. */
    @Override
    public void a(CalendarDate date, boolean isClick) {
        k_2 delegate = calendarView.d;
        delegate.F0 = date;
        delegate.G0 = date;
        delegate.e();
        calendarView.f.z(date, false);
    }

    /** A day picked in the week view: the month pager follows. */
    @Override
    public void b(CalendarDate date, boolean isClick) {
        k_2 delegate = calendarView.d;
        delegate.F0 = date;
        delegate.G0 = date;
        delegate.e();
        MonthViewPager monthPager = calendarView.e;
        int position = delegate.monthPosition(date);
        if (monthPager.getCurrentItem() != position) {
            monthPager.m0 = true;
            monthPager.w(position, false);
        }
        a_2 monthView = (a_2) monthPager.findViewWithTag(position);
        if (monthView != null) {
            monthView.setSelectedCalendar(date);
            monthView.invalidate();
        }
    }
}
