package settings;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Names of the ANR monitor's own threads, which the other-thread sampler never tracks.
 */
public final class ThreadNameFilter {
    public static final Set<String> names = Collections.synchronizedSet(new HashSet<>());

    static {
        names.add("AnrCheckTime");
        names.add("AnrStackSample");
        names.add("AnrOtherSample");
    }

    private ThreadNameFilter() {
    }
}
