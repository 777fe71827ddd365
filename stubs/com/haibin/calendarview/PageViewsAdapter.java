// Part of the stand-in for the calendar view library: the pager adapter the month, week and year
// pagers share, one view a page.
package com.haibin.calendarview;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

abstract class PageViewsAdapter extends PagerAdapter {
    /** The view of the page at this position; the adapter adds it to the pager. */
    abstract View createPage(ViewGroup container, int position);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = createPage(container, position);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
