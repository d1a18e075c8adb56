package com.velbeno.gifshow.recycler;

/**
 * A step in a list screen's life, as its subject emits it: 1 resume, 2 page unselected, 3 page
 * selected, 4 pause, 5 destroy, 6 refresh state changed.
 */
public final class LifecycleEvent {
    public final int type;

    public LifecycleEvent(int type) {
        this.type = type;
    }
}
