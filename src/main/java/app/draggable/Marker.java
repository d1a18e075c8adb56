/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.draggable;

public interface Marker {}
