package flags;

/**
 * The store of the flags' defaults; FlagDefaults holds the one instance.
 */
public final class FlagStore {
}
