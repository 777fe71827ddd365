/*
 * Finds the five child views lock_activity must contain, the PIN pad among them, and keeps them in
 * non-null fields. bind checks them in declaration order and stops at the first one absent;
 * inflate is only a shortcut that inflates the layout without a parent and passes it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import diary.daily.moods.diary.lock.tracker.free.ui.PasswordView;
import diary.daily.moods.secret.diary.lock.tracker.free.R;

/**
 * View binding of lock_activity: the bar with back, the lock switch, the change-PIN and turn-off
 * rows, and the PIN pad over them.
 */
public final class LockActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView changePin;

    @NonNull
    public final SwitchCompat lockSwitch;

    /**
     * Typed as PasswordView rather than a plain view, so a layout whose password id sits on
     * another view type fails the cast in bind instead of binding.
     */
    @NonNull
    public final PasswordView password;

    @NonNull
    public final TextView turnOff;

    private LockActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView back, @NonNull TextView changePin,
            @NonNull SwitchCompat lockSwitch, @NonNull PasswordView password, @NonNull TextView turnOff) {
        this.rootView = rootView;
        this.back = back;
        this.changePin = changePin;
        this.lockSwitch = lockSwitch;
        this.password = password;
        this.turnOff = turnOff;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LockActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.lock_activity, null, false));
    }

    @NonNull
    public static LockActivityBinding bind(@NonNull View rootView) {
        // Trace: if password is missing, back, change_pin and lock_switch are found, id stays
        // R.id.password, turn_off is never checked, and the exception names password.
        int id = R.id.back;
        TextView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.change_pin;
            TextView changePin = ViewBindings.findChildViewById(rootView, id);
            if (changePin != null) {
                id = R.id.lock_switch;
                SwitchCompat lockSwitch = ViewBindings.findChildViewById(rootView, id);
                if (lockSwitch != null) {
                    id = R.id.password;
                    PasswordView password = ViewBindings.findChildViewById(rootView, id);
                    if (password != null) {
                        id = R.id.turn_off;
                        TextView turnOff = ViewBindings.findChildViewById(rootView, id);
                        if (turnOff != null) {
                            // The cast needs the layout root to be a FrameLayout; any other root
                            // throws ClassCastException here.
                            return new LockActivityBinding((FrameLayout) rootView, back, changePin, lockSwitch,
                                    password, turnOff);
                        }
                    }
                }
            }
        }
        // NullPointerException is thrown even though nothing was dereferenced, so a caller that
        // handles a missing view must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
