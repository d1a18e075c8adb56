/*
 * Single boolean test on a string, usable as a lambda target.
 */
package app.task;

public interface StringPredicate {
    public boolean matches(String str);
}
