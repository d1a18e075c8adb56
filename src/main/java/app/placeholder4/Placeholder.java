/*
 * Declares a final class with no members.
 */
package app.placeholder4;

public final class Placeholder {
}
