/*
 * Keeps pending posts in FIFO order as a linked list with head and tail pointers. offer links a
 * node at the tail and wakes threads waiting on this queue's monitor, and poll detaches the head
 * or returns null when empty. Both methods lock the queue instance.
 */
package app.eventbus;

public final class PendingPostQueue {
    public PendingPost head;
    public PendingPost tail;

    public synchronized void offer(PendingPost pendingPost) {
        if (tail != null) {
            tail.next = pendingPost;
            tail = pendingPost;
        } else if (head == null) {
            head = tail = pendingPost;
        } else {
            // The invariant is that head and tail are both null or both set, so a head with no
            // tail is rejected.
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    public synchronized PendingPost poll() {
        PendingPost pendingPost = head;
        if (head != null) {
            head = head.next;
            // Clearing tail when the last node leaves restores the both-null empty state, which
            // offer depends on.
            if (head == null) {
                tail = null;
            }
        }
        return pendingPost;
    }
}
