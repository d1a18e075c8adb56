/*
 * Image view that draws its image with rounded corners. The image is painted into an offscreen
 * layer, then a shape is drawn over it with a Porter-Duff mode so that only pixels inside a
 * rounded rectangle remain. One radius from XML applies to every corner. onSizeChanged keeps the
 * bounds rectangle equal to the view size, and onDraw uses it for both the layer and the shape.
 */
package com.velbeno.gifshow.minigame.base.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;

import com.kuaishou.ax2c.ViewAttrs;

import viewattrs.KeyPrefixer;

import com.torrotra.snaplaycoin.R;

import java.util.Arrays;

public class ZtRoundImageView extends ZtGameImageView {
    /**
     * Eight values, an x and a y radius for each corner, in the layout Path.addRoundRect expects.
     */
    public final float[] cornerRadii;
    /**
     * Stays at zero size until the first onSizeChanged.
     */
    public final RectF bounds;
    public final Paint paint;
    public final Path clipPath;
    public final Xfermode xfermode;
    /**
     * Created only above API 27; its null value on older versions selects the other drawing
     * branch.
     */
    public Path maskPath;
    /**
     * Radius in pixels; it defaults to 0, which gives square corners.
     */
    public int cornerRadius;

    public ZtRoundImageView(Context context) {
        this(context, null);
    }

    public ZtRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZtRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZtRoundImageView, 0, 0);
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            // getIndex returns a position in the styleable array, so 0 selects its first attribute
            // and all others are ignored.
            if (attr == 0) {
                cornerRadius = a.getDimensionPixelSize(attr, cornerRadius);
            }
        }

        a.recycle();

        cornerRadii = new float[8];
        bounds = new RectF();
        paint = new Paint();
        clipPath = new Path();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            maskPath = new Path();
        }

        // Runs after the attribute loop; for example, a radius of 16 px sets all eight entries to
        // 16.0.
        Arrays.fill(cornerRadii, cornerRadius);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0.0f, 0.0f, (float)w, (float)h);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // addRect and op add to the path, so it is cleared each frame to stop shapes piling up.
        if (maskPath != null) {
            maskPath.reset();
        }
        // The offscreen layer confines the transfer mode to this view's own pixels; canvas.restore
        // composites the result.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);

        super.onDraw(canvas);

        paint.reset();
        clipPath.reset();

        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CCW);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);
        // DST_IN keeps the image only where the rounded rectangle is drawn.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            canvas.drawPath(clipPath, paint);
        } else if (maskPath != null) {
            maskPath.addRect(bounds, Path.Direction.CCW);
            // The full rectangle minus the rounded one leaves just the four corner regions, which
            // DST_OUT then erases.
            maskPath.op(clipPath, Path.Op.DIFFERENCE);
            canvas.drawPath(maskPath, paint);
        }

        // The transfer mode is cleared before restore, so the shared paint carries no mode outside
        // onDraw.
        paint.setXfermode(null);
        canvas.restore();
    }

    @Override
    public void setAttrs(ViewAttrs... attrs) {
        KeyPrefixer.apply(this, attrs);
    }
}
