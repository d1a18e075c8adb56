/*
 * A single process-wide ConfigValue slot that starts null; the AtomicReference makes a value set
 * on one thread visible to readers on other threads.
 */
package app.splitinstall;

import java.util.concurrent.atomic.AtomicReference;

public enum ConfigHolder implements ConfigStore {
    INSTANCE;

    private static final AtomicReference<ConfigValue> value = new AtomicReference<>(null);

    public final ConfigValue getValue() {
        return value.get();
    }

    public final void setValue(ConfigValue configValue) {
        value.set(configValue);
    }
}
