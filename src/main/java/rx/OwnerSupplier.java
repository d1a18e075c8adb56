/*
 * Lazy factory behind FragmentStateTracker's parentState. It builds the tracker's HOST_FLAG
 * stream, the resume chain of the fragment and its ancestors, and drops consecutive repeats.
 */
package rx;

public final class OwnerSupplier implements kotlin.jvm.functions.Function0 {

    public final FragmentStateTracker owner;

    @Override
    public final Object invoke() {
        return this.owner.observe(FragmentStateTracker.HOST_FLAG).distinctUntilChanged();
    }

    public OwnerSupplier(FragmentStateTracker fragmentStateTracker) {
        this.owner = fragmentStateTracker;
    }
}
