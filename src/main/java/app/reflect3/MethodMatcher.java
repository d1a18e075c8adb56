package app.reflect3;

/**
 * Tells whether a request's method is the one named, whatever its case ("get" is GET).
 */
public final class MethodMatcher {
    private MethodMatcher() {
    }

    public static boolean matches(String expected, String method) {
        return expected == null ? method == null : expected.equalsIgnoreCase(method);
    }
}
