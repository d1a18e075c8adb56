package stringutil;

/**
 * Appends several parts to a builder in order.
 */
public final class KeyPrefixer {

    private KeyPrefixer() {
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
