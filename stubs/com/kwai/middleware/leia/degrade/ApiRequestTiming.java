// Stand-in for the maker's middleware "leia" request timing tag (outside code, no registry serves it).
package com.kwai.middleware.leia.degrade;

/**
 * Timing tag attached to a request; it marks when the request was started.
 */
public class ApiRequestTiming {
    public final long mStartTimeMs = System.currentTimeMillis();
}
