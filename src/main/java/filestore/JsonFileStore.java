package filestore;

import android.content.Context;

/**
 * A JSON file in the app's private files directory. Readers lock on the store.
 */
public final class JsonFileStore {

    public final Context context;
    public final String fileName;

    public JsonFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
