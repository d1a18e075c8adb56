/*
 * Empty marker interface; it declares no members at all.
 */
package app.log.store;

public interface Marker {
}
