// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// one week page of the week pager.
package com.haibin.calendarview;

import android.content.Context;

import dates.CalendarDate;
import dates.CalendarUtils;

public final class d_2 extends DayCellsView {
    public d_2(Context context, k_2 delegate, long firstDayNumber) {
        super(context, delegate, weekCells(firstDayNumber));
    }

    private static CalendarDate[] weekCells(long firstDayNumber) {
        CalendarDate[] cells = new CalendarDate[7];
        for (int column = 0; column < 7; column++) {
            cells[column] = CalendarUtils.fromDayNumber(firstDayNumber + column);
        }
        return cells;
    }

    /** Selects the date; with notifyClick the listeners hear of it as a tap. */
    public void i(CalendarDate date, boolean notifyClick) {
        setSelectedCalendar(date);
        if (notifyClick) {
            delegate.z0.b(date, true);
            if (delegate.w0 != null) {
                delegate.w0.j(delegate.F0, true);
            }
        }
    }

    @Override
    protected void onDayClick(CalendarDate date) {
        i(date, true);
        invalidate();
    }
}
