// Stand-in for the maker's ISLP service (islp, not served here): tells whether ISLP is on for this install; off until something turns it on.
package islp;

public final class IslpHelper {
    public static final IslpHelper INSTANCE = new IslpHelper();

    private static volatile boolean sEnabled;

    private IslpHelper() {
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }
}
