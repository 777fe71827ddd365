/*
 * Handles clicks for two calendar-screen actions, chosen by mode. Mode 0 opens a new diary entry
 * whose id is the selected day at the current time of day, and briefly blocks repeat taps. Any
 * other mode works on the calendar view's delegate and pagers. It either hands a date from the
 * delegate to an intercept listener, or stores that date as the selection and moves whichever
 * pager is visible, month or week. The year pager follows in either pager case.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.WeekViewPager;
import com.haibin.calendarview.YearViewPager;

import dates.CalendarDate;
import dates.CalendarUtils;
import diary.daily.moods.diary.lock.tracker.free.CalendarActivity;
import diary.daily.moods.diary.lock.tracker.free.DiaryActivity;

import java.util.Calendar;

public final class CalendarActionListener implements View.OnClickListener {

    /**
     * 0 runs the add-entry branch; every other value runs the default branch.
     */
    public final int mode;

    public final CalendarActivity activity;

    public CalendarActionListener(CalendarActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalendarActivity calendarActivity;
        switch (mode) {
            case 0 -> {
                calendarActivity = activity;
                // Unclickable stops repeated taps from starting several activities; the runnable
                // posted 200 ms later receives the activity.
                calendarActivity.binding.addButton.setClickable(false);
                view.postDelayed(new AddButtonRunnable(calendarActivity), 200L);
                Intent intent = new Intent(calendarActivity, DiaryActivity.class);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // The time of day stays the current clock time.
                calendar.set(Calendar.YEAR, calendarActivity.selectedDate.year);
                // Calendar months are zero-based, so a selected month of 3 is stored as 2.
                calendar.set(Calendar.MONTH, calendarActivity.selectedDate.month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, calendarActivity.selectedDate.day);
                // Epoch millis of the selected day at the current clock time, so entries made on
                // the same day at different moments get different ids.
                long newId = calendar.getTimeInMillis();
                intent.putExtra("EXTRA_NEW_ID", newId);
                calendarActivity.startActivity(intent);
            }
            default -> {
                calendarActivity = activity;
                CalendarView calendarView = calendarActivity.binding.calendarView;
                // Nothing happens unless the view's b check on the delegate's o0 passes.
                if (calendarView.b(calendarView.d.o0)) {
                    CalendarDate today = calendarView.d.b();
                    CalendarView.c_2 interceptListener = calendarView.d.v0;
                    // When an intercept listener exists and its b accepts the date, only its a is
                    // called and the stored selection stays unchanged.
                    if (interceptListener != null && interceptListener.b(today)) {
                        calendarView.d.v0.a(today, false);
                    } else {
                        com.haibin.calendarview.k_2 delegate = calendarView.d;
                        // F0 and G0 both take the same value from b(), and e() runs only after
                        // both are set.
                        delegate.F0 = delegate.b();
                        delegate.G0 = delegate.F0;
                        delegate.e();
                        if (calendarView.e.getVisibility() == View.VISIBLE) {
                            // Month mode: jump the month pager to the current date.
                            MonthViewPager monthPager = calendarView.e;
                            // m0 is set before the page change and cleared again when the pager
                            // already shows the target page.
                            monthPager.m0 = true;
                            com.haibin.calendarview.k_2 monthDelegate = monthPager.f0;
                            CalendarDate current = monthDelegate.o0;
                            // For example, o0 two years above d0 with a month equal to f0 gives
                            // page 24.
                            int position = (current.year - monthDelegate.d0) * 12 + current.month - monthDelegate.f0;
                            if (monthPager.getCurrentItem() == position) {
                                monthPager.m0 = false;
                            }
                            monthPager.w(position, false);
                            // Pages are looked up by a tag equal to their position; a page not yet
                            // created returns null and is skipped.
                            com.haibin.calendarview.a_2 monthView = (com.haibin.calendarview.a_2) monthPager.findViewWithTag(position);
                            if (monthView != null) {
                                monthView.setSelectedCalendar(monthPager.f0.o0);
                                monthView.invalidate();
                                CalendarLayout parentLayout = monthPager.j0;
                                if (parentLayout != null) {
                                    parentLayout.k(monthView.h(monthPager.f0.o0));
                                }
                            }
                            // The w0 listener is told about F0 only while it exists and the month
                            // pager is visible.
                            if (monthPager.f0.w0 != null && monthPager.getVisibility() == View.VISIBLE) {
                                com.haibin.calendarview.k_2 pagerDelegate = monthPager.f0;
                                pagerDelegate.w0.j(pagerDelegate.F0, false);
                            }
                            // The week pager is also moved to G0, so it agrees with the month
                            // pager.
                            calendarView.f.z(calendarView.d.G0, false);
                        } else {
                            // Week mode: jump the week pager to the current date.
                            WeekViewPager weekPager = calendarView.f;
                            weekPager.h0 = true;
                            com.haibin.calendarview.k_2 weekDelegate = weekPager.f0;
                            // The result of getWeekPosition is reduced by one before it is used as
                            // the pager index.
                            int position = CalendarUtils.getWeekPosition(weekDelegate.o0, weekDelegate.d0, weekDelegate.f0, weekDelegate.h0, weekDelegate.b) - 1;
                            if (weekPager.getCurrentItem() == position) {
                                weekPager.h0 = false;
                            }
                            weekPager.w(position, false);
                            com.haibin.calendarview.d_2 weekView = (com.haibin.calendarview.d_2) weekPager.findViewWithTag(position);
                            if (weekView != null) {
                                weekView.i(weekPager.f0.o0, false);
                                weekView.setSelectedCalendar(weekPager.f0.o0);
                                weekView.invalidate();
                            }
                            if (weekPager.f0.w0 != null && weekPager.getVisibility() == View.VISIBLE) {
                                com.haibin.calendarview.k_2 pagerDelegate = weekPager.f0;
                                pagerDelegate.w0.j(pagerDelegate.F0, false);
                            }
                            // The z0 listener is notified of o0 only while the week pager is
                            // visible.
                            if (weekPager.getVisibility() == View.VISIBLE) {
                                com.haibin.calendarview.k_2 pagerDelegate = weekPager.f0;
                                CalendarView.i_2 innerListener = pagerDelegate.z0;
                                CalendarDate current = pagerDelegate.o0;
                                ((com.haibin.calendarview.h_2) innerListener).b(current, false);
                            }
                            com.haibin.calendarview.k_2 pagerDelegate = weekPager.f0;
                            // The weekday offset of o0 under setting b is passed to g0's l.
                            int weekday = CalendarUtils.getWeekdayOffset(pagerDelegate.o0, pagerDelegate.b);
                            weekPager.g0.l(weekday);
                        }
                        YearViewPager yearPager = calendarView.h;
                        // The year page is o0's year minus e0.d0; a year two above d0 gives page
                        // 2.
                        yearPager.w(calendarView.d.o0.year - yearPager.e0.d0, false);
                    }
                }
            }
        }
    }
}
