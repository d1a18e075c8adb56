package util;

import java.util.ArrayDeque;

/**
 * Fixed-size ring of the newest entries: adding beyond the capacity drops the oldest one.
 */
public class RingBuffer<T> {

    private final int mCapacity;
    private final ArrayDeque<T> mEntries;

    public RingBuffer(int capacity) {
        mCapacity = capacity;
        mEntries = new ArrayDeque<>(capacity);
    }

    public synchronized void add(T entry) {
        if (mEntries.size() == mCapacity) {
            mEntries.pollFirst();
        }
        mEntries.addLast(entry);
    }

    /**
     * The kept entries, oldest first, e.g. "[a, b]".
     */
    @Override
    public synchronized String toString() {
        return mEntries.toString();
    }
}
