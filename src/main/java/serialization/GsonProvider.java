package serialization;

import com.google.gson.Gson;

/**
 * Hands out the Gson that page-given JSON is read with.
 */
public interface GsonProvider {
    Gson getGson();
}
