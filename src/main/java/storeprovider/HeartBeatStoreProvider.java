/*
 * Builds one HeartBeatStore per provider on the first call to get and returns that same store
 * afterwards, so every caller of get shares it for the persistence key.
 */
package storeprovider;

import android.content.Context;

import app.heartbeat.HeartBeatStore;
import providers.DependencyProvider;

/**
 * Gives the heartbeat store of one persistence key, made on first use.
 */
public final class HeartBeatStoreProvider implements DependencyProvider<HeartBeatStore> {

    private final Context context;
    private final String persistenceKey;
    private HeartBeatStore store;

    public HeartBeatStoreProvider(Context context, String persistenceKey) {
        this.context = context;
        this.persistenceKey = persistenceKey;
    }

    @Override
    public synchronized HeartBeatStore get() {
        if (store == null) {
            store = new HeartBeatStore(context, persistenceKey);
        }
        return store;
    }
}
