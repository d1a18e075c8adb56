package app.maintenance;

import rx.FragmentStateTracker;

/**
 * Emits the host-resume state (bit 5) of the tracker without repeats, skipping the first value.
 * Kind 1 is the one FragmentStateTracker builds (its owner is the tracker); the class has no other
 * kind that any caller names.
 */
public final class HostStateSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object owner;

    public HostStateSupplier(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((FragmentStateTracker) owner).observe(FragmentStateTracker.HOST_FLAG).distinctUntilChanged().skip(1);
    }
}
