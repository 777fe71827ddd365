// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// its day (year, month 1..12, day of month, scheme text of a marked day).
package dates;

public final class CalendarDate {
    public int year;
    public int month;
    public int day;
    public String scheme;

    public CalendarDate() {
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** yyyyMMdd: the key of the marked-day map. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarDate && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
