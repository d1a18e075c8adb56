/*
 * Custom view that paints a blurred, offset rounded-rectangle shadow into a bitmap and installs it
 * as its own background. setShadow stores the LayerTransform, pads the view by the offset plus the
 * blur radius, sets shadowChanged and asks for a new layout. The bitmap is then rebuilt from the
 * view size by onSizeChanged or onLayout, whichever first sees a positive size with the flag set.
 * That call clears the flag, so one change draws one bitmap.
 */
package com.kwai.network.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class ShadowView extends View {

    public final Path path;
    public final Paint paint;
    /**
     * Set by setShadow and cleared by whichever of onSizeChanged or onLayout redraws the bitmap.
     */
    public boolean shadowChanged;
    /**
     * When false, a resize keeps the existing background bitmap unless none exists yet or the
     * shadow has changed.
     */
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
     * Gives the horizontal padding only. For example, dx -4 and radius 8 give 12.
     */
    public static int getShadowPadding(LayerTransform layerTransform) {
        return Math.abs(layerTransform.dx) + layerTransform.radius;
    }

    public final void initPaint() {
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
    }

    // Draws the shadow shape into a bitmap and sets it as the background.
    public final void updateShadow(int width, int height) {
        LayerTransform layerTransform = this.shadow;
        ShapeParams shapeParams = layerTransform.shape;
        float radius = layerTransform.radius;
        float dx = layerTransform.dx;
        float dy = layerTransform.dy;
        int color = layerTransform.color;
        // Width and height must be positive for createBitmap. ARGB_8888 keeps the shadow color in
        // the bitmap.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // The shape is inset by the blur radius on every side and then by the absolute offsets, so
        // the offset shadow plus its blur stays inside the bitmap. For example, width 100, height
        // 60, radius 8, dx 4 and dy -2 give left 12, top 10, right 88 and bottom 50.
        RectF rectF = new RectF(radius, radius, width - radius, height - radius);
        if (dy > 0.0f) {
            rectF.top += dy;
            rectF.bottom -= dy;
        } else if (dy < 0.0f) {
            rectF.top += Math.abs(dy);
            rectF.bottom -= Math.abs(dy);
        }
        if (dx > 0.0f) {
            rectF.left += dx;
            rectF.right -= dx;
        } else if (dx < 0.0f) {
            rectF.left += Math.abs(dx);
            rectF.right -= Math.abs(dx);
        }
        // Color 0 makes the filled shape itself transparent.
        this.paint.setColor(0);
        // The shadow layer is skipped in the layout editor preview.
        if (!isInEditMode()) {
            this.paint.setShadowLayer(radius, dx, dy, color);
        }
        Path path = this.path;
        float topLeft = shapeParams.topLeft;
        float topRight = shapeParams.topRight;
        float bottomRight = shapeParams.bottomRight;
        float bottomLeft = shapeParams.bottomLeft;
        // The path field is reused across calls, so it must be cleared first.
        path.reset();
        // Radii come as x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // with each corner using the same value on both axes.
        path.addRoundRect(rectF, new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        canvas.drawPath(this.path, this.paint);
        // Each call allocates a new bitmap the size of the view and replaces the background with
        // it.
        setBackground(new BitmapDrawable(getResources(), createBitmap));
    }

    public void setInvalidateShadowOnSizeChanged(boolean z) {
        this.invalidateOnSizeChanged = z;
    }

    /**
     * Null is ignored. For example, dx 3, dy -5 and radius 10 give start and end padding 13 and
     * top and bottom padding 15.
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

    /**
     * Returning 0 stops the background bitmap's size from raising the minimum used in measuring,
     * since the default consults the background.
     */
    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Draws only once the view has a positive size, and only if onSizeChanged has not already
        // used up the change.
        if (this.shadowChanged && right - left > 0 && bottom - top > 0) {
            this.shadowChanged = false;
            updateShadow(right - left, bottom - top);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Also draws when no background exists yet. Clearing the flag stops onLayout, which runs
        // after this in the same layout pass, from drawing again.
        if (width > 0 && height > 0 && (getBackground() == null || this.invalidateOnSizeChanged || this.shadowChanged)) {
            this.shadowChanged = false;
            updateShadow(width, height);
        }
    }
}
