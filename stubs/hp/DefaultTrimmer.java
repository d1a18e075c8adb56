// Stand-in for the maker's heap-trim library (hp, shrunk names; not served here): the default trimmer shrinks the native Dalvik heap, which this host does not have, so it reports that it did not run.
package hp;

/**
 * The default heap trimmer.
 */
public final class DefaultTrimmer {
    private DefaultTrimmer() {
    }

    /** Trims the heap and tells the listener the result. */
    public static void trim(TrimListener listener) {
        listener.a(new TrimResult(0, 1, "unsupported"));
    }
}
