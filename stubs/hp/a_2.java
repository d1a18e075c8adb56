// Stand-in for the maker's heap-trim library (hp, shrunk names; not served here): the default trimmer shrinks the native Dalvik heap, which this host does not have, so it reports that it did not run.
package hp;

/**
 * The default heap trimmer.
 */
public final class a_2 {
    private a_2() {
    }

    /** Trims the heap and tells the listener the result. */
    public static void a(b_2 listener) {
        listener.a(new c_2(0, 1, "unsupported"));
    }
}
