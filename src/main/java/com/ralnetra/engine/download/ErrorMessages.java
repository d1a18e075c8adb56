package com.ralnetra.engine.download;

/**
 * Failure texts for the game's callbacks: the given prefix followed by the exception's message.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String build(Throwable error, StringBuilder prefix) {
        return prefix.append(error.getMessage()).toString();
    }
}
