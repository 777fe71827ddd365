// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// pages through the weeks of the range, one d_2 per week, tagged with its position.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import dates.CalendarDate;
import dates.CalendarUtils;

public final class WeekViewPager extends ViewPager {
    /** Set while the code moves the pager, so the page change is no swipe. */
    public boolean h0;
    public final k_2 f0;
    public final WeekBar g0;

    public WeekViewPager(Context context, k_2 delegate, WeekBar weekBar) {
        super(context);
        f0 = delegate;
        g0 = weekBar;
        setAdapter(new PageViewsAdapter() {
            @Override
            public int getCount() {
                CalendarDate last = new CalendarDate(f0.maxYear, f0.maxYearMonth, CalendarUtils.getMonthDays(f0.maxYear, f0.maxYearMonth));
                return CalendarUtils.getWeekPosition(last, f0.d0, f0.f0, f0.h0, f0.b);
            }

            @Override
            View createPage(ViewGroup container, int position) {
                d_2 weekView = new d_2(container.getContext(), f0, weekStartDay(position));
                weekView.setTag(position);
                weekView.setSelectedCalendar(f0.F0);
                return weekView;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (h0) {
                    h0 = false;
                    return;
                }
                // A swipe: the same weekday of the new week is picked.
                CalendarDate picked = CalendarUtils.fromDayNumber(weekStartDay(position) + CalendarUtils.getWeekdayOffset(f0.F0, f0.b));
                f0.z0.b(picked, false);
                d_2 weekView = (d_2) findViewWithTag(position);
                if (weekView != null) {
                    weekView.setSelectedCalendar(picked);
                    weekView.invalidate();
                }
                if (f0.w0 != null) {
                    f0.w0.j(f0.F0, false);
                }
            }
        });
    }

    /** Day number (CalendarUtils.dayNumber) of the first day of the week page at position. */
    public long weekStartDay(int position) {
        CalendarDate first = new CalendarDate(f0.d0, f0.f0, f0.h0);
        return CalendarUtils.dayNumber(first) - CalendarUtils.getWeekdayOffset(first, f0.b) + 7L * position;
    }

    public void w(int position, boolean smoothScroll) {
        setCurrentItem(position, smoothScroll);
    }

    /** Moves to the week of the date and selects it there. */
    public void z(CalendarDate date, boolean smoothScroll) {
        int position = CalendarUtils.getWeekPosition(date, f0.d0, f0.f0, f0.h0, f0.b) - 1;
        h0 = getCurrentItem() != position;
        w(position, smoothScroll);
        d_2 weekView = (d_2) findViewWithTag(position);
        if (weekView != null) {
            weekView.setSelectedCalendar(date);
            weekView.invalidate();
        }
    }
}
