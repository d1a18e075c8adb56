package app.safemode;

import rx.FragmentStateTracker;

/**
 * Emits the ancestors' visibility (bit 3) of the tracker without repeats. Kind 1 is the one
 * FragmentStateTracker builds (its owner is the tracker); the class has no other kind that any
 * caller names.
 */
public final class PageStateSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object owner;

    public PageStateSupplier(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((FragmentStateTracker) owner).observe(FragmentStateTracker.PARENT_FLAG).distinctUntilChanged();
    }
}
