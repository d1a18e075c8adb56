/*
 * Declares an empty final class with no fields or methods.
 */
package app.api.pending;

public final class ReservedMarker {}
