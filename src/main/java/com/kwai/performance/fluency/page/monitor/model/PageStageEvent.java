package com.kwai.performance.fluency.page.monitor.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.hook.TimestampedEvent;

/**
 * One page's load, as the page monitor records it: its name and the moments reached, in order.
 */
public class PageStageEvent {
    public final String pageName;
    private final List<TimestampedEvent> mMoments = new CopyOnWriteArrayList<>();

    public PageStageEvent(String pageName) {
        this.pageName = pageName;
    }

    public List<TimestampedEvent> getMoments() {
        return mMoments;
    }
}
