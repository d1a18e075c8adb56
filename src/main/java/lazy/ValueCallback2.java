/*
 * Single-method callback through which Memoizer.fetch hands over each created value.
 */
package lazy;

public interface ValueCallback2<T> {
    void onValue(T t);
}
