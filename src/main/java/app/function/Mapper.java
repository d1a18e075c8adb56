/*
 * Declares a generic interface over types T and R with no methods.
 */
package app.function;

public interface Mapper<T, R> {
}
