/*
 * Lets callers choose which queue implementation each new queue uses.
 */
package fk;

import java.util.Queue;

public interface QueueFactory<V>
{
    Queue<V> create();
}
