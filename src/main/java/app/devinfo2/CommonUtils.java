package app.devinfo2;

/**
 * Helpers shared by the device info code.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The error's message, or its class name when it has none; "" for null. */
    public static String getErrorMessage(Throwable t) {
        if (t == null) {
            return "";
        }
        String message = t.getMessage();
        return message != null ? message : t.getClass().getName();
    }
}
