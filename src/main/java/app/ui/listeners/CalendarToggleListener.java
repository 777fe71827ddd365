/*
 * Handles clicks for calendar-screen controls chosen by mode; mode 0 changes the calendar's view
 * and any other mode finishes the activity. In mode 0, when the layout's d() is false, only b()
 * runs. Otherwise a visible year pager returns to the month of the selected date F0. If neither
 * holds, the week pager is hidden and the content, header and month views are animated away.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import dates.CalendarDate;
import dates.ContentHideListener;
import dates.YearSelectListener;
import diary.daily.moods.diary.lock.tracker.free.CalendarActivity;

public final class CalendarToggleListener implements View.OnClickListener {
	public final int mode;
	public final CalendarActivity activity;

	public CalendarToggleListener(CalendarActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.mode) {
			case 0: {
				CalendarActivity calendarActivity = this.activity;
				// Only b() runs here; no other view state changes.
				if (!calendarActivity.binding.calendarLayout.d()) {
					calendarActivity.binding.calendarLayout.b();
				} else if (calendarActivity.binding.calendarView.h.getVisibility() == View.VISIBLE) {
					// The year pager is showing: return to the month of the selected date.
					CalendarView calendarView = calendarActivity.binding.calendarView;
					if (calendarView.h.getVisibility() != View.GONE) {
						com.haibin.calendarview.k_2 delegate = calendarView.d;
						CalendarDate selected = delegate.F0;
						// The month index is (F0.year - d0) * 12 + F0.month - f0; one year above
						// d0 with a month equal to f0 gives 12.
						calendarView.a((selected.year - delegate.d0) * 12 + selected.month - delegate.f0);
						// b0 is cleared here and set true in the branch below, marking which state
						// the view is in.
						calendarView.d.b0 = false;
					}
				} else {
					// Animate the month and week views away and show the year pager.
					CalendarView calendarView = calendarActivity.binding.calendarView;
					int year = calendarActivity.year;
					CalendarLayout layout = calendarView.j;
					if (layout != null && layout.k != null && !layout.d()) {
						calendarView.j.b();
					}
					calendarView.f.setVisibility(View.GONE);
					calendarView.d.b0 = true;
					CalendarLayout parentLayout = calendarView.j;
					if (parentLayout != null) {
						ViewGroup content = parentLayout.k;
						if (content != null) {
							// Content slides down by the layout height minus g's height over 220
							// ms; the two view animations below run for 260 ms.
							content.animate().translationY(parentLayout.getHeight() - parentLayout.g.getHeight()).setDuration(220L)
									.setInterpolator(new LinearInterpolator()).setListener(new ContentHideListener(parentLayout));
						}
					}
					calendarView.i.animate().translationY(-calendarView.i.getHeight()).setInterpolator(new LinearInterpolator())
							.setDuration(260L).setListener(new YearSelectListener(calendarView, year));
					calendarView.e.animate().scaleX(0.0F).scaleY(0.0F).setDuration(260L)
							.setInterpolator(new LinearInterpolator())
							.setListener(new com.haibin.calendarview.j_2(calendarView));
					// The label shows the activity's year, the same value given to
					// YearSelectListener.
					calendarActivity.binding.yearText.setText(String.valueOf(calendarActivity.year));
				}
				// Returning here keeps mode 0 from reaching finish() below.
				return;
			}
		}
		// Every mode other than 0 ends the activity.
		CalendarActivity calendarActivity = this.activity;
		calendarActivity.finish();
	}
}
