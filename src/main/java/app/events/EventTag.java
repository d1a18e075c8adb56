/*
 * Declares an empty marker interface with no methods.
 */
package app.events;

public interface EventTag {}
