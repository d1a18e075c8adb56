package config;

import flags.FlagSource;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The config flag read at start: its source and value, swapped as a whole when the config changes.
 */
public final class ConfigFlags {

    /** The flag as last set; starts at its built-in default, which has no value. */
    public static final AtomicReference<Flag> supplier = new AtomicReference<>(new Flag(FlagSource.DEFAULT, null));

    private ConfigFlags() {
    }

    /**
     * One flag value and where it was read from.
     */
    public static final class Flag {
        public final FlagSource mSource;
        private final Object mValue;

        public Flag(FlagSource source, Object value) {
            mSource = source;
            mValue = value;
        }

        public Object value() {
            return mValue;
        }
    }
}
