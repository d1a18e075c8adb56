package com.velbeno.gifshow.config;

/**
 * Posted when the startup config request fails; carries the failure.
 */
public final class StartUpRequestFailEvent {

    private final Throwable throwable;

    public StartUpRequestFailEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }
}
