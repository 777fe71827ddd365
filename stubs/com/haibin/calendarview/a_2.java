// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// one month page of the month pager.
package com.haibin.calendarview;

import android.content.Context;

import dates.CalendarDate;
import dates.CalendarUtils;

public final class a_2 extends DayCellsView {
    public a_2(Context context, k_2 delegate, int year, int month) {
        super(context, delegate, monthCells(delegate, year, month));
    }

    private static CalendarDate[] monthCells(k_2 delegate, int year, int month) {
        int offset = CalendarUtils.getWeekdayOffset(new CalendarDate(year, month, 1), delegate.b);
        int days = CalendarUtils.getMonthDays(year, month);
        CalendarDate[] cells = new CalendarDate[(offset + days + 6) / 7 * 7];
        for (int day = 1; day <= days; day++) {
            cells[offset + day - 1] = new CalendarDate(year, month, day);
        }
        return cells;
    }

    /** Cell index of the date in this month, or -1. */
    public int h(CalendarDate date) {
        return indexOf(date);
    }

    @Override
    protected void onDayClick(CalendarDate date) {
        setSelectedCalendar(date);
        invalidate();
        delegate.z0.a(date, true);
        if (getParent() instanceof MonthViewPager && ((MonthViewPager) getParent()).j0 != null) {
            ((MonthViewPager) getParent()).j0.k(h(date));
        }
        if (delegate.w0 != null) {
            delegate.w0.j(delegate.F0, true);
        }
    }
}
