/*
 * Shows a message on a PasswordView and clears the PIN typed so far. Then it either shakes the PIN
 * dots or empties the saved password, depending on the shake flag.
 */
package app.ui.listeners2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.TextView;

import diary.daily.moods.diary.lock.tracker.free.ui.PasswordView;

public final class PasswordErrorRunnable implements Runnable {

    public final PasswordView passwordView;
    public final int messageRes;
    public final boolean shake;

    public PasswordErrorRunnable(PasswordView passwordView, int messageRes, boolean shake) {
        this.passwordView = passwordView;
        this.messageRes = messageRes;
        this.shake = shake;
    }

    @Override
    public final void run() {
        PasswordView passwordView = this.passwordView;
        int messageRes = this.messageRes;
        boolean shake = this.shake;
        passwordView.descriptionView.setText(messageRes);
        passwordView.enteredPin = "";
        passwordView.refreshDots();
        // With shake set, savedPassword is left as it is; without it, savedPassword is emptied.
        if (shake) {
            // Shake the PIN dots sideways.
            AnimatorSet animatorSet = new AnimatorSet();
            // Every dot animator runs together for 200 ms: the first is passed to play() and the
            // rest are joined with with().
            animatorSet.setDuration(200L);
            AnimatorSet.Builder builder = null;
            for (TextView dot : passwordView.pinDots) {
                // textSize sets how far each dot swings left and right; it passes 0 between swings
                // and comes to rest at 0.
                float offset = passwordView.textSize;
                ObjectAnimator animator = ObjectAnimator.ofFloat(dot, "translationX",
                        offset, 0.0F, -offset, 0.0F, offset, 0.0F, -offset, 0.0F);
                if (builder == null) {
                    builder = animatorSet.play(animator);
                } else {
                    builder.with(animator);
                }
            }
            animatorSet.start();
        } else {
            passwordView.savedPassword = "";
        }
    }
}
