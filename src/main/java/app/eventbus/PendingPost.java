/*
 * Wraps an event with the subscription that should receive it, as a node of a singly linked queue,
 * and reuses nodes through one shared static pool. obtain takes the last pooled node and resets
 * all three fields on it, and it allocates a new node only when the pool is empty.
 */
package app.eventbus;

import java.util.ArrayList;
import java.util.List;

public final class PendingPost {
    /**
     * Shared by every caller and guarded by synchronizing on the list itself.
     */
    public final static List<PendingPost> pendingPostPool = new ArrayList<PendingPost>();

    public Object event;
    public Subscription subscription;
    public PendingPost next;

    public PendingPost(Object event, Subscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    public static PendingPost obtain(Subscription subscription, Object event) {
        List<PendingPost> pool = pendingPostPool;
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Removing from the end means no elements shift. next is cleared so that a reused
                // node doesn't carry an old chain into a new queue.
                PendingPost pendingPost = pool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        // The allocation sits outside the lock because it touches no shared state.
        return new PendingPost(event, subscription);
    }
}
