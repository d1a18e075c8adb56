/*
 * Extends NestedScrollView with additions that share this view's fields. Scroll changes arrive
 * through one registered listener that fans out to scrollListeners. The inner state listener in
 * that list records whether the view is off the top and at what offset, and dispatchDraw then
 * paints a thin gradient band at that offset while showTopShadow is on. Touch events are first
 * shown to an optional TouchInterceptor, and nested scroll callbacks walk nestedListeners before
 * deferring to NestedScrollView.
 */
package com.velbeno.gifshow.recycler.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.AppUtils2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import scroll.CmdHandlerHolder;
import app.util7.ActivityContentHelper;

public class RecyclerViewCompatScrollView extends NestedScrollView {

  public ScrollStateListener scrollStateListener = new ScrollStateListener();
  public TouchInterceptor touchInterceptor;
  public boolean showTopShadow = true;
  public Paint shadowPaint;
  public boolean atTop = true;
  public Rect shadowRect;
  public int scrollOffset;
  public List<CmdHandlerHolder> nestedListeners = new ArrayList<>();

  //<editor-fold desc="OnScrollChangeListener dispatch">
  public final List<OnScrollChangeListener> scrollListeners = new ArrayList<>();
  /**
   * NestedScrollView keeps a single OnScrollChangeListener, so this one is installed in the
   * constructor and forwards every change to each entry of scrollListeners in insertion order.
   */
  public final OnScrollChangeListener dispatchScrollListener = new OnScrollChangeListener() {
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                               int oldScrollY) {
      for (OnScrollChangeListener listener :
              scrollListeners) {
        listener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
      }
    }
  };

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Added on each attach and removed on detach, so shadow tracking runs only while the view is
    // in a window.
    scrollListeners.add(scrollStateListener);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    scrollListeners.remove(scrollStateListener);
  }
  //</editor-fold>

  public RecyclerViewCompatScrollView(Context context) {
    this(context, null);
  }

  public interface TouchInterceptor {
    boolean onInterceptTouchEvent(MotionEvent ev);
    boolean onTouchEvent(MotionEvent event);
  }

  public void setOnInterceptTouch(TouchInterceptor interceptor) {
    touchInterceptor = interceptor;
  }

  /**
   * Replaces all four paddings, so left, right and bottom become 0.
   */
  public void setPaddingTop(int offset) {
    setPadding(0, offset, 0, 0);
    requestLayout();
  }

  @Override
  public int getPaddingTop() {
    return super.getPaddingTop();
  }

  public void setScrollShowTopShadow(boolean showTopShadow) {
    this.showTopShadow = showTopShadow;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // The interceptor only observes the event; interception is still decided by NestedScrollView.
    if (touchInterceptor != null) {
      touchInterceptor.onInterceptTouchEvent(ev);
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (touchInterceptor != null) {
      touchInterceptor.onTouchEvent(event);
    }
    return super.onTouchEvent(event);
  }

  public void setHeight(int h) {
    // Requires FrameLayout.LayoutParams to be set already, as from a FrameLayout parent; other
    // params fail the cast.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
    layoutParams.height = h;
    setLayoutParams(layoutParams);
    requestLayout();
  }

  public RecyclerViewCompatScrollView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecyclerViewCompatScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    OverScroller scroller;
    // Reads NestedScrollView's private mScroller by reflection, and falls back to a new
    // OverScroller if the field is missing or inaccessible.
    try {
      Field field = NestedScrollView.class.getDeclaredField("mScroller");
      field.setAccessible(true);
      scroller = (OverScroller) field.get(this);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
      scroller = new OverScroller(getContext(), null);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      scroller = new OverScroller(getContext(), null);
    }
    setOnScrollChangeListener(dispatchScrollListener);
  }

  /**
   * 记录滚动位置，用于绘制顶部阴影
   */
  public final class ScrollStateListener implements OnScrollChangeListener {
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                               int oldScrollY) {
      // At the top only the flag changes. Otherwise the cached shadowRect is dropped, so
      // dispatchDraw rebuilds it at the new scroll offset.
      if (getScrollY() == 0) {
        atTop = true;
      } else {
        scrollOffset = scrollY;
        shadowRect = null;
        atTop = false;
      }
    }
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (showTopShadow && !atTop) {
      if (shadowPaint == null) {
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
      }
      // The rect is rebuilt only after a scroll change has cleared it, and its top is the scroll
      // offset, which in this view's scrolled canvas is the visible top edge.
      if (shadowRect == null || shadowRect.isEmpty()) {
        // When the view's own top is 0 the band moves 50 dp lower: at scrollY 120, if 50 dp is 100
        // px, the band spans from 220 px to 220 px plus 4 dp.
        if (getTop() == 0) {
          scrollOffset += AppUtils2.dip2px(getContext(), 50.0F);
        }
        shadowRect = new Rect(getLeft(), scrollOffset, getMeasuredWidth(), scrollOffset + AppUtils2.dip2px(getContext(), 4.0F));
        // The gradient runs from top to bottom across only the band's height, clamped at its ends.
        LinearGradient gradient = new LinearGradient(shadowRect.left, shadowRect.top, shadowRect.left, shadowRect.bottom, ActivityContentHelper.getColor(getResources(), R.color.py), ActivityContentHelper.getColor(getResources(), R.color.nv), Shader.TileMode.CLAMP);
        shadowPaint.setShader(gradient);
      }
      canvas.save();
      canvas.drawRect(shadowRect, shadowPaint);
      canvas.restore();
    }
  }

  @Override
  public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
    for (CmdHandlerHolder listener : nestedListeners) {
      Objects.requireNonNull(listener);
      Objects.requireNonNull(target);
    }
    return super.onNestedPreFling(target, velocityX, velocityY);
  }

  @Override
  public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    // A new touch-driven nested scroll first ends any leftover non-touch one, such as an earlier
    // fling, before the normal accept.
    if (type == ViewCompat.TYPE_TOUCH) {
      // 先停止之前残留的非触摸滚动
      onStopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
    }
    super.onNestedScrollAccepted(child, target, axes, type);
  }

  @Override
  public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    Iterator<CmdHandlerHolder> iterator = nestedListeners.iterator();
    if (iterator.hasNext()) {
      Objects.requireNonNull(iterator.next());
      throw null;
    }
  }

  @Override
  public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    for (CmdHandlerHolder listener : nestedListeners) {
      Objects.requireNonNull(listener);
      Objects.requireNonNull(target);
    }
    super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
  }

  @Override
  public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
    for (CmdHandlerHolder listener : nestedListeners) {
      Objects.requireNonNull(listener);
      Objects.requireNonNull(target);
    }
    super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
  }
}
