/*
 * Handles lock screen clicks by the integer type. Type 0 makes the lock state follow the switch,
 * enabling it when the switch is checked and disabling it otherwise. Any other type always
 * disables the lock.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.LockActivityBinding;
import diary.daily.moods.diary.lock.tracker.free.LockActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LockClickListener implements View.OnClickListener {
    public final int type;
    public final LockActivity activity;

    public LockClickListener(LockActivity lockActivity, int i) {
        this.type = i;
        this.activity = lockActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            LockActivity lockActivity = this.activity;
            lockActivity.disableLock();
            return;
        }
        LockActivity lockActivity2 = this.activity;
        LockActivityBinding lockActivityBinding = lockActivity2.binding;
        // The binding must be set before a click arrives, or this throws
        // UninitializedPropertyAccessException.
        if (lockActivityBinding != null) {
            // The lock state is taken from the switch at the moment of the click, not from any
            // stored flag.
            if (lockActivityBinding.lockSwitch.isChecked()) {
                lockActivity2.enableLock();
            } else {
                lockActivity2.disableLock();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
