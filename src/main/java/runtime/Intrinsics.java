package runtime;

/**
 * Equality as compiled Kotlin code checks it: two nulls are equal, otherwise equals decides.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean d(Object first, Object second) {
        return areEqual(first, second);
    }
}
