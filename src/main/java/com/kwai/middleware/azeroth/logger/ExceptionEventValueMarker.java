package com.kwai.middleware.azeroth.logger;

/**
 * Marks the generated constructor of a value class; callers pass null.
 */
public final class ExceptionEventValueMarker {
    private ExceptionEventValueMarker() {
    }
}
