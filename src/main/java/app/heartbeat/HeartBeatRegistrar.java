package app.heartbeat;

import com.google.android.gms.tasks.Task;

/** Records that the app was used today. */
public interface HeartBeatRegistrar {

    Task<Void> registerHeartBeat();
}
