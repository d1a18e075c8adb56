// Stand-in for the Kotlin runtime's equality helper (z4, obfuscated): null-safe equals.
package z4;

public final class a_2 {
    private a_2() {
    }

    public static boolean b(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
