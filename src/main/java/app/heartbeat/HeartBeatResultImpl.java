/*
 * Value holder behind HeartBeatResult that pairs a user agent with its list of used dates and
 * compares results by both fields.
 */
package app.heartbeat;

import java.util.List;

public final class HeartBeatResultImpl extends HeartBeatResult {

    public final String userAgent;
    public final List<String> usedDates;

    /**
     * Both arguments are rejected when null, so equals, hashCode and toString can use the fields
     * without checks.
     */
    public HeartBeatResultImpl(String userAgent, List<String> usedDates) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        if (usedDates == null) {
            throw new NullPointerException("Null usedDates");
        }
        this.usedDates = usedDates;
    }

    @Override
    public List<String> getUsedDates() {
        return usedDates;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any HeartBeatResult through its getters, not only this class.
        if (o instanceof HeartBeatResult) {
            HeartBeatResult that = (HeartBeatResult) o;
            return (this.userAgent.equals(that.getUserAgent()))
                    && (this.usedDates.equals(that.getUsedDates()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two field hashes in turn with the multiplier 1000003, so equal results always
        // get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= userAgent.hashCode();
        h$ *= 1000003;
        h$ ^= usedDates.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "HeartBeatResult{"
                + "userAgent=" + userAgent + ", "
                + "usedDates=" + usedDates
                + "}";
    }

}
