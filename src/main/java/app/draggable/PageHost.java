/*
 * Declares an empty generic interface, parameterized by T, without methods.
 */
package app.draggable;

public interface PageHost<T> {}
