package common;

import com.google.gson.JsonElement;

import configapi.ExceptionsFilter;
import env.AppEnvInfo;

/**
 * Reads a remote setting as JSON from the web container's settings store.
 */
public class DefaultConfigFetcher implements ExceptionsFilter {

    /** The setting under key (in bizName's space), or defaultValue when it is missing. */
    public JsonElement getJsonConfig(String bizName, String key, JsonElement defaultValue) {
        return AppEnvInfo.cacheStore.getValue(bizName, key, JsonElement.class, defaultValue);
    }
}
