package com.kwai.network.core;

/**
 * Thrown by ProtoInputStream when the bytes are not a well-formed protocol buffer message.
 */
public class ProtoParseException extends RuntimeException {
    public ProtoParseException(String message) {
        super(message);
    }
}
