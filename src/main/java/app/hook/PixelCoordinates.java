/*
 * Mutable value holder for a width and height, parallel x and y pixel arrays, and a start and end
 * point. The constructor rejects null arrays and stores the given array references as they are, so
 * later changes to those arrays show through.
 */
package app.hook;

import checks.NullChecks;

public final class PixelCoordinates {
    public int endX;
    public int endY;
    public int height;
    public int startX;
    public int startY;
    public int[] xPixels;
    public int[] yPixels;
    public int width;

    public PixelCoordinates(int width, int height, int[] xPixels, int[] yPixels, int startX, int startY,int endX,int endY) {
        NullChecks.checkParameterNotNull(xPixels, "xPixels");
        NullChecks.checkParameterNotNull(yPixels, "yPixels");
        this.width    = width;
        this.height    = height;
        this.xPixels = xPixels;
        this.yPixels = yPixels;
        this.startX  = startX;
        this.startY  = startY;
        this.endX    = endX;
        this.endY    = endY;

    }
}
