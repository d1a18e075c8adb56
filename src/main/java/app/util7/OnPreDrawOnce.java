/*
 * One-shot pre-draw listener: on its first callback it unregisters itself and, if the flag is
 * still false, runs the action.
 */
package app.util7;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  @description 在下一次onPreDraw时移除自身，并且只执行一次action
 */

public class OnPreDrawOnce implements ViewTreeObserver.OnPreDrawListener {
    public final ViewTreeObserver observer;
    public final View view;
    /**
     * Can be shared across listeners so the action runs once for all of them.
     */
    public final AtomicBoolean firedFlag;
    public final Runnable action;

    public OnPreDrawOnce(ViewTreeObserver observer, View view, AtomicBoolean firedFlag, Runnable action) {
        this.observer = observer;
        this.view = view;
        this.firedFlag = firedFlag;
        this.action = action;
    }

    @Override
    public boolean onPreDraw() {
        // An observer can stop being alive after its view is attached, so removal falls back to
        // the view's current observer.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // 原子保护 确保线程安全 CAS
        if (firedFlag.compareAndSet(false, true)) {
            action.run();
            // Returning false cancels this draw pass; when the flag was already set, the draw
            // proceeds.
            return false;
        }
        return true;
    }
}
