/*
 * Draws a circular upload indicator. It shows a status icon centred in the view, a full background
 * ring, and a coloured arc whose sweep follows the progress clockwise from the top. onSizeChanged
 * fixes the centre and the ring's bounding square, which onDraw and drawStateIcon both read. The
 * icon depends on the progress and the UploadState given to setState, and the setters that change
 * the drawing call invalidate. Clicks are passed on to an optional OnClickCallback.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.AppUtils2;

import app.logging2.ProductLogger;
import app.util7.ActivityContentHelper;
import app.util7.DrawableConverter;

public class HomeUploadProgressBar extends ProgressBar {

    public enum UploadState {
        UPLOADING,     // 上传中，展示上传进度条
        FINISHED,       // 上传完成
        FAILED         // 上传失败，展示失败图标
    }

    /**
     * Rects and paints are fields that get refilled on size changes and draws rather than created
     * in onDraw.
     */
    public final RectF arcRect = new RectF();
    public final Rect iconSrcRect = new Rect();
    public final RectF iconDstRect = new RectF();

    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float centerX;
    public float centerY;
    /**
     * Field initialisers run after the superclass constructor, so getContext() is already
     * available here.
     */
    public float progressArcWidth = AppUtils2.dip2px(getContext(), 2.0f);
    public int progressArcColor = Color.parseColor("#fff2a670");
    public int progressArcBackgroundColor = Color.parseColor("#b3ffffff");

    public UploadState state = UploadState.UPLOADING;

    public OnClickCallback onClickCallback;

    public HomeUploadProgressBar(Context context) {
        this(context, null);
    }

    public HomeUploadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(progressArcWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a callback is set through setOnClickCallback.
                if (onClickCallback != null) {
                    onClickCallback.onClick();
                }
            }
        });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer halves: a 41-pixel width gives a centre of 20.
        centerX = w / 2;
        centerY = h / 2;
        ProductLogger.INSTANCE.error("HomeUploadProgressBar", "HomeUploadProgressBar", "onSizeChanged: mCenterX" + centerX);
        ProductLogger.INSTANCE.error("HomeUploadProgressBar", "HomeUploadProgressBar", "onSizeChanged: mCenterY" + centerY);
        ProductLogger.INSTANCE.error("HomeUploadProgressBar", "HomeUploadProgressBar", "onSizeChanged: mProgressArcWidth" + progressArcWidth);
        // The smaller half keeps the ring inside a non-square view, and insetting by half the
        // stroke keeps the stroke inside too. Example: 40x40 with a 4-pixel stroke gives a rect
        // from 2 to 38, and the stroke covers 0 to 40.
        float arcWidthAndHeight = Math.min(centerX, centerY);
        arcRect.top = centerY - arcWidthAndHeight;
        arcRect.bottom = centerY + arcWidthAndHeight;
        arcRect.left = centerX - arcWidthAndHeight;
        arcRect.right = centerX + arcWidthAndHeight;
        arcRect.inset(progressArcWidth / 2, progressArcWidth / 2);
    }

    public void setOnClickCallback(OnClickCallback callback) {
        this.onClickCallback = callback;
    }

    public void setProgressArcBackgroundColor(int colorInt) {
        progressArcBackgroundColor = colorInt;
        invalidate();
    }

    public void setProgressArcColor(int colorInt) {
        progressArcColor = colorInt;
        invalidate();
    }

    public void setProgressArcWidth(float width) {
        progressArcWidth = width;
        // Rebuilds the rect from the centre, as onSizeChanged does, then insets it once.
        float arcWidthAndHeight = Math.min(centerX, centerY);
        arcRect.set(centerX - arcWidthAndHeight, centerY - arcWidthAndHeight,
                centerX + arcWidthAndHeight, centerY + arcWidthAndHeight);
        arcRect.inset(progressArcWidth / 2, progressArcWidth / 2);
        // The paint needs the new width too, or the drawn stroke would not match the inset rect.
        arcPaint.setStrokeWidth(progressArcWidth);
        invalidate();
    }

    public void setState(UploadState state) {
        if (state != this.state) {
            this.state = state;
            invalidate();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // 先画居中的状态图标
        drawStateIcon(canvas);
        // 再画进度条
        arcPaint.setColor(progressArcBackgroundColor);
        // The whole background circle comes first, then the progress arc over it in the same rect.
        canvas.drawArc(arcRect, 0, 360, false, arcPaint);
        arcPaint.setColor(progressArcColor);
        // Starts at -90 degrees, the top, and sweeps progress/max of a full turn: 25 of 100 sweeps
        // 90 degrees.
        canvas.drawArc(arcRect, -90, getProgress() * 360f / getMax(), false, arcPaint);
    }

    public final void drawStateIcon(Canvas canvas) {
        Drawable drawable;
        // Full progress shows this icon whatever the state. The failure icon appears only below
        // max, and every other case, FINISHED included, uses the third drawable.
        if (getProgress() == getMax()) {
            drawable = ActivityContentHelper.getDrawable(R.drawable.ad0);
        } else if (state == UploadState.FAILED) {
            drawable = ActivityContentHelper.getDrawable(R.drawable.acv);
        } else {
            drawable = ActivityContentHelper.getDrawable(R.drawable.rv);
        }
        Bitmap bitmap = DrawableConverter.drawableToBitmap(drawable);
        iconSrcRect.left = 0;
        iconSrcRect.top = 0;
        iconSrcRect.right = bitmap.getWidth();
        iconSrcRect.bottom = bitmap.getHeight();
        // The destination square is sized from the bitmap width alone and centred on the view
        // centre.
        int halfWidth = bitmap.getWidth() / 2;
        iconDstRect.left = centerX - halfWidth;
        iconDstRect.top = centerY - halfWidth;
        iconDstRect.right = centerX + halfWidth;
        iconDstRect.bottom = centerY + halfWidth;
        if (!bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, iconSrcRect, iconDstRect, iconPaint);
        }

    }

    public interface OnClickCallback {
        void onClick();
    }

}
