/*
 * Handles four kinds of click in one class, picked by an index given at construction and applied
 * to a target whose type depends on it. Index 0 closes a theme activity, 1 forwards a confirmation
 * to a dialog's listener, 2 reports a newly picked background and hides the picker, and any other
 * index removes one PIN character. The target is cast on each click, so a mismatched index and
 * target fails with a ClassCastException only when clicked.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import diary.daily.moods.diary.lock.tracker.free.ThemeActivity;
import diary.daily.moods.diary.lock.tracker.free.ui.BackgroundControlView;
import diary.daily.moods.diary.lock.tracker.free.ui.PasswordView;
import app.dialog.ConfirmDialog;

public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public MultiClickListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            Activity activity = (ThemeActivity) this.target;
            activity.finish();
        } else if (i == 1) {
            ConfirmDialog dialog = (ConfirmDialog) this.target;
            ConfirmDialog.OnConfirmListener listener = dialog.listener;
            // A dialog with no listener set simply ignores the confirm click.
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (i == 2) {
            BackgroundControlView control = (BackgroundControlView) this.target;
            int selected = control.selectedPosition;
            // Only report a background that differs from the current one
            if (selected != control.savedPosition) {
                BackgroundControlView.ActionListener listener = control.listener;
                if (listener != null) {
                    listener.onThemeSelected(control.adapter.getItem(selected));
                }
            }
            // The picker hides in both cases, so confirming while the saved position is still
            // selected just closes it.
            control.hide();
        } else {
            PasswordView passwordView = (PasswordView) this.target;
            // Backspace: drop the last entered character
            if (passwordView.enteredPin.length() > 0) {
                String s = passwordView.enteredPin;
                passwordView.enteredPin = s.substring(0, s.length() - 1);
            }
            // Dots are redrawn after every backspace, even on an empty PIN where nothing is
            // removed; for example "1234" becomes "123" and one dot disappears.
            passwordView.refreshDots();
        }
    }
}
