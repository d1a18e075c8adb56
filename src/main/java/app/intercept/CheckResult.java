package app.intercept;

public final class CheckResult {
    public final String message;
    public final boolean success;
    public final int priority;

    public CheckResult(boolean success, int priority, String message) {
        this.success = success;
        this.priority = priority;
        this.message = message;
    }

    // Default-arguments form: bit 2 of the mask selects the default priority, the message always defaults to null
    public CheckResult(boolean success, int priority, String message, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            priority = 201;
        }
        this.success = success;
        this.priority = priority;
        this.message = null;
    }
}
