package viewid;

import java.util.HashMap;
import java.util.Map;

/**
 * The view ids the injected presenters look up, by id, with the name each was declared under.
 */
public final class ViewIdRegistry {
    public static final Map<Integer, String> mViewIds = new HashMap<>();

    private ViewIdRegistry() {
    }
}
