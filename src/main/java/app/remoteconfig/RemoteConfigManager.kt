/*
 * Wraps Firebase Remote Config. Construction initializes Firebase, sets a one-hour minimum fetch
 * interval, registers two JSON theme lists as in-app defaults and starts a fetch-and-activate.
 * getString then reads a key and returns the caller's fallback only when the value's source is
 * static, meaning there is neither a fetched value nor a registered default.
 */
package app.remoteconfig

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import diary.daily.moods.diary.lock.tracker.free.DiaryApplication

class RemoteConfigManager {
    /**
     * Default values keyed by config name, handed to setDefaultsAsync once during init.
     */
    val values: HashMap<String, Any> = HashMap()
    private var remoteConfig: FirebaseRemoteConfig? = null

    init {
        // remoteConfig is still null here because its initializer has just run, so this block runs
        // on every construction.
        if (remoteConfig == null) {
            // DiaryApplication.instance must be set before construction, or the !! throws
            // NullPointerException.
            FirebaseApp.initializeApp(DiaryApplication.instance!!)
            remoteConfig = FirebaseRemoteConfig.getInstance()

            // 3600 seconds: a fetch made within an hour of the last successful one is served from
            // the cache.
            val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()

            remoteConfig?.let {
                // JSON object whose "list" array holds app theme entries, each with background
                // image URLs, colours, a name and a price.
                values["theme_list"] =
                    "{\"list\":[{\"bg\":\"https://assets.example/theme/theme2.webp\",\"bgSmall\":\"https://assets.example/theme/theme2_small.webp\",\"ct\":\"#2F7599\",\"cb\":\"#BCBD74\",\"titleColor\":\"#FFFFFF\",\"color\":\"#F5654D\",\"name\":\"theme2\",\"price\":100},{\"bg\":\"https://assets.example/theme/theme3.webp\",\"bgSmall\":\"https://assets.example/theme/theme3_small.webp\",\"ct\":\"#FEA271\",\"cb\":\"#F5C591\",\"titleColor\":\"#FFFFFF\",\"color\":\"#9C3721\",\"name\":\"theme3\",\"price\":100},{\"bg\":\"https://assets.example/theme/theme4.webp\",\"bgSmall\":\"https://assets.example/theme/theme4_small.webp\",\"ct\":\"#2087B8\",\"cb\":\"#6EA39B\",\"titleColor\":\"#FFFFFF\",\"color\":\"#FF8E50\",\"name\":\"theme4\",\"price\":100},{\"bg\":\"https://assets.example/theme/theme5.webp\",\"bgSmall\":\"https://assets.example/theme/theme5_small.webp\",\"ct\":\"#8BCFF4\",\"cb\":\"#DFC4FF\",\"titleColor\":\"#FFFFFF\",\"color\":\"#FFBF56\",\"name\":\"theme5\",\"price\":100},{\"bg\":\"https://assets.example/theme/theme6.webp\",\"bgSmall\":\"https://assets.example/theme/theme6_small.webp\",\"ct\":\"#8BCFF4\",\"cb\":\"#DFC4FF\",\"titleColor\":\"#FFFFFF\",\"color\":\"#FA8F44\",\"name\":\"theme6\",\"price\":100},{\"bg\":\"https://assets.example/theme/theme7.webp\",\"bgSmall\":\"https://assets.example/theme/theme7_small.webp\",\"ct\":\"#F7A2B0\",\"cb\":\"#EAC7F5\",\"titleColor\":\"#FFFFFF\",\"color\":\"#F5654D\",\"name\":\"theme7\",\"price\":100},{\"bg\":\"https://assets.example/theme/theme8.webp\",\"bgSmall\":\"https://assets.example/theme/theme8_small.webp\",\"ct\":\"#91AEFB\",\"cb\":\"#F9BCDF\",\"titleColor\":\"#FFFFFF\",\"color\":\"#F5654D\",\"name\":\"theme8\",\"price\":100}]}"
                // JSON object whose "list" array holds page background entries, each with a name,
                // an image and a font colour.
                values["diary_theme_list"] =
                    "{\"list\":[{\"name\":\"bg1\",\"bg\":\"https://assets.example/page_theme/bg1.webp\",\"colorFont\":\"#6C6C6C\"},{\"name\":\"bg2\",\"bg\":\"https://assets.example/page_theme/bg2.webp\",\"colorFont\":\"#6C6C6C\"},{\"name\":\"bg3\",\"bg\":\"https://assets.example/page_theme/bg3.webp\",\"colorFont\":\"#6C6C6C\"},{\"name\":\"bg4\",\"bg\":\"https://assets.example/page_theme/bg4.webp\",\"colorFont\":\"#6C6C6C\"},{\"name\":\"bg5\",\"bg\":\"https://assets.example/page_theme/bg5.webp\",\"colorFont\":\"#6C6C6C\"},{\"name\":\"bg6\",\"bg\":\"https://assets.example/page_theme/bg6.webp\",\"colorFont\":\"#6C6C6C\"},{\"name\":\"bg7\",\"bg\":\"https://assets.example/page_theme/bg7.webp\",\"colorFont\":\"#6C6C6C\"},{\"name\":\"bg8\",\"bg\":\"https://assets.example/page_theme/bg8.webp\",\"colorFont\":\"#6C6C6C\"},{\"name\":\"bg9\",\"bg\":\"https://assets.example/page_theme/bg9.webp\",\"colorFont\":\"#6C6C6C\"},{\"name\":\"bg10\",\"bg\":\"https://assets.example/page_theme/bg10.webp\",\"colorFont\":\"#6C6C6C\"},{\"name\":\"bg11\",\"bg\":\"https://assets.example/page_theme/bg11.webp\",\"colorFont\":\"#6C6C6C\"},{\"name\":\"bg12\",\"bg\":\"https://assets.example/page_theme/bg12.webp\",\"colorFont\":\"#6C6C6C\"},{\"name\":\"bg13\",\"bg\":\"https://assets.example/page_theme/bg13.webp\",\"colorFont\":\"#6C6C6C\"}]}"
                // Exceptions thrown directly by these calls are printed and swallowed, so
                // construction still completes.
                try {
                    it.setConfigSettingsAsync(configSettings)
                    it.setDefaultsAsync(values)
                    fetchConfig()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Does nothing if remoteConfig was never created.
     */
    fun fetchConfig() {
        remoteConfig?.let {
            // The empty listener ignores the outcome, so a failed fetch goes unreported, and
            // fetched values reach getString only after activation completes.
            it.fetchAndActivate().addOnCompleteListener { }
        }
    }

    // Returns the remote or in-app default value; falls back to def only when no value exists for the key.
    fun getString(key: String, def: String): String {
        var result = def

        remoteConfig?.let {
            // Example: before any fetch, "theme_list" has the default source and returns the
            // in-app JSON, while a key with no default is static and returns def; def is also
            // returned when remoteConfig is null.
            if (it.getValue(key).source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                result = it.getString(key)
            }
        }

        return result
    }

    companion object {
        /**
         * Shared instance; it starts null and is not assigned anywhere in this class.
         */
        var instance: RemoteConfigManager? = null
    }
}
