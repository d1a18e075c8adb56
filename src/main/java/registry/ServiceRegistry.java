package registry;

import provider.ServiceKey;

/**
 * Keeps the current service entry of the process; a new registration replaces the old one.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private volatile Entry mCurrent = new Entry(null, null);

    public Entry current() {
        return mCurrent;
    }

    public void register(ServiceKey key, Object value) {
        mCurrent = new Entry(key, value);
    }

    /** One registered key and its value. */
    public static final class Entry {
        public final ServiceKey mKey;
        private final Object mValue;

        public Entry(ServiceKey key, Object value) {
            mKey = key;
            mValue = value;
        }

        public Object value() {
            return mValue;
        }
    }
}
