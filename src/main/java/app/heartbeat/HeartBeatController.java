/*
 * Collects heartbeats through a storage provider and hands out the encoded payload. Both public
 * methods return an already-finished Task when DeviceState reports the device is not ready.
 * Otherwise they run a callable on a single background thread, so payload builds and registrations
 * queue one after another.
 */
package app.heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import devicestate.DeviceState;
import dispatch.DispatchCallable;
import providers.DependencyProvider;
import storeprovider.HeartBeatStoreProvider;
import useragent.UserAgentSource;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartBeatController implements HeartBeatProvider, HeartBeatRegistrar {

    public final DependencyProvider<HeartBeatStore> storageProvider;
    public final DependencyProvider<UserAgentSource> userAgentProvider;
    public final Set<HeartBeatListener> listeners;
    public final Executor executor;
    public final Context context;

    /**
     * The store is built here from context and persistenceKey, so the caller never supplies
     * storageProvider.
     */
    public HeartBeatController(Context context, String persistenceKey,
            Set<HeartBeatListener> set, DependencyProvider<UserAgentSource> agentProvider) {
        HeartBeatStoreProvider storeProvider = new HeartBeatStoreProvider(context, persistenceKey);
        // Core size 0, max 1 and an unbounded queue give at most one worker, started on demand and
        // stopped after 30 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
        this.storageProvider = storeProvider;
        this.listeners = set;
        this.executor = threadPoolExecutor;
        this.userAgentProvider = agentProvider;
        this.context = context;
    }

    @Override
    public Task<String> getHeartBeatPayload() {
        if(!DeviceState.isReady(context)){
            // An empty string is the result when the device is not ready.
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new HeartBeatCallable(this,0));
    }

    public Task<Void> registerHeartBeat() {
        // With no listeners there is nothing to register, so the task finishes with null.
        if (this.listeners.size() <= 0) {
            return Tasks.forResult(null);
        }
        if(!DeviceState.isReady(context)){
            return Tasks.forResult(null);
        }
        return Tasks.call(this.executor, new DispatchCallable(this, 1));
    }
}
