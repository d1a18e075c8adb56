/*
 * Runnable that force-releases a ReleasableSource still held when it runs. While holding the
 * source's lock it calls onForceRelease, and if the source is still held it sets refCount to one
 * and calls release once.
 */
package app.core;

public final class ReleaseTimeoutTask implements Runnable {
    public final ReleasableSource resource;

    public ReleaseTimeoutTask(ReleasableSource releaseResource) {
        resource = releaseResource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReleasableSource source = resource;
        synchronized (source.lock) {
            if (source.isHeld()) {
                String.valueOf(source.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                source.onForceRelease();
                // Still held after the timeout: drop to a single reference and release it.
                if (source.isHeld()) {
                    source.refCount = 1;
                    source.release(0);
                }
            }
        }
    }
}
