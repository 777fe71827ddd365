/*
 * Handles settings clicks by an index fixed at construction. Index 0 closes the activity, 1 opens
 * the privacy policy through Navigator, and any other index opens this app's store listing.
 * Nothing is kept between clicks.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import diary.daily.moods.diary.lock.tracker.free.MyActivity;
import app.remoteconfig.Navigator;

public final class SettingsClickListener implements View.OnClickListener {
    public final MyActivity activity;
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                Activity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                Navigator.INSTANCE.openUrl(this.activity, "https://app-privacy.example/privacy_policy.html");
                return;
            }
            default: {
                // Open the store page, falling back to the web listing when no store app handles it
                Context context = this.activity;
                String packageName = context.getPackageName();
                // The package name comes from the running app, so the link always points at this
                // app's own listing.
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
                return;
            }
        }
    }

    public SettingsClickListener(MyActivity myActivity, int n) {
        this.index = n;
        this.activity = myActivity;
    }
}
