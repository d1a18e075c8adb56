/*
 * Supplies a value of type T on each get call.
 */
package app.inject;

public interface Provider<T> {
    T get();
}
