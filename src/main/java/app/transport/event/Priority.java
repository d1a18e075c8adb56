/*
 * Priority levels carried by a TransportEvent.
 */
package app.transport.event;

public enum Priority {

    DEFAULT,
    VERY_LOW,
    HIGHEST
}
