/*
 * Handles the keys of a PasswordView's PIN pad. Kind 0 turns a key press into a digit and appends
 * it to enteredPin. Once four digits are in, it checks or stores the PIN according to the view's
 * status. Any other kind cancels entry. Prompts and error feedback go through postKeyAction, and a
 * finished entry notifies the view's listener and resets the view.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import diary.daily.moods.diary.lock.tracker.free.ui.PasswordView;
import diary.daily.moods.secret.diary.lock.tracker.free.R;
import prefs.PrefsHelper;
import app.remoteconfig.Navigator;

import java.util.Objects;

public final class PasswordKeypadListener implements View.OnClickListener {

    public final int kind;
    public final PasswordView passwordView;

    public PasswordKeypadListener(PasswordView passwordView, int kind) {
        this.kind = kind;
        this.passwordView = passwordView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PasswordView passwordView = this.passwordView;
                // The digit is the clicked key's position in keypadIds. An id that is not found
                // gives -1, and positions 10 and up are ignored, so only the first ten entries
                // count as digits.
                int digit = passwordView.keypadIds.indexOf(view.getId());
                boolean isDigit = false;
                if (digit >= 0 && digit < 10) {
                    isDigit = true;
                }
                // Presses are ignored once four digits are in, so enteredPin never grows past four
                // characters.
                if (isDigit && passwordView.enteredPin.length() != 4) {
                    passwordView.enteredPin = passwordView.enteredPin + digit;
                    passwordView.refreshDots();
                    if (passwordView.enteredPin.length() == 4) {
                        // Status 1 (mode 0) checks the PIN against the saved one and status 2 (mode
                        // 1) sets or changes it. Any other mode does nothing with a full PIN.
                        int mode = passwordView.status - 1;
                        if (mode != 0) {
                            if (mode == 1) {
                                String savedPin = passwordView.savedPassword;
                                // With no saved PIN, a new one is set in two rounds; with a saved
                                // PIN, the entry must match it first.
                                boolean noSavedPassword = savedPin == null || savedPin.length() == 0;
                                if (noSavedPassword) {
                                    // The first round keeps the entry as pendingPin and asks again
                                    // without shaking. For example, 1234 then 1234 saves the PIN,
                                    // while 1234 then 1235 posts the shaking prompt and keeps
                                    // pendingPin as 1234.
                                    if (passwordView.pendingPin.length() == 0) {
                                        passwordView.pendingPin = passwordView.enteredPin;
                                        passwordView.postKeyAction(R.string.enter_again, false);
                                        return;
                                    } else if (!Objects.equals(passwordView.pendingPin, passwordView.enteredPin)) {
                                        passwordView.postKeyAction(R.string.enter_again, true);
                                        return;
                                    } else {
                                        // In this class only the form from Navigator.encodePin is
                                        // stored and compared, never the typed digits.
                                        String encoded = Navigator.INSTANCE.encodePin(passwordView.enteredPin);
                                        passwordView.savedPassword = encoded;
                                        Context context = passwordView.getContext();
                                        // Before API 26 the PIN is saved through PrefsHelper.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                            PrefsHelper.putString(PrefsHelper.getPreferences("ad_mediation_prefs"),
                                                    "PREF_KEY_PASSWORD", encoded);
                                        } else {
                                            SharedPreferences sharedPreferences = context.getApplicationContext()
                                                    .getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE);
                                            // apply() queues the write and returns without waiting
                                            // for it to finish.
                                            sharedPreferences.edit().putString("PREF_KEY_PASSWORD", encoded).apply();
                                        }
                                        // The listener is optional; with none set, a saved PIN
                                        // only resets the view.
                                        PasswordView.PinListener pinListener = passwordView.listener;
                                        if (pinListener != null) {
                                            pinListener.onPinEntered();
                                        }
                                        passwordView.reset();
                                        return;
                                    }
                                } else if (!Objects.equals(passwordView.savedPassword, Navigator.INSTANCE.encodePin(passwordView.enteredPin))) {
                                    // A wrong current PIN posts the enter-PIN prompt with the
                                    // shake.
                                    passwordView.postKeyAction(R.string.enter_pin, true);
                                    return;
                                } else {
                                    // The current PIN matched, so the new-PIN prompt is posted
                                    // without the shake.
                                    passwordView.postKeyAction(R.string.enter_new_pin, false);
                                    return;
                                }
                            }
                            return;
                        }
                        // Status 1 verifies: it restores the prompt text, then compares the
                        // encoded entry with savedPassword.
                        passwordView.descriptionView.setText(R.string.enter_pin);
                        if (!Objects.equals(passwordView.savedPassword, Navigator.INSTANCE.encodePin(passwordView.enteredPin))) {
                            passwordView.postKeyAction(R.string.enter_pin, true);
                            return;
                        }
                        // A correct PIN notifies the listener, if one is set, before the view is
                        // reset.
                        PasswordView.PinListener pinListener2 = passwordView.listener;
                        if (pinListener2 != null) {
                            pinListener2.onPinEntered();
                        }
                        passwordView.reset();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any other kind acts as cancel: the listener, if set, gets onPinCancelled, and
                // the view is reset.
                PasswordView passwordView2 = this.passwordView;
                PasswordView.PinListener pinListener3 = passwordView2.listener;
                if (pinListener3 != null) {
                    pinListener3.onPinCancelled();
                }
                passwordView2.reset();
                return;
        }
    }
}
