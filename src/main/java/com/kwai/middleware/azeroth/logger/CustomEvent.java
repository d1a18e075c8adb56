package com.kwai.middleware.azeroth.logger;

/**
 * A custom key and value to log.
 */
public abstract class CustomEvent {
}
