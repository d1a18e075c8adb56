package org.apache.internal.commons.io;

import java.io.File;
import java.io.IOException;

/**
 * Indicates a File error.
 *
 */
public class FileExistsException extends IOException {

    /** Use serialVersionUID for interoperability. */
    private static final long serialVersionUID = 1L;

    /**
     * Construct an <code>FileExistsException</code> with no
     * detail message.
     */
    public FileExistsException() {
        super();
    }

    /**
     * Construct an <code>FileExistsException</code> with
     * the specified detail message.
     *
     * @param message The error message
     */
    public FileExistsException(final String message) {
        // The message is passed to IOException unchanged.
        super(message);
    }

    /**
     * Construct an <code>FileExistsException</code> with
     * the specified detail message.
     *
     * @param file the file that exists
     */
    public FileExistsException(final File file) {
        // Built by string concatenation, so a null file yields "File null exists" rather than an
        // exception.
        super("File " + file + " exists");
    }
}
