/*
 * Plain mutable holder for an integer width and height, with no validation or behavior.
 */
package app.geometry;

public class Size {
    public int width;
    public int height;
}
