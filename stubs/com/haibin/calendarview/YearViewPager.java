// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// pages through the years of the range, one YearView per year.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public final class YearViewPager extends ViewPager {
    public final k_2 e0;

    public YearViewPager(Context context, k_2 delegate, CalendarView calendarView) {
        super(context);
        e0 = delegate;
        setAdapter(new PageViewsAdapter() {
            @Override
            public int getCount() {
                return e0.maxYear - e0.d0 + 1;
            }

            @Override
            View createPage(ViewGroup container, int position) {
                return new YearView(container.getContext(), calendarView, e0.d0 + position);
            }
        });
    }

    public void w(int position, boolean smoothScroll) {
        setCurrentItem(position, smoothScroll);
    }
}
