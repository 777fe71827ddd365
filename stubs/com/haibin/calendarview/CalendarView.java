// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// the calendar itself: a week bar (i) over a month pager (e), a week pager (f) and a year pager (h).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Map;

import dates.CalendarDate;

public class CalendarView extends LinearLayout {
    public final k_2 d = new k_2();
    public final MonthViewPager e;
    public final WeekViewPager f;
    public final YearViewPager h;
    public final WeekBar i;
    /** The CalendarLayout holding this view, if any. */
    public CalendarLayout j;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        d.z0 = new h_2(this);
        int rowHeight = (int) (48 * getResources().getDisplayMetrics().density);
        i = new WeekBar(context, d);
        addView(i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout pagers = new FrameLayout(context);
        addView(pagers, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight * 6));
        e = new MonthViewPager(context, d);
        f = new WeekViewPager(context, d, i);
        h = new YearViewPager(context, d, this);
        pagers.addView(e, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pagers.addView(f, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        pagers.addView(h, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        f.setVisibility(GONE);
        h.setVisibility(GONE);
        e.m0 = e.getCurrentItem() != d.monthPosition(d.G0);
        e.w(d.monthPosition(d.G0), false);
        f.z(d.G0, false);
    }

    /** Whether the date lies in the calendar's range. */
    public boolean b(CalendarDate date) {
        CalendarDate first = new CalendarDate(d.d0, d.f0, d.h0);
        CalendarDate last = new CalendarDate(d.maxYear, d.maxYearMonth, dates.CalendarUtils.getMonthDays(d.maxYear, d.maxYearMonth));
        return date.toString().compareTo(first.toString()) >= 0 && date.toString().compareTo(last.toString()) <= 0;
    }

    /** Leaves the year view for the month page at position. */
    public void a(int position) {
        h.setVisibility(GONE);
        i.setVisibility(VISIBLE);
        e.setVisibility(VISIBLE);
        if (position != e.getCurrentItem()) {
            e.w(position, false);
        }
        i.animate().setListener(null).translationY(0).setDuration(180L);
        e.animate().setListener(null).scaleX(1f).scaleY(1f).setDuration(180L);
        if (j != null && j.k != null) {
            j.k.setVisibility(VISIBLE);
            j.k.animate().setListener(null).translationY(0).setDuration(180L);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        d.w0 = listener;
        if (listener != null && b(d.F0)) {
            d.e();
            listener.j(d.F0, false);
        }
    }

    /** Marks the days of the map (keyed by CalendarDate.toString()). */
    public void setSchemeDate(Map<String, CalendarDate> schemes) {
        d.schemeDates.clear();
        d.schemeDates.putAll(schemes);
        d.e();
        invalidatePages(e);
        invalidatePages(f);
        invalidatePages(h);
    }

    private static void invalidatePages(android.view.ViewGroup pager) {
        for (int index = 0; index < pager.getChildCount(); index++) {
            pager.getChildAt(index).invalidate();
        }
    }

    /** Tells the app of a selected day. */
    public interface OnCalendarSelectListener {
        void j(CalendarDate date, boolean isClick);
    }

    /** Lets a listener claim a day before it is selected. */
    public interface c_2 {
        boolean b(CalendarDate date);

        void a(CalendarDate date, boolean isClick);
    }

    /** Inner selection listener of the month (a) and week (b) views. */
    public interface i_2 {
        void a(CalendarDate date, boolean isClick);

        void b(CalendarDate date, boolean isClick);
    }
}
