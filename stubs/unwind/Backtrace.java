// Stand-in for the maker's native unwinder (unwind, not served): a thread's native frames, top first.
package unwind;

/**
 * Native frames of one thread, top first, as text.
 */
public class Backtrace {
    public final String[] frames;

    public Backtrace(String[] frames) {
        this.frames = frames;
    }
}
