package services;

import com.google.common.base.Supplier;

/**
 * Holds the supplier of the app's config service; set by the app at start, empty (null) before.
 */
public final class ServiceContainer {
    public static final ServiceContainer INSTANCE = new ServiceContainer();

    public volatile Supplier<Object> supplier = () -> null;

    private ServiceContainer() {
    }
}
