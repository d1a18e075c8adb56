/*
 * An empty class with no fields or methods.
 */
package app.gesture;

public class GestureHelper {
}
