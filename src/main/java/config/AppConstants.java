package config;

/**
 * The app constants handed to the web container's init config; DEFAULT is the one set.
 */
public final class AppConstants {
    public static final AppConstants DEFAULT = new AppConstants();

    private AppConstants() {
    }
}
