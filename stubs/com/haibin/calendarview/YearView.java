// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// the twelve months of one year in three columns (months with marked days in blue, the selected
// day's month in bold); a tap leaves the year view for that month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;

import dates.CalendarDate;

public final class YearView extends View {
    public final CalendarView calendarView;
    public final int year;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YearView(Context context, CalendarView calendarView, int year) {
        super(context);
        this.calendarView = calendarView;
        this.year = year;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(17 * getResources().getDisplayMetrics().scaledDensity);
    }

    private boolean hasMarks(int month) {
        for (CalendarDate date : calendarView.d.schemeDates.values()) {
            if (date.year == year && date.month == month) {
                return true;
            }
        }
        return false;
    }

    /**
     * This stub draws a whole year as twelve month names; in the library a YearView draws a single
     * month with its days, and a year page holds twelve of them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        String[] names = new DateFormatSymbols().getShortMonths();
        CalendarDate selected = calendarView.d.F0;
        for (int month = 1; month <= 12; month++) {
            float x = getWidth() / 3f * ((month - 1) % 3 + 0.5f);
            float y = getHeight() / 4f * ((month - 1) / 3 + 0.5f);
            paint.setColor(hasMarks(month) ? Color.rgb(74, 134, 232) : Color.rgb(27, 27, 27));
            paint.setTypeface(selected.year == year && selected.month == month ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(names[month - 1], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = Math.max(0, Math.min(2, (int) (event.getX() * 3 / getWidth())));
            int row = Math.max(0, Math.min(3, (int) (event.getY() * 4 / getHeight())));
            calendarView.a((year - calendarView.d.d0) * 12 + row * 3 + column + 1 - calendarView.d.f0);
            calendarView.d.b0 = false;
        }
        return true;
    }
}
