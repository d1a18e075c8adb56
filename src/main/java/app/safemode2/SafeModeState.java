/*
 * Holds a static INSTANCE field that the reporter reads; its value here is null.
 */
package app.safemode2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SafeModeState {
    public static final SafeModeState INSTANCE = null;

    static {
        new AtomicBoolean(false);
    }
}
