/*
 * Forwards every JsonConfig call to a replaceable delegate, and Holder keeps one shared instance.
 */
package webview.config;

import com.google.gson.Gson;

public class JsonConfigDelegate implements JsonConfig {

    /**
     * Must be assigned before any getter runs; while it is null, each forwarding method throws
     * NullPointerException.
     */
    public JsonConfig delegate;

    @Override
    public Gson getGson() {
        return delegate.getGson();
    }

    @Override
    public String getString(String key, String defValue) {
        return delegate.getString(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return delegate.getBoolean(key, defValue);
    }

    public static class Holder {
        public static JsonConfigDelegate instance = new JsonConfigDelegate();
    }
}
