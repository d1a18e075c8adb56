// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): the state the start-up code opens once.
package switchstore;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application, the preference storage and the user the switches belong to, and the sources
 * opened so far; the start-up code fills it once, under its lock.
 */
public final class SwitchStore {
    public volatile boolean initialized;
    public volatile Application application;
    public volatile SwitchStorage storage;
    public volatile String userId = "";
    public final Map<String, SwitchSource> sources = new ConcurrentHashMap<>();
}
