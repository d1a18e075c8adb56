package config;

import com.google.gson.Gson;

/**
 * Hands out the Gson the app's config code parses with.
 */
public interface GsonProvider {
    Gson getGson();
}
