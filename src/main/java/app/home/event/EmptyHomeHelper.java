/*
 * Declares a final class with no members in this package.
 */
package app.home.event;

public final class EmptyHomeHelper {}
