package hotstart;

/**
 * Owner of the hot-start config preference store (the file named "HotStartConfigPreferenceHelper");
 * readers touch INSTANCE before they open the store.
 */
public final class HotStartConfigPreferenceHelper {
    public static final HotStartConfigPreferenceHelper INSTANCE = new HotStartConfigPreferenceHelper();

    private HotStartConfigPreferenceHelper() {
    }
}
