package app.heartbeat;

/**
 * A component that wants heartbeats recorded. Without any, HeartBeatController records none.
 */
public interface HeartBeatListener {
}
