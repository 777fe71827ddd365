/*
 * Runs one of three background jobs chosen by kind, casting target to the type that job needs.
 * Kind 0 reads and clears the heartbeats held by a HeartBeatController's store, builds a JSON
 * payload from them and returns it gzipped and base64-encoded. Kind 1 hands off to a PendingJob.
 * Any other kind loads a JsonRecord from a JsonFileStore's file. Jobs 0 and the default lock their
 * target object, so they never run at the same time as other code synchronized on that controller
 * or store.
 */
package app.heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import filestore.JsonFileStore;
import filestore.JsonRecord;
import jobs.PendingJob;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatCallable implements Callable {

    /**
     * Picks the job in call(); target must have the matching type, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public HeartBeatCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException, JSONException {

        switch (this.kind) {
            case 0:
                // Stored heartbeats as gzipped, base64-encoded JSON.
                HeartBeatController heartBeatController = (HeartBeatController) this.target;
                // Under the controller's lock, no other block synchronized on it can run between
                // reading the heartbeats and clearing them.
                synchronized (heartBeatController) {
                    HeartBeatStore store = heartBeatController.storageProvider.get();
                    List<HeartBeatResult> heartBeats = store.getStoredHeartBeats();
                    // Clearing right after reading puts each stored heartbeat into at most one
                    // payload; an empty store gives a payload with an empty heartbeats array.
                    store.clearStoredHeartBeats();
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < heartBeats.size(); ++i) {
                        HeartBeatResult heartBeatResult = heartBeats.get(i);
                        JSONObject entry = new JSONObject();
                        entry.put("agent", heartBeatResult.getUserAgent());
                        entry.put("dates", new JSONArray(heartBeatResult.getUsedDates()));
                        array.put(entry);
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", array);
                    payload.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Bytes are gzipped first, then base64-encoded with the URL-safe alphabet, no
                    // line breaks and no padding. Closing the gzip stream writes its trailer and
                    // closes the base64 stream, which flushes the last bytes before the buffer is
                    // read.
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)) {
                        try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gzipOutputStream.write(payload.toString().getBytes("UTF-8"));
                        }
                    }
                    // Base64 output is plain ASCII, so decoding the buffer as UTF-8 returns the
                    // text exactly.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            case 1:
                return ((PendingJob) this.target).compute();
            default:
                // Reads the JSON file of the store; a missing or malformed file gives null.
                JsonFileStore fileStore = (JsonFileStore) this.target;
                // An IOException other than FileNotFoundException is not caught and leaves call();
                // finally closes the stream whenever it was opened.
                synchronized (fileStore) {
                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = fileStore.context.openFileInput(fileStore.fileName);
                        // The buffer is sized from available(), the byte count the stream reports
                        // as readable without blocking.
                        int available = fileInputStream.available();
                        byte[] bytes = new byte[available];
                        fileInputStream.read(bytes, 0, available);
                        String str = new String(bytes, "UTF-8");
                        return JsonRecord.fromJson(new JSONObject(str));
                    } catch (JSONException | FileNotFoundException exception) {
                        return null;
                    } finally {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    }
                }

        }


    }
}
