// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// draws days in rows of seven (today in red, the selected day in a blue circle, a dot under marked
// days) and reports the day tapped.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import dates.CalendarDate;

public abstract class DayCellsView extends View {
    public final k_2 delegate;
    /** Days by cell, row after row; null for an empty cell. */
    public final CalendarDate[] cells;
    public CalendarDate selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DayCellsView(Context context, k_2 delegate, CalendarDate[] cells) {
        super(context);
        this.delegate = delegate;
        this.cells = cells;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSelectedCalendar(CalendarDate date) {
        selected = date;
    }

    /** Cell of the date, or -1. */
    public int indexOf(CalendarDate date) {
        for (int index = 0; index < cells.length; index++) {
            if (date.equals(cells[index])) {
                return index;
            }
        }
        return -1;
    }

    protected abstract void onDayClick(CalendarDate date);

    /**
     * This stub draws with fixed colours and text size; in the library the look of each day comes
     * from the month or week view subclass the calendar is given and from the calendar's colour
     * attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float rowHeight = getHeight() / (float) (cells.length / 7);
        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        for (int index = 0; index < cells.length; index++) {
            CalendarDate date = cells[index];
            if (date == null) {
                continue;
            }
            float x = cellWidth * (index % 7 + 0.5f);
            float y = rowHeight * (index / 7 + 0.5f);
            boolean isSelected = date.equals(selected);
            if (isSelected) {
                paint.setColor(Color.rgb(74, 134, 232));
                canvas.drawCircle(x, y, radius, paint);
            }
            paint.setColor(isSelected ? Color.WHITE : date.equals(delegate.o0) ? Color.rgb(221, 62, 62) : Color.rgb(27, 27, 27));
            canvas.drawText(String.valueOf(date.day), x, y + paint.getTextSize() / 3, paint);
            if (delegate.schemeDates.containsKey(date.toString())) {
                canvas.drawCircle(x, y + radius * 0.7f, radius * 0.1f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() * 7 / getWidth());
            int row = (int) (event.getY() * (cells.length / 7) / getHeight());
            int index = row * 7 + Math.max(0, Math.min(6, column));
            if (index >= 0 && index < cells.length && cells[index] != null) {
                CalendarDate date = cells[index];
                CalendarView.c_2 interceptListener = delegate.v0;
                if (interceptListener != null && interceptListener.b(date)) {
                    interceptListener.a(date, true);
                } else {
                    onDayClick(date);
                }
            }
        }
        return true;
    }
}
