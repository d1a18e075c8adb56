/*
 * Groups values into one queue per key. Each queue is made on first use by the supplied factory,
 * and a value already in that key's queue is refused. Keys are held weakly, so a key's queue can
 * disappear once nothing else strongly references the key.
 */
package fk;

import java.util.Objects;
import java.util.Queue;
import java.util.WeakHashMap;

public class KeyedQueueCache<K, V>
{
    public final WeakHashMap<K, Queue<V>> queuesByKey = new WeakHashMap<>();
    public final QueueFactory<V> queueFactory;

    public KeyedQueueCache(QueueFactory<V> queueFactory)
    {
        this.queueFactory = queueFactory;
    }

    public boolean add(K key, V val)
    {
        Queue<V> queue = queuesByKey.get(key);
        if (queue == null)
        {
            queue = queueFactory.create();
            queuesByKey.put(key, queue);
        }

        // The duplicate test uses the queue's own contains, so a repeat returns false and leaves
        // the queue unchanged.
        if (queue.contains(val))
        {
            return false;
        }

        Objects.toString(key);
        Objects.toString(val);
        queue.add(val);

        return true;
    }

    public boolean remove(K key, V val)
    {
        Objects.toString(key);
        Objects.toString(val);
        Queue<V> queue = queuesByKey.get(key);
        return queue != null && queue.remove(val);
    }
}
