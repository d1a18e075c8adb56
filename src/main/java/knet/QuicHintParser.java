package knet;

/**
 * Reads a hint written as "host:port:alternatePort" or "host:port:alternatePort:extra".
 */
public final class QuicHintParser {

    private QuicHintParser() {
    }

    /** Throws IllegalArgumentException for any other form, NumberFormatException for a bad port. */
    public static QuicHint parse(String text) {
        String[] parts = text.split(":", 4);
        if (parts.length < 3 || parts[0].isEmpty()) {
            throw new IllegalArgumentException("bad quic hint: " + text);
        }
        return new QuicHint(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
                parts.length == 4 ? parts[3] : null);
    }
}
