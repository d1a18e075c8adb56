package threadinfo;

/**
 * A thread that the main thread waits on for a lock: the main thread's dispatch and idle tokens
 * when the wait was seen, so the entry is dropped once the main thread has moved on.
 */
public class LockWaitState {
    public long dispatchToken;
    public long idleToken;
}
