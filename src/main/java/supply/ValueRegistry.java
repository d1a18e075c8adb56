package supply;

/**
 * A set of value suppliers.
 */
public final class ValueRegistry {
}
