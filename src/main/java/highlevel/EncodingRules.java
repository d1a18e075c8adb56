package highlevel;

/**
 * The rules shared by the Data Matrix modes: which mode the next chars call for, and the error for a
 * char that a mode can't hold. Modes: 0 ASCII, 4 EDIFACT.
 */
public final class EncodingRules {

    private EncodingRules() {
    }

    public static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + "0000".substring(0, 4 - hex.length()) + hex + ')');
    }

    /**
     * Stays in currentMode while the next four chars (or all that are left, at least one) are in
     * the EDIFACT range 32..94; otherwise ASCII (0).
     */
    public static int lookAhead(CharSequence message, int position, int currentMode) {
        int end = Math.min(message.length(), position + 4);
        if (position >= end) {
            return 0;
        }
        for (int i = position; i < end; i++) {
            char c = message.charAt(i);
            if (c < 32 || c > 94) {
                return 0;
            }
        }
        return currentMode;
    }
}
