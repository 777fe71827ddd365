// Stand-in for the Firebase app of Google's Firebase SDK (com.google.firebase:firebase-common),
// whose services can't be reached here: it only keeps the application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
  private static FirebaseApp defaultApp;

  private final Context applicationContext;

  private FirebaseApp(Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  /** Makes the default app once; later calls return it. */
  public static synchronized FirebaseApp initializeApp(Context context) {
    if (defaultApp == null) {
      defaultApp = new FirebaseApp(context.getApplicationContext());
    }
    return defaultApp;
  }
}
