package diff;

/**
 * An item a list can compare by content, beyond identity, when it works out what changed.
 */
public interface ContentEquatable {

    boolean contentEquals(Object object);
}
