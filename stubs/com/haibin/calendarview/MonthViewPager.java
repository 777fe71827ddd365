// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// pages through the months of the range, one a_2 per month, tagged with its position.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import dates.CalendarDate;

public final class MonthViewPager extends ViewPager {
    /** Set while the code moves the pager, so the page change is no swipe. */
    public boolean m0;
    public final k_2 f0;
    public CalendarLayout j0;

    public MonthViewPager(Context context, k_2 delegate) {
        super(context);
        f0 = delegate;
        setAdapter(new PageViewsAdapter() {
            @Override
            public int getCount() {
                return f0.monthCount();
            }

            @Override
            View createPage(ViewGroup container, int position) {
                CalendarDate first = f0.monthAt(position);
                a_2 monthView = new a_2(container.getContext(), f0, first.year, first.month);
                monthView.setTag(position);
                monthView.setSelectedCalendar(f0.F0);
                return monthView;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (m0) {
                    m0 = false;
                    return;
                }
                // A swipe: the selection stays if it is in the new month, else today if the month
                // holds it, else the month's first day.
                CalendarDate first = f0.monthAt(position);
                CalendarDate picked = first;
                if (f0.F0.year == first.year && f0.F0.month == first.month) {
                    picked = f0.F0;
                } else if (f0.o0.year == first.year && f0.o0.month == first.month) {
                    picked = f0.b();
                }
                f0.z0.a(picked, false);
                a_2 monthView = (a_2) findViewWithTag(position);
                if (monthView != null) {
                    monthView.setSelectedCalendar(picked);
                    monthView.invalidate();
                }
                if (f0.w0 != null) {
                    f0.w0.j(f0.F0, false);
                }
            }
        });
    }

    public void w(int position, boolean smoothScroll) {
        setCurrentItem(position, smoothScroll);
    }
}
