package app.heartbeat;

import com.google.auto.value.AutoValue;

import java.util.List;

/*
* HeartBeatResult: a user agent together with the dates on which it was used
* */
@AutoValue
public abstract class HeartBeatResult {

    /**
     * HeartBeatResultImpl rejects null, so both getters never return null.
     */
    public abstract String getUserAgent();

    public abstract List<String> getUsedDates();

}
