package diagnostics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Errors the security SDK's start reported, kept in order for later reports.
 */
public final class ErrorLog {

    public static final List<Exception> errors = new CopyOnWriteArrayList<>();

    private ErrorLog() {
    }

    public static void record(Exception error) {
        errors.add(error);
    }
}
