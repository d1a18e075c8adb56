/*
 * Predicate over a namespace and method name pair, returning a boolean.
 */
package game.config;

public interface BridgeNameFilter {
    boolean check(String namespace, String methodName);
}
