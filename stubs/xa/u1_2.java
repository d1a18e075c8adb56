// Stand-in for the measurement library's flag holder (xa, obfuscated, not served here): loads the registry once.
package xa;

public final class u1_2 {
    public static final t1_2 b = new t1_2();
}
