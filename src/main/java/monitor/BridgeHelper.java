package monitor;

import java.util.Collection;

/**
 * Emptiness checks for arrays and collections (null counts as empty).
 */
public final class BridgeHelper {

    private BridgeHelper() {
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
