// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), whose server can't
// be reached here: a recorded exception is written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
  private static final String TAG = "FirebaseCrashlytics";

  private static FirebaseCrashlytics instance;

  public static synchronized FirebaseCrashlytics getInstance() {
    if (instance == null) {
      instance = new FirebaseCrashlytics();
    }
    return instance;
  }

  public void recordException(Throwable throwable) {
    Log.e(TAG, "Recorded exception", throwable);
  }
}
