package hostpolicy;

import hosts.HostType;

/**
 * Decides whether a kind of host may be upgraded to its HTTPS variant.
 */
public interface HostPredicate {
    boolean accept(HostType type);
}
