package platform;

import storage.StorageProvider;

/**
 * Holds the platform's info and storage provider; the network config's provider factory sets it
 * at start, and the SDKs that run later read it.
 */
public final class PlatformServices {

    public static final class Holder {
        public static final PlatformServices INSTANCE = new PlatformServices();
    }

    private volatile StorageProvider mProvider;

    public StorageProvider get() {
        return mProvider;
    }

    public void set(StorageProvider provider) {
        mProvider = provider;
    }
}
