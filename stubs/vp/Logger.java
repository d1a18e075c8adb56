// Stand-in for a library's log sink (vp, obfuscated, not served here): receives its info lines and caught errors.
package vp;

public final class Logger {
    private Logger() {
    }

    public interface Sink {
        void i(String tag, String message);

        void c(String message, Throwable error);
    }
}
