/*
 * Concrete route trace that only wraps an immutable list given at construction. Equality compares
 * that list with the list of any RouteTraceBase, so it matches other implementations by content.
 */
package app.logevent;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class TransferableRouteTrace extends RouteTraceBase {
    public final ImmutableList<ImmutableMap<String, com.google.gson.JsonElement>> userRouteTrace;

    @Override
    public ImmutableList<ImmutableMap<String, com.google.gson.JsonElement>> getRouteTrace() {
        return this.userRouteTrace;
    }

    @Override
    public String toString() {
        return "Transferable{" + "userRouteTrace=" + this.userRouteTrace + "}";
    }

    /**
     * Unlike the other side's class, only getRouteTrace is compared, so a different RouteTraceBase
     * subclass holding an equal list counts as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof RouteTraceBase) {
            final RouteTraceBase other = (RouteTraceBase)o;
            if (this.userRouteTrace == null) {
                return other.getRouteTrace() == null;
            }
            return this.userRouteTrace.equals(other.getRouteTrace());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hash is 1000003 XOR the list hash, so a null list hashes to 1000003 and an empty list to
        // 1000003 XOR the empty list's hash.
        int seed = 1 * 1000003;
        int traceHash = this.userRouteTrace == null ? 0 : this.userRouteTrace.hashCode();
        return seed ^ traceHash;
    }

    public TransferableRouteTrace(ImmutableList<ImmutableMap<String, com.google.gson.JsonElement>> userRouteTrace) {
        this.userRouteTrace = userRouteTrace;
    }
}
