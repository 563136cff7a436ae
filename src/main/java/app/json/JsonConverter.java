package app.json;

import com.google.gson.Gson;

/**
 * The app's JSON reader (Gson), for answers and socket messages that arrive as text.
 */
public class JsonConverter {

    private static final JsonConverter INSTANCE = new JsonConverter();

    private final Gson gson = new Gson();

    public static JsonConverter getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
