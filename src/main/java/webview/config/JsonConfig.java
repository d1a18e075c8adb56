/*
 * Read access to a shared Gson and to keyed string and boolean settings, where the caller supplies
 * the default.
 */
package webview.config;

import com.google.gson.Gson;

public interface JsonConfig {

    Gson getGson();

    String getString(String key, String defValue);

    boolean getBoolean(String key, boolean defValue);
}
