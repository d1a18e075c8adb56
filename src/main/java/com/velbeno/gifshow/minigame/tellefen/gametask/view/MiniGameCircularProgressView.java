/*
 * Draws a ring in two layers: a full background circle in one color, and over it an arc in a
 * second color whose sweep comes from a progress fraction. Each setter stores its value and calls
 * invalidate only when the value changed. onDraw sets up the one shared Paint twice per frame,
 * first for the background and then for the progress arc, so the order of those calls decides
 * which color ends up on top.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torrotra.snaplaycoin.R;

import app.util7.ActivityContentHelper;
import app.util7.ResourceUtils;

public class MiniGameCircularProgressView extends View {
    public final Paint paint = new Paint();

    public final RectF rect = new RectF();

    /**
     * Fraction of the ring to fill: onDraw multiplies it by 360, so 0.25 sweeps 90 degrees; values
     * above 1 are passed through as they are.
     */
    public float progress = 0;

    public int color = ActivityContentHelper.getColor(R.color.a_d);

    public int progressBgColor = ActivityContentHelper.getColor(R.color.ac6);

    /**
     * Stroke width in pixels, also used in onDraw as the inset of the drawing rectangle on every
     * side.
     */
    public int strokeWidth = ResourceUtils.getPixelSize(R.dimen.rz);

    public MiniGameCircularProgressView(Context context) {
        super(context);

    }

    public MiniGameCircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniGameCircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Applies the given color and the round-capped stroke style to the shared paint; it uses the
     * parameter, not the color field, so onDraw can pass either color.
     */
    public final void setPaintColor(int color) {
        paint.setColor(color);
        paint.setDither(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        if (this.color == color) {
            return;
        }
        this.color = color;
        invalidate();
    }

    /**
     * The exact float comparison skips a redraw only when the very same value is set again.
     */
    public void setProgress(float progress) {
        if (this.progress == progress)
            return;
        this.progress = progress;
        invalidate();
    }

    public void setProgressBgColor(int progressBgColor) {
        if (this.progressBgColor == progressBgColor) {
            return;
        }
        this.progressBgColor = progressBgColor;
        invalidate();
    }


    public void setStrokeWidth(int strokeWidth) {
        if (this.strokeWidth == strokeWidth) {
            return;
        }
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the stroke width keeps the stroke inside the view; for example, a 100 px
        // square with stroke 6 gets a rect from 6 to 94 on both axes.
        rect.left = rect.top = strokeWidth;
        rect.right = getWidth() - strokeWidth;
        rect.bottom = getHeight() - strokeWidth;
        setPaintColor(progressBgColor);
        // The background ring is drawn first so that the progress arc drawn next lands over it.
        canvas.drawArc(rect, 0, 360, false, paint);
        setPaintColor(color);
        // Starts at -90 degrees, the top of the circle, and a positive sweep runs clockwise, so a
        // progress of 0.5 draws the right half down to the bottom.
        canvas.drawArc(rect, -90, progress * 360, false, paint);
    }
}
