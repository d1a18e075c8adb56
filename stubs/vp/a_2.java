// Stand-in for a library's log sink (vp, obfuscated, not served here): receives its info lines and caught errors.
package vp;

public final class a_2 {
    private a_2() {
    }

    public interface c_2 {
        void i(String tag, String message);

        void c(String message, Throwable error);
    }
}
