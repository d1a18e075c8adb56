/*
 * Insertion-ordered map from session id to WebViewSession that holds at most 10 entries. The typed
 * methods just delegate to LinkedHashMap; the eviction hook is what enforces the cap.
 */
package webview.session;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SessionMap extends LinkedHashMap<String, WebViewSession> {

    public static final SessionMapCompanion Companion = new SessionMapCompanion();
    public int size() {
        return super.size();
    }
    public boolean containsKey(String key) {
        return super.containsKey(key);
    }
    public boolean containsValue(WebViewSession value) {
        return super.containsValue(value);
    }
    public WebViewSession get(String key) {
        return super.get(key);
    }

    public WebViewSession remove(String key) {
        return super.remove(key);
    }
    // Keeps only the 10 most recently added sessions.
    public boolean removeEldestEntry(Map.Entry<String, WebViewSession> entry) {
        // LinkedHashMap calls this after every insertion. With the default insertion order, the
        // 11th distinct key makes the size 11 > 10, so the first-added session is dropped. Putting
        // an existing key again does not move it.
        return this.size() > 10;
    }
    public WebViewSession getOrDefault(String key, WebViewSession defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }
    public boolean remove(String key, WebViewSession value) {
        return super.remove(key, value);
    }


    public static final class SessionMapCompanion {
    }
}
