/*
 * Adds drawing to the animation timing info: renders a numbered frame of a drawable onto a canvas,
 * reports intrinsic size, and takes bounds, alpha and a color filter before drawing.
 */
package app.animation2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public interface AnimationRenderer extends AnimationInfo {
    void clear();

    boolean drawFrame(Drawable drawable, Canvas canvas, int frameNumber);

    int getIntrinsicHeight();

    int getIntrinsicWidth();

    void setAlpha(int alpha);

    void setBounds(Rect rect);

    void setColorFilter(ColorFilter colorFilter);
}
