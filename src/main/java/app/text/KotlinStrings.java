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

    /** Whether text contains other; ignoreCase defaults to false (mask bit 2). */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if (!ignoreCase) {
            return text.toString().contains(other);
        }
        String value = text.toString();
        String part = other.toString();
        for (int at = 0; at + part.length() <= value.length(); at++) {
            if (value.regionMatches(true, at, part, 0, part.length())) {
                return true;
            }
        }
        return false;
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || isBlank(text);
    }

    /** Equality of two strings, both null counting as equal. */
    public static boolean textMatches(String first, String second, boolean ignoreCase) {
        if (first == null) {
            return second == null;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    /** Splits text at each delimiter; ignoreCase defaults to false (mask bit 2), limit to 0, no limit (mask bit 4). */
    public static java.util.List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return kotlin.text.StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
