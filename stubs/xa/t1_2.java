// Stand-in for the measurement library's flag registry (xa, obfuscated, not served here): the flags' default values.
package xa;

public final class t1_2 {
    /** No flag store is reachable here, so every flag reads its default. */
    public boolean isOverridden(String name) {
        return false;
    }
}
