// Stand-in for the perf SDK's page monitor (maker's fluency SDK, not served): keeps the request ends it is told.
package com.kwai.performance.fluency.page.monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last request ends and failures it is told (url, times, code), for the pages that made
 * them.
 */
public final class PageMonitor {

    public static final PageMonitor INSTANCE = new PageMonitor();

    private static final int MAX = 100;

    private final List<String> mRecords = new ArrayList<>();

    private PageMonitor() {
    }

    public void trackPageRequestEnd(String url, long start, long end, Long requestEnd, Long responseStart) {
        add("end " + url + " " + start + ".." + end);
    }

    public void trackPageRequestFail(String url, Integer errorCode, String errorMessage) {
        add("fail " + url + " " + errorCode + " " + errorMessage);
    }

    public synchronized List<String> records() {
        return new ArrayList<>(mRecords);
    }

    private synchronized void add(String record) {
        if (mRecords.size() == MAX) {
            mRecords.remove(0);
        }
        mRecords.add(record);
    }
}
