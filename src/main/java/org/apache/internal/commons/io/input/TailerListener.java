package org.apache.internal.commons.io.input;

import tailer.Tailer;

/**
 * Receives Tailer events: setup, missing file, rotation, each line read, and errors.
 */
public interface TailerListener {

    public void init(Tailer tailer);

    public void fileNotFound();

    public void fileRotated();

    public void handle(String line);

    /**
     * Handles an Exception .
     * @param ex
     *            the exception to handle
     */
    public void handle(Exception ex);

}
