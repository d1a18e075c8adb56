/*
 * Stores integer values under string keys in pages, with at most 256 values per page and at most
 * 256 pages. A key that already has a page is handled under the shared read lock, and only a key's
 * first arrival takes the exclusive write lock to create its page. Every value that is rejected,
 * whether because its page or the map is full, increments overflowCount.
 */
package app.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class PageCache {

    public static class Page {
        public final List<Integer> values = new ArrayList<>(1);

        public Page(int type, String key, int max, int sizeThreshold, int maxPageCount) {}

        /**
         * Synchronized because loadPage calls it under the shared read lock, where several threads
         * can append to the same page at once. Once 256 values are held, it stores nothing and
         * returns false.
         */
        public synchronized boolean append(int type, String key, int height, int width, int maxPageCount, int sizeThreshold) {
            if (values.size() >= 256) return false;
            values.add(height);
            return true;
        }
    }

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(false);
    public Map<String, Page> pages = new HashMap<>();

    public AtomicInteger overflowCount = new AtomicInteger();

    public PageCache() {
        new ArrayList<>();
    }

    public final void loadPage(int type, String key, int height, int sizeThreshold, int maxPageCount, int left) {
        boolean handled = false;
        lock.readLock().lock();
        try {
            Page page = pages.get(key);
            if (page != null) {
                handled = true;
                if (!page.append(type, key, height, sizeThreshold, maxPageCount, left)) {
                    overflowCount.incrementAndGet();
                }
            }
        } finally {
            lock.readLock().unlock();
        }
        if (handled) return;
        lock.writeLock().lock();
        try {
            // The key is looked up again because another thread may have created its page between
            // the read lock being released and the write lock being taken. Without this check, a
            // second page would replace the first.
            Page page = pages.get(key);
            if (page == null) {
                if (pages.size() >= 256) {
                    overflowCount.incrementAndGet();
                    return;
                }
                page = new Page(type, key, sizeThreshold, maxPageCount, left);
                pages.put(key, page);
            }
            if (!page.append(type, key, height, sizeThreshold, maxPageCount, left)) {
                overflowCount.incrementAndGet();
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}
