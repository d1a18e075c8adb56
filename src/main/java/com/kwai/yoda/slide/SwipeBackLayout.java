/*
 * A FrameLayout that lets the user swipe an activity away by dragging from the left edge.
 * attachToActivity moves the window decor's first child into this layout, then adds this layout to
 * the decor, so the layout holds the content view. Touches go to SwipeDragHelper, and DragCallback
 * captures only left-edge drags while enabled. As the content moves, the callback stores its left
 * offset and scroll percent, onLayout places the content at that offset, and drawChild paints a
 * fading shadow to its left. The activity is made translucent when a drag is captured, made opaque
 * if the drag goes idle short of a full swipe, and finished once the percent reaches 1.
 */
package com.kwai.yoda.slide;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.facebook.internal.f_2;
import com.torrotra.snaplaycoin.R;
import app.compat.TranslucentActivityHelper;
import compat.ColorResources;

public class SwipeBackLayout extends FrameLayout {
  public View mContentView;
  public SwipeDragHelper mDragHelper;
  /**
   * Shadow opacity factor, set in computeScroll to 1 minus mScrollPercent; it is 0 when the swipe
   * is complete.
   */
  public float mScrollF;
  public Rect mTmpRect = new Rect();
  public Activity mTransActivity;
  public boolean mEnable = true;
  /**
   * Left offset of the content in pixels, written by the drag callback and applied in onLayout.
   */
  public int mContentLeft;
  public Drawable mShadowLeft;
  /**
   * Distance the content has moved, as a fraction of the content width plus the shadow width;
   * reaching 1 finishes the activity.
   */
  public float mScrollPercent;
  /**
   * True only while onLayout runs, so requestLayout calls made during it are dropped.
   */
  public boolean mInLayout;

  public SwipeBackLayout(Context context) {
    this(context, null);
  }

