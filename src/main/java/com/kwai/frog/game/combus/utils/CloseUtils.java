package com.kwai.frog.game.combus.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams and readers without letting a failure escape.
 */
public final class CloseUtils {

    private CloseUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing to do: the stream is being dropped
        }
    }
}
