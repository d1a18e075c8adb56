/*
 * A Runnable that keeps its target only weakly and runs the subclass's doWork, discarding every
 * Throwable it throws, including Errors.
 */
package app.util7;

import java.lang.ref.WeakReference;

/**
 * 持有弱引用的runnable，执行时不向外抛出异常
 */
public abstract class WeakRunnable<T> implements Runnable {
    public WeakReference<T> targetRef;

    public WeakRunnable(T target) {
        targetRef = new WeakReference<>(target);
    }

    public abstract void doWork();

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Throwable e) {
            //如果出现异常不再向外抛
        }
    }

}
