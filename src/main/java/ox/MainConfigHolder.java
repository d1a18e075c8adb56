package ox;

/**
 * Holds the main config once the config loader has set it.
 */
public final class MainConfigHolder {
    public static final MainConfigHolder INSTANCE = new MainConfigHolder();

    public volatile Object mConfig;

    private MainConfigHolder() {
    }
}
