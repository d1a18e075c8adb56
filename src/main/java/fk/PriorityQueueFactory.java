/*
 * Gives a new priority queue ordered by the stored comparator on each create call. Each queue
 * starts with room for four elements and grows as needed.
 */
package fk;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Queue;

public final class PriorityQueueFactory<V> implements QueueFactory<V>
{
    private static final int DEFAULT_INITIAL_CAPACITY = 4;

    public final Comparator<V> comparator;

    public PriorityQueueFactory(Comparator<V> comparator)
    {
        this.comparator = comparator;
    }

    @Override
    public Queue<V> create()
    {
        return new PriorityQueue<>(DEFAULT_INITIAL_CAPACITY, comparator);
    }
}
