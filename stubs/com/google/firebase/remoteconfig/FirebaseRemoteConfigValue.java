// Stand-in for Firebase Remote Config's value (com.google.firebase:firebase-config): tells where a
// key's value comes from.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
  /** FirebaseRemoteConfig.VALUE_SOURCE_STATIC or VALUE_SOURCE_DEFAULT. */
  int getSource();
}
