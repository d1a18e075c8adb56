package splitapk;

/**
 * One split APK (a dynamic feature) that the app can install on demand; active while an install
 * session of it runs.
 */
public class SplitApk {
    public boolean active;

    /** Why installing a split failed: the split install error code. */
    public static final class Error {
        public final int errorCode;

        public Error(int errorCode) {
            this.errorCode = errorCode;
        }
    }
}
