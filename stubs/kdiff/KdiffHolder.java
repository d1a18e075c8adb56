// Stand-in for the maker's diff patcher loader (kdiff, not served here): holds the patcher once it is loaded.
package kdiff;

/**
 * kdiff is the loaded patcher, or null while none can be had; the offline packages then refuse
 * to patch and download whole packages instead. The patcher here is the class
 * com.kwai.kdiff.BSDiff when the build holds one, looked up once.
 */
public final class KdiffHolder {
    public static final Companion Companion = new Companion();
    private static final KdiffHolder sInstance = new KdiffHolder();

    public final Class<?> kdiff;

    private KdiffHolder() {
        Class<?> patcher;
        try {
            patcher = Class.forName("com.kwai.kdiff.BSDiff");
        } catch (ClassNotFoundException | LinkageError e) {
            patcher = null;
        }
        kdiff = patcher;
    }

    public static final class Companion {
        private Companion() {
        }

        public KdiffHolder getInstance() {
            return sInstance;
        }
    }
}
