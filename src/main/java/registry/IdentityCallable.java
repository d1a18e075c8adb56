package registry;

/**
 * A call that may be made again with the process's own binder identity.
 */
public interface IdentityCallable {
    Object call();
}
