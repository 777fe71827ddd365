// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// the row of weekday names over the pagers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public final class WeekBar extends LinearLayout {
    public WeekBar(Context context, k_2 delegate) {
        super(context);
        setOrientation(HORIZONTAL);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int column = 0; column < 7; column++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setPadding(0, padding, 0, padding);
            name.setTextColor(Color.GRAY);
            // names[1] is Sunday
            name.setText(names[(delegate.b - 1 + column) % 7 + 1]);
            addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Shows the weekday column of the selected day in bold. */
    public void l(int column) {
        for (int index = 0; index < getChildCount(); index++) {
            ((TextView) getChildAt(index)).setTypeface(null, index == column ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
