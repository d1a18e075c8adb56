package com.kwai.network.core;

/**
 * What a ResultTask ended with: its value, or the exception that stopped it.
 */
public final class TaskResult {
    public final Object value;
    public final Throwable exception;

    public TaskResult(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }
}
