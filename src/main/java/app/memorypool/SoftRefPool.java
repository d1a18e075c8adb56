/*
 * Keeps pooled values behind soft references so the garbage collector may reclaim them, and
 * recycles the holder entries through freePool so they need not be allocated again.
 */
package app.memorypool;

import references.SoftRefEntry;

import java.lang.ref.SoftReference;
import java.util.LinkedList;

public class SoftRefPool<V> extends PoolBase<V> {

    public LinkedList<SoftRefEntry<V>> freePool = new LinkedList<>();

    @Override
    public V get() {
        // Needs a non-empty queue: an empty one yields null, and the field read below then throws
        // NullPointerException.
        SoftRefEntry<V> poll = (SoftRefEntry<V>) this.queue.poll();
        SoftReference<V> ref = poll.primary; // 软引用
        // The value is read before the references are cleared; it is null if the collector already
        // reclaimed it.
        V v = ref == null ? null : ref.get();
        if (poll.primary != null) {
            poll.primary.clear();
            poll.primary = null;
        }
        if (poll.secondary != null) {
            poll.secondary.clear();
            poll.secondary = null;
        }
        if (poll.tertiary != null) {
            poll.tertiary.clear();
            poll.tertiary = null;
        }
        freePool.add(poll);
        return v;
    }

    @Override
    public void release(V value) {
        SoftRefEntry<V> poll = this.freePool.poll();
        if (poll == null) {
            poll = new SoftRefEntry<>();
        }
        // All three references point at the same value, and get returns the one held in primary.
        poll.primary = new SoftReference<>(value);
        poll.secondary = new SoftReference<>(value);
        poll.tertiary = new SoftReference<>(value);
        queue.add(poll);
    }

    public SoftRefPool(int i, int i2, int i3) {
        super(i, i2, i3, false);
    }
}
