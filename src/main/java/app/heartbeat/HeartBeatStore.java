package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Keeps each user agent with the UTC dates (yyyy-MM-dd) it was used on, in the SharedPreferences
 * file of one persistence key.
 */
public class HeartBeatStore {

    private final SharedPreferences preferences;

    public HeartBeatStore(Context context, String persistenceKey) {
        this.preferences = context.getSharedPreferences("HeartBeat" + persistenceKey, Context.MODE_PRIVATE);
    }

    /** Adds the UTC date of the given time to the agent's dates; a date already kept is kept once. */
    public synchronized void storeHeartBeat(long millis, String userAgent) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<>()));
        dates.add(format.format(new Date(millis)));
        preferences.edit().putStringSet(userAgent, dates).commit();
    }

    /** One result per agent, its dates in ascending order. */
    public synchronized List<HeartBeatResult> getStoredHeartBeats() {
        List<HeartBeatResult> results = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            List<String> dates = new ArrayList<>((Set<String>) entry.getValue());
            Collections.sort(dates);
            results.add(new HeartBeatResultImpl(entry.getKey(), dates));
        }
        return results;
    }

    public synchronized void clearStoredHeartBeats() {
        preferences.edit().clear().commit();
    }
}
