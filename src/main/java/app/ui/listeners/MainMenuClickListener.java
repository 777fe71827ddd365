/*
 * Dispatches a tap on a main menu row by an index fixed at construction. Index 0 shares a store
 * link as plain text through a chooser, 1 and 2 flip the second and first switch in the activity's
 * binding, 3 opens the theme screen, and any other index opens the lock screen. One listener is
 * made per row, so the index alone picks the action and nothing is kept between clicks.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import diary.daily.moods.diary.lock.tracker.free.LockActivity;
import diary.daily.moods.diary.lock.tracker.free.MyActivity;
import diary.daily.moods.diary.lock.tracker.free.ThemeActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MyActivity activity;
    public final int index;

    @Override
    public final void onClick(View view) {
        // Any index outside 0 to 3, negatives included, falls through to the lock screen.
        switch (this.index) {
            case 0: {
                Activity activity = this.activity;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT",
                        "http://play.google.com/store/apps/details?id=diary.daily.moods.secret.diary.lock.tracker.free");
                intent.setType("text/plain");
                // createChooser makes the system ask which app receives the text on every share,
                // and shows the given title above the list.
                activity.startActivity(Intent.createChooser(intent, "Share App"));
                return;
            }
            case 1: {
                // Clicking the row flips its switch
                SwitchCompat toggle = this.activity.binding.secondSwitch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 2: {
                SwitchCompat toggle = this.activity.binding.firstSwitch;
                // setChecked on a changed state fires the switch's own OnCheckedChangeListener,
                // just as if the switch itself had been tapped.
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 3: {
                Activity activity = this.activity;
                activity.startActivity(new Intent(activity, ThemeActivity.class));
                return;
            }
            default: {
                Activity activity = this.activity;
                activity.startActivity(new Intent(activity, LockActivity.class));
                return;
            }
        }
    }

    public MainMenuClickListener(MyActivity myActivity, int n) {
        this.index = n;
        this.activity = myActivity;
    }
}
