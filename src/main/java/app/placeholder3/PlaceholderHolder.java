/*
 * Empty class with no fields, methods or behavior.
 */
package app.placeholder3;

public class PlaceholderHolder {
}