  public SwipeBackLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwipeBackLayout(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * Sets up the drag helper and the left edge shadow.
   */
  public final void init(Context context) {
    mDragHelper = new SwipeDragHelper(getContext(), this, new DragCallback());
    // track the left edge only
    mDragHelper.mTrackingEdges = 1;
    int defaultMinVel = 200;
    float density = getResources().getDisplayMetrics().density;
    // Velocities scale with screen density; at density 3 the minimum is 600 and the maximum 1200.
    mDragHelper.mMinVelocity = density * defaultMinVel;
    mDragHelper.mMaxVelocity = density * defaultMinVel * 2.0f;
    Object lock = ColorResources.LOCK;
    mShadowLeft = ColorResources.DrawableLoader.getDrawable(context, R.drawable.bh3);
  }

  /**
   * attachToActivity
   *
   * @param activity Activity
   */
  public void attachToActivity(Activity activity) {
    if (activity == null) {
      return;
    }
    final Window window = activity.getWindow();
    // A finishing activity or one without a window is left unwrapped, and mTransActivity stays
    // unset.
    if (activity.isFinishing() || window == null) {
      return;
    }
    mTransActivity = activity;
    // background
    int[] attrs = new int[]{android.R.attr.windowBackground};
    final TypedArray a = activity.getTheme().obtainStyledAttributes(attrs);
    // get the background drawable id
    int background = a.getResourceId(0, 0);
    // recycle the typedArray
    a.recycle();
    View decor;
    try {
      decor = window.getDecorView();
    } catch (NullPointerException e) {
      e.printStackTrace();
      f_2.logError(getClass().getSimpleName(), e);
      return;
    }
    if (!(decor instanceof ViewGroup)) {
      f_2
          .j(getClass().getSimpleName(),
          (decor == null ? "null" : decor.getClass().getName()));
      return;
    }
    ViewGroup decorChild = (ViewGroup) decor;

    // already wrapped in a SwipeBackLayout
    View decorView = decorChild.getChildAt(0);
    // Stops the content from being wrapped twice if attachToActivity is called again.
    if (decorView instanceof SwipeBackLayout) {
      return;
    }
    // The theme's window background is set on the content itself, so it moves with the content
    // during a drag.
    decorView.setBackgroundResource(background);
    // The view must leave its old parent before addView, because a view can have only one parent.
    decorChild.removeView(decorView);
    addView(decorView);
    setContentView(decorView);
    // add whole swipeBackView to decorView (DecorView)
    decorChild.addView(this);
  }

  public View getContentView() {
    return mContentView;
  }

  /**
   * 设置contentView
   */
  private void setContentView(View content) {
    mContentView = content;
  }

  public void setSwipeBackEnable(boolean enable) {
    mEnable = enable;
  }

  @Override
  public boolean drawChild(Canvas canvas, View child, long drawingtime) {
    final boolean drawContent = child == mContentView;
    boolean ret = super.drawChild(canvas, child, drawingtime);
    // The shadow is drawn only next to the content, only while the helper is not idle (state 0),
    // and only while the factor is positive.
    if (mScrollF > 0 && drawContent && mDragHelper.mDragState != 0) {
      final Rect rect = mTmpRect;
      child.getHitRect(rect);
      // The shadow sits just left of the content; with the content at left 300 and a shadow 20
      // wide, it spans 280 to 300.
      mShadowLeft.setBounds(rect.left - mShadowLeft.getIntrinsicWidth(), rect.top,
              rect.left, rect.bottom);
      // For example, a percent of 0.25 gives a factor of 0.75 and an alpha of 191.
      mShadowLeft.setAlpha((int) (mScrollF * 255));
      mShadowLeft.draw(canvas);
    }
    return ret;
  }

  @Override
  public void computeScroll() {
    mScrollF = 1 - mScrollPercent;
    // Each frame advances the settle animation, and another frame is posted while settling
    // continues.
    if (mDragHelper.continueSettling(true)) {
      ViewCompat.postInvalidateOnAnimation(this);
    }
  }

  @Override
  public void requestLayout() {
    if (!mInLayout) {
      super.requestLayout();
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    mInLayout = true;
    if (mContentView != null) {
      // Only the content view is positioned, at the current offset and with top 0.
      mContentView
          .layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(),
              mContentView.getMeasuredHeight());
    }
    mInLayout = false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    try {
      return mDragHelper.shouldInterceptTouchEvent(ev);
    } catch (ArrayIndexOutOfBoundsException e) {
      // A pointer-index error is treated as not intercepting the event.
      return false;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    mDragHelper.processTouchEvent(event);
    // Returning true keeps the rest of the gesture coming to this layout.
    return true;
  }

  /**
   * DragCallback
   */
  public class DragCallback extends SwipeDragHelper.Callback {

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
      // 1 is the left edge
      boolean ret = mDragHelper.isEdgeTouched(1,
          pointerId);
      // The activity turns translucent before the drag starts, so whatever lies under it can show
      // through.
      if (mEnable && ret) {
        TranslucentActivityHelper.makeTranslucent(mTransActivity);
        return true;
      }
      return false;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
      // A nonzero range lets horizontal drags through; 0 turns them off when swipe-back is
      // disabled.
      return mEnable ? 1 : 0;
    }

    @Override
    public void onViewDragStateChanged(int state) {
      // 0 is the idle state
      if (state == 0) {
        // If the drag stops short of a full swipe, the window is made opaque again.
        if (mScrollPercent < 1) {
          TranslucentActivityHelper.makeOpaque(mTransActivity);
        }
      }
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
      if (child == mContentView) {
        final int childWidth = mContentView.getWidth();
        // With a width of 1080, a shadow 20 wide and left 550, the percent is 550 / 1100 = 0.5.
        mScrollPercent = Math
            .abs((float) left / (childWidth + mShadowLeft.getIntrinsicWidth()));
        mContentLeft = left;
        invalidate();
        if (mScrollPercent >= 1) {
          if (!mTransActivity.isFinishing()) {
            mTransActivity.finish();
          }
        }
      }
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
      final int childWidth = releasedChild.getWidth();

      int left = 0;
      // A fling faster than 500 or a swipe past half settles at width plus shadow, which gives a
      // percent of 1; otherwise the content returns to 0.
      if (xvel > 500 || mScrollPercent > 0.5f) {
        left = childWidth + mShadowLeft.getIntrinsicWidth();
        mDragHelper.settleCapturedViewAt(left, 0);
      } else {
        mDragHelper.settleCapturedViewAt(0, 0);
      }
      invalidate();
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
      // With a width of 1080, a left of -30 becomes 0 and a left of 1200 becomes 1080.
      return Math.min(child.getWidth(), Math.max(left, 0));
    }
  }
}
