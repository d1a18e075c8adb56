/*
 * Declares an empty class with no fields or methods.
 */
package app.image3;

public class EmptyPlaceholder {
}
