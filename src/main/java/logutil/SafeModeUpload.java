package logutil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Allows one safe-mode upload at a time.
 */
public final class SafeModeUpload {
    public static final AtomicBoolean running = new AtomicBoolean(false);

    private SafeModeUpload() {
    }
}
