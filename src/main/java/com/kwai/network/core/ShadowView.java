package com.kwai.network.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Draws its shadow into a background bitmap. setShadow reserves padding so the blur and offset fit
 * inside the view.
 */
public class ShadowView extends View {

    public final Path path;
    public final Paint paint;
    public boolean shadowChanged;
    public boolean invalidateOnSizeChanged;
    public LayerTransform shadow;

    public ShadowView(Context context) {
        super(context);
        this.path = new Path();
        this.paint = new Paint();
        this.shadowChanged = false;
        this.invalidateOnSizeChanged = true;
        this.shadow = new LayerTransform();
        initPaint();
    }

    /**
     * Uses dx only. For example, dx -4 with radius 8 gives 12.
     */
    public static int getShadowPadding(LayerTransform layerTransform) {
        return Math.abs(layerTransform.dx) + layerTransform.radius;
    }

    public final void initPaint() {
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
    }

    // Draws the shadow shape into a bitmap and sets it as the background.
    public final void updateShadow(int i, int i2) {
        LayerTransform layerTransform = this.shadow;
        ShapeParams shapeParams = layerTransform.shape;
        float f = layerTransform.radius;
        float f2 = layerTransform.dx;
        float f3 = layerTransform.dy;
        int i3 = layerTransform.color;
        // Width and height must be positive for createBitmap. ARGB_8888 keeps the shadow color in
        // the bitmap.
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // The rect is inset by radius on every side, then by |dy| top and bottom and |dx| left and
        // right. It stays centred, and setShadowLayer applies the offset. Example: 100x60, radius
        // 8, dx 4, dy -2 gives (12,10)-(88,50).
        RectF rectF = new RectF(f, f, i - f, i2 - f);
        if (f3 > 0.0f) {
            rectF.top += f3;
            rectF.bottom -= f3;
        } else if (f3 < 0.0f) {
            rectF.top += Math.abs(f3);
            rectF.bottom -= Math.abs(f3);
        }
        if (f2 > 0.0f) {
            rectF.left += f2;
            rectF.right -= f2;
        } else if (f2 < 0.0f) {
            rectF.left += Math.abs(f2);
            rectF.right -= Math.abs(f2);
        }
        // A transparent fill means only the shadow layer appears, not the shape itself.
        this.paint.setColor(0);
        // The shadow layer is skipped in the layout editor preview.
        if (!isInEditMode()) {
            this.paint.setShadowLayer(f, f2, f3, i3);
        }
        Path path = this.path;
        float f4 = shapeParams.topLeft;
        float f5 = shapeParams.topRight;
        float f6 = shapeParams.bottomRight;
        float f7 = shapeParams.bottomLeft;
        path.reset();
        // Radii go in x,y pairs per corner, clockwise from top-left.
        path.addRoundRect(rectF, new float[]{f4, f4, f5, f5, f6, f6, f7, f7}, Path.Direction.CW);
        canvas.drawPath(this.path, this.paint);
        setBackground(new BitmapDrawable(getResources(), createBitmap));
    }

    public void setInvalidateShadowOnSizeChanged(boolean z) {
        this.invalidateOnSizeChanged = z;
    }

    /**
     * Padding is |dx|+radius horizontally and |dy|+radius vertically. A null argument is ignored.
     * The flag makes the next layout redraw the bitmap.
     */
    public void setShadow(LayerTransform layerTransform) {
        if (layerTransform != null) {
            this.shadow = layerTransform;
            int abs = Math.abs(layerTransform.dx) + layerTransform.radius;
            int abs2 = Math.abs(layerTransform.dy) + layerTransform.radius;
            setPaddingRelative(abs, abs2, abs, abs2);
            this.shadowChanged = true;
            requestLayout();
            invalidate();
        }
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Redraws only once per shadow change. onSizeChanged clears the same flag.
        if (this.shadowChanged && i3 - i > 0 && i4 - i2 > 0) {
            this.shadowChanged = false;
            updateShadow(i3 - i, i4 - i2);
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Skips zero sizes. Redraws when there is no background yet, when redraw on resize is on,
        // or when a shadow change is pending.
        if (i > 0 && i2 > 0 && (getBackground() == null || this.invalidateOnSizeChanged || this.shadowChanged)) {
            this.shadowChanged = false;
            updateShadow(i, i2);
        }
    }
}
