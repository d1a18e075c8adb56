package security;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The security SDK's errors of this process (a failed start, a native library that did not load),
 * kept in the order they were reported.
 */
public final class SecurityErrors {
    public static final List<Exception> ERRORS = new CopyOnWriteArrayList<>();

    private SecurityErrors() {
    }

    public static void report(Exception error) {
        ERRORS.add(error);
    }
}
