package inject;

/**
 * The presenters' field injector; init readies it once per process.
 */
public final class Injector {

    public static volatile boolean initialized;

    private Injector() {
    }

    public static void init() {
        initialized = true;
    }
}
