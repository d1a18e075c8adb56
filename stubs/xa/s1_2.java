// Stand-in for the measurement library's flag supplier (xa, obfuscated, not served here): hands out one value.
package xa;

public interface s1_2<T> {
    T zza();
}
