package warmup;

/**
 * Owner of the start-up warm-up work; StartupManager touches it when the home screen has loaded.
 */
public final class WarmupHolder {
    public static final WarmupHolder INSTANCE = new WarmupHolder();

    private WarmupHolder() {
    }
}
