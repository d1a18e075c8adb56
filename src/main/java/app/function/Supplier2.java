/*
 * Declares a no-argument producer whose get returns a value of type T.
 */
package app.function;

public interface Supplier2<T> {

    T get();
}
