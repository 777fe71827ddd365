/*
 * Applies switch changes according to an index fixed at construction. Indexes 0 and 1 store the
 * checked state as boolean preferences for skipping weather and mood, and any other index turns
 * the app lock on or off through the lock activity. The target is held as Object and cast per
 * branch, so 0 and 1 need a MyActivity and the rest a LockActivity. Below API 26 the write goes
 * through PrefsHelper, otherwise straight to SharedPreferences.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.CompoundButton;

import diary.daily.moods.diary.lock.tracker.free.LockActivity;
import diary.daily.moods.diary.lock.tracker.free.MyActivity;
import prefs.PrefsHelper;

public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Object activity;
    public final int index;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.index) {
            case 0: {
                // The context is used only on the API 26 and later path, to reach the
                // application's preferences.
                Context context = (MyActivity) this.activity;
                // Both branches write the same key in the file named "ad_mediation_prefs"; from
                // API 26 it is written directly in private mode with apply(), which saves
                // asynchronously.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    PrefsHelper.putBoolean(PrefsHelper.getPreferences("ad_mediation_prefs"), "PREF_KEY_SKIP_WEATHER", isChecked);
                } else {
                    SharedPreferences sharedPreferences = context.getApplicationContext()
                            .getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE);
                    // apply() updates the in-memory preferences at once, so later reads in this
                    // process see the new value before the disk write ends.
                    sharedPreferences.edit().putBoolean("PREF_KEY_SKIP_WEATHER", isChecked).apply();
                }
                return;
            }
            case 1: {
                Context context = (MyActivity) this.activity;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    PrefsHelper.putBoolean(PrefsHelper.getPreferences("ad_mediation_prefs"), "PREF_KEY_SKIP_MOOD", isChecked);
                } else {
                    SharedPreferences sharedPreferences = context.getApplicationContext()
                            .getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putBoolean("PREF_KEY_SKIP_MOOD", isChecked).apply();
                }
                return;
            }
            // Every index from 2 up, and any negative one, lands here.
            default: {
                LockActivity lockActivity = (LockActivity) this.activity;
                // A pending flag swallows one change that was made by the activity itself
                if (lockActivity.skipNextCheckedChange) {
                    // Clearing the flag means exactly one change is ignored. For example, the
                    // activity sets the flag and then checks the switch to show the stored state;
                    // that change is dropped, and the user's next toggle reaches enableLock or
                    // disableLock.
                    lockActivity.skipNextCheckedChange = false;
                } else if (isChecked) {
                    lockActivity.enableLock();
                } else {
                    lockActivity.disableLock();
                }
                return;
            }
        }
    }

    /**
     * The index must suit the activity passed in; a wrong pairing fails only once the switch
     * changes.
     */
    public PreferenceToggleListener(BaseThemeActivity baseThemeActivity, int n) {
        this.index = n;
        this.activity = baseThemeActivity;
    }
}
