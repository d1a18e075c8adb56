/*
 * Builds a value on demand and announces it. fetch makes a fresh value on every call and hands it
 * to exactly one callback. getCachedValue keeps the first non-null result and reuses it under the
 * instance lock.
 */
package lazy;

public abstract class Memoizer<T> {

    /**
     * Notified by fetch only when the created value is not itself a ValueCallback2; it may stay
     * null, in which case nobody is told.
     */
    public ValueCallback2<T> listener;

    public abstract T createValue();

    /**
     * Example: if createValue returns an object implementing ValueCallback2, that object receives
     * itself through onValue and listener is skipped. A null value fails the instanceof check, so
     * listener, when set, receives null.
     */
    public T fetch() {
        T value = createValue();
        if (value instanceof ValueCallback2) {
            ((ValueCallback2) value).onValue(value);
            return value;
        }

        if (listener != null) {
            listener.onValue(value);
        }
        return value;
    }

    /**
     * Written only under the lock in getCachedValue; direct reads of this public field are not
     * synchronized.
     */
    public T cachedValue;

    public final synchronized T getCachedValue() {
        // we only cache non-nullable values
        if (cachedValue == null) {
            // A null result is not stored, so the next call runs createValue and the callbacks
            // again.
            cachedValue = fetch();
        }
        return cachedValue;
    }
}
