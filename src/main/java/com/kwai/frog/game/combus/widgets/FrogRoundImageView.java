/*
 * Rounds the corners of the inherited image by drawing it into an offscreen layer and erasing what
 * lies outside a rounded rectangle. The radius comes from the view's first styled attribute or
 * from setCornerRadius and is copied into all eight radii entries, while clipRect tracks the size
 * given to onSizeChanged. Up to O_MR1, onDraw paints the rounded path with DST_IN; from P on, it
 * paints the full rectangle minus that path with DST_OUT.
 */
package com.kwai.frog.game.combus.widgets;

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

import com.torrotra.snaplaycoin.R;
import com.kuaishou.ax2c.ViewAttrs;

import viewattrs.KeyPrefixer;

import java.util.Arrays;

public class FrogRoundImageView extends FrogImageView {

  public Paint paint;
  public Xfermode xfermode;
  public Path clipPath;
  public Path differencePath;

  public int cornerRadius;
  /**
   * Holds eight values, an x and a y radius for each corner, all kept equal to cornerRadius.
   */
  public float[] cornerRadii;
  /**
   * 绘制区域
   */
  public RectF clipRect;

  public FrogRoundImageView(Context context) {
    this(context, null);
  }

  public FrogRoundImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FrogRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FrogRoundImageView, 0, 0);
    int n = typedArray.getIndexCount();
    for (int i = 0; i < n; i++) {
      int attr = typedArray.getIndex(i);
      switch (attr) {
        // Matches the index within the FrogRoundImageView styleable, so only its first attribute
        // sets the radius; without it the radius stays 0 and the corners stay square.
        case 0:
          cornerRadius =
                  typedArray.getDimensionPixelSize(attr, cornerRadius);
          break;
        default:
          break;
      }
    }
    typedArray.recycle();
    cornerRadii = new float[8];
    clipRect = new RectF();
    paint = new Paint();
    clipPath = new Path();
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    } else {
      // P 及以上改用 DST_OUT，抠掉圆角以外的区域
      xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
      differencePath = new Path();
    }
    Arrays.fill(cornerRadii, cornerRadius);
  }

  public void setCornerRadius(int radius) {
    cornerRadius = radius;
    Arrays.fill(cornerRadii, cornerRadius);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    clipRect.set(0, 0, w, h);
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (differencePath != null) {
      // Reset on each draw because addRect below appends to the path rather than replacing it.
      differencePath.reset();
    }
    // The layer confines the xfermode to this view's own pixels, so erasing the corners does not
    // cut through whatever is drawn beneath the view.
    canvas.saveLayer(clipRect, null, Canvas.ALL_SAVE_FLAG);
    super.onDraw(canvas);
    paint.reset();
    clipPath.reset();
    clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CCW);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setXfermode(xfermode);
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      canvas.drawPath(clipPath, paint);
    } else {
      // 绘制圆角以外的区域并将其清除
      if (differencePath != null) {
        differencePath.addRect(clipRect, Path.Direction.CCW);
        // For a 100x60 view with radius 10, this leaves only the four corner slivers outside the
        // rounded shape, and DST_OUT clears them.
        differencePath.op(clipPath, Path.Op.DIFFERENCE);
        canvas.drawPath(differencePath, paint);
      }
    }
    paint.setXfermode(null);
    canvas.restore();
  }

  @Override
  public void setAttrs(ViewAttrs... attrs) {
    KeyPrefixer.apply(this, attrs);
  }
}
