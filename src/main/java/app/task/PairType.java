/*
 * Method-free interface with two type parameters that carries only type information.
 */
package app.task;

public interface PairType<T1, T2> {
}
