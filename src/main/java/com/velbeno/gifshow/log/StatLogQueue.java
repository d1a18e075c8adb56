package com.velbeno.gifshow.log;

import java.util.ArrayList;
import java.util.List;

import proto.StatPackage;

/**
 * The stat log queue: packages wait here until the log uploader takes them.
 */
public final class StatLogQueue {

    public static final StatLogQueue INSTANCE = new StatLogQueue();

    private static final int MAX_PENDING = 200;

    private final List<StatPackage> mPending = new ArrayList<>();

    private StatLogQueue() {
    }

    /** Queues a stat package; the oldest is dropped when the queue is full. */
    public synchronized void add(StatPackage statPackage) {
        if (mPending.size() == MAX_PENDING) {
            mPending.remove(0);
        }
        mPending.add(statPackage);
    }

    /** Takes every queued package. */
    public synchronized List<StatPackage> drain() {
        List<StatPackage> packages = new ArrayList<>(mPending);
        mPending.clear();
        return packages;
    }
}
