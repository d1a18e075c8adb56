/*
 * A transport for payloads of type T; it declares no methods.
 */
package app.transport.event;

public interface Transport<T> {

}
