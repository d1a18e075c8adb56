/*
 * In-memory queue of pending report items. Items are added straight to the concurrent queue. drain
 * removes up to max items in queue order and stops early when the queue runs dry, so a zero or
 * negative max returns an empty list.
 */
package com.kwai.network.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * @Description 上报内存队列</br>
 */
public class MemReportCache {

    public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();

    public synchronized List<Object> drain(int max) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < max; i++) {
            Object poll = queue.poll();
            if (poll == null) {
                break;
            }
            list.add(poll);
        }
        return list;
    }

    public synchronized void clear() {
        queue.clear();
    }

    public long size() {
        long size = queue.size();
        // Every call logs the count. ConcurrentLinkedQueue.size walks the whole queue, so the cost
        // grows with its length.
        AdLogger.log("MemReportCache", "size() = " + size);
        return size;
    }
}
