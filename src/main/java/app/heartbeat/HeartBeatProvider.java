package app.heartbeat;

import com.google.android.gms.tasks.Task;

/*
* Supplies the collected heartbeats as a payload.
* */
public interface HeartBeatProvider {
    /*
    Returns a string containing the encoded heartbeat data.
    */
    Task<String> getHeartBeatPayload();
}
