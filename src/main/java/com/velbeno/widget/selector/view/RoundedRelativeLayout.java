/*
 * Gives a RelativeLayout rounded corners, with a radius and a content-clip flag read from XML
 * attributes. The constructor picks one CornerDelegate, and size changes, radius changes and both
 * drawing passes are forwarded to it. OutlineDelegate clips through the view's outline, set up on
 * each size change. XfermodeDelegate draws into an offscreen layer and then paints a rounded path
 * with DST_IN, so only pixels inside the path survive.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.torrotra.snaplaycoin.R;

import resource.ResourceLoadInfo;

public class RoundedRelativeLayout extends RelativeLayout {

    //  A flag represents whether the out line function is enable
    public static final boolean useOutlineClip = true;

    public float cornerRadius;
    public final boolean clipContent;

    /**
     * Computed once, when the class is loaded, and used when the XML gives no radius.
     */
    public static final float defaultCornerRadius = ResourceLoadInfo.toPx(R.dimen.a_h);

    public final CornerDelegate delegate;


    public RoundedRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The delegate must exist before setCornerRadius runs at the end of the constructor,
        // because that call forwards to it.
        this.delegate = useOutlineClip ? new OutlineDelegate() : new XfermodeDelegate();
        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.RoundedRelativeLayout);
        // Indexes 1 and 0 are positions in the RoundedRelativeLayout styleable array; getDimension
        // returns pixels.
        cornerRadius = array.getDimension(1, defaultCornerRadius);
        clipContent = array.getBoolean(0, false);
        array.recycle();
        setCornerRadius(cornerRadius);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The delegate only learns the view's size here, so before the first layout its rect or
        // path is empty.
        delegate.updateSize(w, h);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        delegate.updateRadius(cornerRadius);
    }

    /**
     * Passes isChild true, so XfermodeDelegate always masks the children's pass.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        delegate.beforeDraw(canvas, true);
        super.dispatchDraw(canvas);
        delegate.afterDraw(canvas, true);
    }

    /**
     * Passes isChild false, so in XfermodeDelegate the background pass is masked only when
     * clipContent is set.
     */
    @Override
    public void draw(Canvas canvas) {
        delegate.beforeDraw(canvas, false);
        super.draw(canvas);
        delegate.afterDraw(canvas, false);
    }

    public interface CornerDelegate {
        void updateSize(int w, int h);
        void updateRadius(float r);

        void beforeDraw(Canvas canvas, boolean isChild);
        void afterDraw(Canvas canvas, boolean isChild);
    }

    public final class OutlineDelegate implements CornerDelegate {
        public final Rect outlineRect;
        public final ViewOutlineProvider outlineProvider;

        private OutlineDelegate() {
            this.outlineRect = new Rect();
            this.outlineProvider = new ViewOutlineProvider() {
                public void getOutline(View view, Outline outline) {
                    // Reads the outer cornerRadius field each time the outline is rebuilt, so
                    // after setCornerRadius stores a value, invalidateOutline is enough to apply
                    // it.
                    outline.setRoundRect(outlineRect, cornerRadius);
                }
            };
        }

        public void updateSize(int w, int h) {
            outlineRect.set(0, 0, w, h);
            // Turns on clipping and installs the provider again on every size change.
            setClipToOutline(true);
            setOutlineProvider(outlineProvider);
        }

        public void updateRadius(float r) {
            invalidateOutline();
        }


        public void afterDraw(Canvas canvas, boolean isChild) {
        }

        public void beforeDraw(Canvas canvas, boolean isChild) {
        }
    }

    public final class XfermodeDelegate implements CornerDelegate {
        public final Path clipPath;
        public final Paint maskPaint;
        public final RectF bounds = new RectF();

        private XfermodeDelegate() {
            this.clipPath = new Path();
            this.maskPaint = new Paint(1);
        }

        public void updateSize(int w, int h) {
            bounds.set(0, 0, w, h);
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }

        public void updateRadius(float r) {
            // Builds a new DST_IN xfermode, which keeps the layer only where the path is drawn. It
            // then schedules a redraw through postInvalidate, which may be called from any thread.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            postInvalidate();
        }

        public void afterDraw(Canvas canvas, boolean isChild) {
            // Uses the same condition as beforeDraw, so every saveLayer gets exactly one restore.
            if (isChild || clipContent) {
                canvas.drawPath(clipPath, maskPaint);
                canvas.restore();
            }

        }

        public void beforeDraw(Canvas canvas, boolean isChild) {
            if (isChild || clipContent) {
                // Uses an offscreen layer the size of the view, so the DST_IN mask affects only
                // what was drawn since this call.
                canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            }

        }
    }
}
