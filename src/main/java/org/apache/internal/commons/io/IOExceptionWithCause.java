/*
 * Wraps another throwable as an IOException so it can be thrown where only I/O errors are
 * declared, and keeps the cause chain.
 */
package org.apache.internal.commons.io;

import java.io.IOException;

/**
 * An IOException that carries its cause.
 */
public class IOExceptionWithCause extends IOException {
    private static final long serialVersionUID = 1L;

    public IOExceptionWithCause(String message, Throwable cause) {
        super(message, cause);
    }

    public IOExceptionWithCause(Throwable cause) {
        super(cause);
    }
}
