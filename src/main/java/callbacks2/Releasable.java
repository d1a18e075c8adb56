package callbacks2;

/**
 * Something a host can ask to let go of, or start over with, what it holds.
 */
public interface Releasable {
    void release();
}
