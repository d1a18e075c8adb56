/*
 * Empty callback type passed through PageEventFilter.accept; it declares no members.
 */
package com.kwai.middleware.azeroth.logger;

public interface PageEventCallback {
}
