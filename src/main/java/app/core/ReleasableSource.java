package app.core;

/**
 * A reference-counted hold on something the system lends out (a wake lock's kind): each release
 * counts one holder down and the last lets it go. A timeout that finds it still held forces it
 * free (ReleaseTimeoutTask), under lock.
 */
public abstract class ReleasableSource {
    public final Object lock = new Object();
    public final String tag;
    public int refCount;

    protected ReleasableSource(String tag) {
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return refCount > 0;
        }
    }

    /** Drops one holder (flags are the platform's release flags); the last one lets the source go. */
    public void release(int flags) {
        synchronized (lock) {
            if (refCount > 0 && --refCount == 0) {
                onRelease(flags);
            }
        }
    }

    /** Told before a timeout releases the source; nothing by default. */
    public void onForceRelease() {
    }

    /** Lets the source go. */
    protected abstract void onRelease(int flags);
}
