package app.util7;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Holds a shared, pre-configured {@link Gson} instance created at class load time.
 */
public final class GsonHolder {

    public static final Gson GSON;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeSpecialFloatingPointValues();
        builder.disableHtmlEscaping();
        GSON = builder.create();
    }

}
