package dispatch;

import java.util.concurrent.Callable;

import app.heartbeat.HeartBeatController;

/**
 * The kind value picks the job. 1, the only kind used, stores today's heartbeat for the
 * controller's user agent.
 */
public final class DispatchCallable implements Callable<Void> {

    public final HeartBeatController controller;
    public final int kind;

    public DispatchCallable(HeartBeatController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Void call() {
        if (kind == 1) {
            // Locks the controller, as payload building does, so no heartbeat lands between its
            // read and its clear.
            synchronized (controller) {
                controller.storageProvider.get().storeHeartBeat(System.currentTimeMillis(),
                        controller.userAgentProvider.get().getUserAgent());
            }
        }
        return null;
    }
}
