package useragent;

/**
 * Gives the user agent a heartbeat is recorded for.
 */
public interface UserAgentSource {

    String getUserAgent();
}
