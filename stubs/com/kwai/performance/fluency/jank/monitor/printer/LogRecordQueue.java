// Stand-in for the maker's APM jank monitor's message printer (com.kwai.performance.fluency.jank.monitor.printer, not served here): the queue of main-thread message records a jank is cut from.
package com.kwai.performance.fluency.jank.monitor.printer;

/**
 * The latest main-thread message records; a jank record keeps the packed ones that fell inside it.
 */
public final class LogRecordQueue {

    /** One packed main-thread message record. */
    public static final class PackedRecord {
    }

    private LogRecordQueue() {
    }
}
