/*
 * Gives a ScrollView an elastic edge. When a drag happens while the view is scrolled to the top or
 * the bottom, the single child is laid out shifted by about half the finger travel. On release the
 * child is snapped back to the position recorded in onLayout, with a short slide. lastTouchY and
 * isPulled carry state through one gesture.
 */
package com.velbeno.gifshow.recycler.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {
  public View contentView;
  public boolean isPulled = false;
  public final Rect originalRect = new Rect();
  public int lastTouchY;

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    contentView = getChildAt(0);
  }

  @Override
  public void setFillViewport(boolean fillViewport) {
    // The argument is ignored, so the child always fills the viewport.
    super.setFillViewport(true);
  }

  public ReboundScrollView(Context context) {
    super(context);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // contentView is only assigned in onFinishInflate, so without an inflated child every event
    // gets plain ScrollView handling.
    if (contentView == null) {
      return super.dispatchTouchEvent(ev);
    }

    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastTouchY = (int) ev.getY();
        break;
      case MotionEvent.ACTION_UP:
        if (isPulled) {
          // 回弹动画
          TranslateAnimation animation = new TranslateAnimation(
              0.0f,
              0.0f,
              contentView.getTop(),
              originalRect.top);
          animation.setDuration(300);
          contentView.startAnimation(animation);
          // 恢复原位置
          contentView.layout(originalRect.left,
              originalRect.top,
              originalRect.right,
              originalRect.bottom);
          isPulled = false;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        boolean isNeedMove = false;// 判断是否需要移动
        int scrollerViewHeight = getHeight();
        int scrollViewContentHeight = contentView.getHeight();
        int scrollOfY = getScrollY();
        // Edge test: scrollY 0 means the top, and content height not above view height plus
        // scrollY means the bottom is in view. Away from an edge the anchor follows the finger, so
        // a pull starts from zero offset.
        if (scrollOfY == 0 || scrollViewContentHeight <= scrollerViewHeight + scrollOfY) {
          isNeedMove = true;
        } else {
          lastTouchY = (int) ev.getY();
          return super.dispatchTouchEvent(ev);
        }

        // The delta is truncated, then scaled and truncated again: a 100 px drag gives 48 px, and
        // a 25 px drag gives 12.
        int newMarginTop = (int) ((int) (ev.getY() - lastTouchY) * 0.48);
        if (isNeedMove) {
          contentView.layout(originalRect.left,
              originalRect.top + newMarginTop,
              originalRect.right,
              originalRect.bottom + newMarginTop);
          isPulled = true;
        }
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  public ReboundScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (contentView == null) return;
    // The rest position is taken after super lays out the child, and both the drag offset and the
    // snap-back use it.
    originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
  }
}
