// Stand-in for the maker's crash hook library (crashhook, not served here): a hook that can wrap a framework class.
package crashhook;

/**
 * Hooks the methods of one class (the window tracker hands it ViewRootImpl's traversal runnable).
 */
public interface ClassHook {
    void hookClass(Class<?> cls);
}
