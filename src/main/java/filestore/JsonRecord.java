package filestore;

import org.json.JSONObject;

/**
 * The JSON object read from a JsonFileStore.
 */
public final class JsonRecord {

    public final JSONObject json;

    private JsonRecord(JSONObject json) {
        this.json = json;
    }

    public static JsonRecord fromJson(JSONObject json) {
        return new JsonRecord(json);
    }
}
