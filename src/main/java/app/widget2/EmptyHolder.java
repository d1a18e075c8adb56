/*
 * Declares a class with no fields or methods of its own.
 */
package app.widget2;

public class EmptyHolder {
}
