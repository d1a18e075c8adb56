// Stand-in for the maker's heap-trim library (hp, shrunk names; not served here): told the result of a trim.
package hp;

/**
 * Told the result of a heap trim.
 */
public interface TrimListener {
    void a(TrimResult info);
}
