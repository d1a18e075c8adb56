/*
 * Creates a named Transport for payload type T from an Encoding and a Transformer.
 */
package app.transport.event;

import app.bundle.Transformer;

public interface TransportFactory {
    <T> Transport<T> create(String name, Class<T> payloadType, Encoding encoding, Transformer transformer);
}
