package catcher;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Catches the exceptions that reach the main looper in the main process and counts them; made
 * once, by the create stage.
 */
public final class ExceptionCatcher {
    public final AtomicInteger caught = new AtomicInteger();
}
