// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose server can't be
// reached here: it serves the in-app defaults, and a fetch completes with nothing new.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  /** Neither a fetched nor a default value exists for the key. */
  public static final int VALUE_SOURCE_STATIC = 0;
  /** The value comes from the in-app defaults. */
  public static final int VALUE_SOURCE_DEFAULT = 1;

  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();
  private FirebaseRemoteConfigSettings settings;

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  /** Replaces the defaults; each value is kept as its text. */
  public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
    defaults.clear();
    for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
      defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
    }
    return Tasks.forResult(null);
  }

  /** No server answers, so nothing new is activated: the result is false. */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  public synchronized FirebaseRemoteConfigValue getValue(String key) {
    final int source = defaults.containsKey(key) ? VALUE_SOURCE_DEFAULT : VALUE_SOURCE_STATIC;
    return () -> source;
  }

  /** The default for the key, or "" when there is none. */
  public synchronized String getString(String key) {
    String value = defaults.get(key);
    return value == null ? "" : value;
  }
}
