// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// the state the calendar's pagers and views share (range, today, selection, marked days, listeners).
package com.haibin.calendarview;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import dates.CalendarDate;

public final class k_2 {
    /** First day of the week, java.util.Calendar numbering (1 Sunday). */
    public int b = Calendar.SUNDAY;
    /** First year, month and day of the range. */
    public int d0 = 1971;
    public int f0 = 1;
    public int h0 = 1;
    public int maxYear = 2100;
    public int maxYearMonth = 12;
    /** True while the year view shows. */
    public boolean b0;
    /** Marked days by CalendarDate.toString(). */
    public final Map<String, CalendarDate> schemeDates = new HashMap<>();
    /** Today. */
    public CalendarDate o0 = b();
    /** The selected day. */
    public CalendarDate F0 = b();
    /** The day the pagers are placed on. */
    public CalendarDate G0 = F0;
    public CalendarView.c_2 v0;
    public CalendarView.OnCalendarSelectListener w0;
    public CalendarView.i_2 z0;

    /** A new date for today, with its mark if it has one. */
    public CalendarDate b() {
        Calendar calendar = Calendar.getInstance();
        CalendarDate today = new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        CalendarDate marked = schemeDates.get(today.toString());
        today.scheme = marked == null ? null : marked.scheme;
        return today;
    }

    /** Gives the selected day the mark it has in the marked-day map. */
    public void e() {
        CalendarDate marked = schemeDates.get(F0.toString());
        F0.scheme = marked == null ? null : marked.scheme;
    }

    public int monthCount() {
        return (maxYear - d0) * 12 + maxYearMonth - f0 + 1;
    }

    public int monthPosition(CalendarDate date) {
        return (date.year - d0) * 12 + date.month - f0;
    }

    /** First day of the month page at position. */
    public CalendarDate monthAt(int position) {
        int months = position + f0 - 1;
        return new CalendarDate(d0 + months / 12, months % 12 + 1, 1);
    }
}
