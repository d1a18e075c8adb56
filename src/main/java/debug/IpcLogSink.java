package debug;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named live values for the debug log (the IPC counters register as "ipc-counter"): each name is
 * bound to a provider that is asked for its value when the log is written.
 */
public final class IpcLogSink {

    /** Gives the current value of one named entry. */
    public interface ValueProvider {
        Object get();
    }

    private static final Map<String, ValueProvider> sProviders = new LinkedHashMap<>();

    private IpcLogSink() {
    }

    /** Binds name to provider; a later registration under the same name replaces the earlier. */
    public static void register(String name, ValueProvider provider) {
        synchronized (sProviders) {
            sProviders.put(name, provider);
        }
    }

    /** Records a fixed value under name (a later record or registration replaces it). */
    public static void record(String name, String value) {
        register(name, () -> value);
    }
}
