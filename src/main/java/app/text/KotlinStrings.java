package app.text;

/**
 * Kotlin's string helpers in their default-argument form: the mask says which trailing arguments
 * were left out and take their defaults.
 */
public final class KotlinStrings {

    private KotlinStrings() {
    }

    /** Replaces every occurrence of oldValue; ignoreCase defaults to false (mask bit 4). */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        if (!ignoreCase) {
            return text.replace(oldValue, newValue);
        }
        StringBuilder out = new StringBuilder();
        String lower = text.toLowerCase();
        String lowerOld = oldValue.toLowerCase();
        int start = 0;
        for (int at; (at = lower.indexOf(lowerOld, start)) >= 0 && !oldValue.isEmpty(); start = at + oldValue.length()) {
            out.append(text, start, at).append(newValue);
        }
        return out.append(text.substring(start)).toString();
    }

    /** Whether text starts with prefix; ignoreCase defaults to false (mask bit 2). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
