package provider;

/**
 * The registry's well-known service keys.
 */
public final class ServiceKeys {
    public static final ServiceKey DEFAULT_KEY = new ServiceKey("default");

    private ServiceKeys() {
    }
}
