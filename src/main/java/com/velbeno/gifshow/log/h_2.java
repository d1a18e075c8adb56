package com.velbeno.gifshow.log;

import java.util.ArrayList;
import java.util.List;

import proto.StatPackage;

/**
 * The stat log queue the shrinker named h_2: packages wait here until the log uploader takes them.
 */
public final class h_2 {

    public static final h_2 a = new h_2();

    private static final int MAX_PENDING = 200;

    private final List<StatPackage> mPending = new ArrayList<>();

    private h_2() {
    }

    /** Queues a stat package; the oldest is dropped when the queue is full. */
    public synchronized void N(StatPackage statPackage) {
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
