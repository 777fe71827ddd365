// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// its date arithmetic. Week starts use java.util.Calendar's numbering (1 Sunday, 2 Monday, 7 Saturday).
package dates;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarUtils {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private CalendarUtils() {
    }

    /** Days since 1970-01-01 of the date. */
    public static long dayNumber(CalendarDate date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(date.year, date.month - 1, date.day);
        return Math.floorDiv(calendar.getTimeInMillis(), DAY_MILLIS);
    }

    public static CalendarDate fromDayNumber(long dayNumber) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(dayNumber * DAY_MILLIS);
        return new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Column of the date in a week that begins on weekStart, 0..6. */
    public static int getWeekdayOffset(CalendarDate date, int weekStart) {
        // 1970-01-01 was a Thursday (Calendar.THURSDAY is 5)
        int dayOfWeek = (int) Math.floorMod(dayNumber(date) + 4, 7L) + 1;
        return (dayOfWeek - weekStart + 7) % 7;
    }

    /** Week of the date counted from the week holding minYear-minYearMonth-minYearDay, from 1. */
    public static int getWeekPosition(CalendarDate date, int minYear, int minYearMonth, int minYearDay, int weekStart) {
        CalendarDate first = new CalendarDate(minYear, minYearMonth, minYearDay);
        long firstWeekStart = dayNumber(first) - getWeekdayOffset(first, weekStart);
        return (int) ((dayNumber(date) - firstWeekStart) / 7) + 1;
    }
}
