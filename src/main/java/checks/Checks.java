package checks;

import java.io.File;
import java.util.Objects;

/**
 * The null and equality checks that the Kotlin compiler writes into the app's code.
 */
public final class Checks {
    private Checks() {
    }

    public static void throwIllegalStateIfNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void throwIllegalArgumentIfNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean objectsEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Whether the file's md5 is the given one. */
    public static boolean checkFileMd5(String md5, File file) {
        return app.connection.y_2.g(md5, file);
    }
}
