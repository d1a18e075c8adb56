package callbacks;

import app.cleanup3.DiskCleaner;

/**
 * Clean callback that carries the result a disk clean marks when it has run.
 */
public class CleanCallbackImpl implements DiskCleaner.CleanCallback {
    public final Object result;

    public CleanCallbackImpl(Object result) {
        this.result = result;
    }
}
