package devicestate;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

/**
 * Heartbeats live in credential-protected storage, which can be read only after the user has
 * unlocked the device once since boot.
 */
public final class DeviceState {

    private DeviceState() {
    }

    /** Ready once the user is unlocked; before that (direct boot) the store must not be touched. */
    public static boolean isReady(Context context) {
        return UserManagerCompat.isUserUnlocked(context);
    }
}
