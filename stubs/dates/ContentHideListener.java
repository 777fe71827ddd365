// Stand-in for the calendar view library (com.haibin:calendarview), which no registry serves here:
// ends the slide of the layout's content when the year view opens by hiding the content.
package dates;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.haibin.calendarview.CalendarLayout;

public final class ContentHideListener extends AnimatorListenerAdapter {
    public final CalendarLayout layout;

    public ContentHideListener(CalendarLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.k.setVisibility(View.INVISIBLE);
        layout.k.clearAnimation();
    }
}
