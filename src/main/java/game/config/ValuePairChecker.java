/*
 * Predicate over a name and namespace pair, returning a boolean.
 */
package game.config;

public interface ValuePairChecker {
    boolean check(String name, String namespace);
}
