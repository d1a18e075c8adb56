package dex.code;

/**
 * H5 page settings read by the web container; injectJsEnabled follows the "h5InjectJs" switch
 * (true until the switch says otherwise).
 */
public final class H5Config {
    public static volatile boolean injectJsEnabled = true;

    private H5Config() {
    }
}
