/*
 * Generic mutable holder with a getter and setter for one value.
 */
package app.storage2;

public interface ValueHolder<T> {
    T get();

    void set(T value);
}
