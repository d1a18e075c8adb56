/*
 * Adds direction tracking to RecyclerViewCompatScrollView. Each legacy five-argument nested scroll
 * adds its consumed y to a running total. Repeated movement in the same direction is reported to
 * an optional listener.
 */
package com.velbeno.gifshow.recycler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VerticalRecyclerViewCompatScrollView extends RecyclerViewCompatScrollView {
  public int lastScrollDirection;
  public int consumedScrollDistance;
  public ScrollUpDownListener upDownListener;
  public int sameDirectionCount;

  public interface ScrollUpDownListener {
    void scrollUp();

    void scrollDown(boolean remove);
  }

  public int getConsumedScrollDistanceY() {
    return consumedScrollDistance;
  }

  public VerticalRecyclerViewCompatScrollView(Context context) {
    super(context, null);
  }

  public void setScrollUpDownListener(ScrollUpDownListener listener) {
    upDownListener = listener;
  }

  public VerticalRecyclerViewCompatScrollView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  @Override
  public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    // The total is updated before super runs, and nothing here resets it.
    consumedScrollDistance += dyConsumed;
    super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    // Positive dy uses code 2. The first positive event only switches direction, scrollUp fires
    // when the count reaches 2, and after that it fires every second event.
    if (dyConsumed > 0) {
      //向上滑
			if (lastScrollDirection == 2) {
        sameDirectionCount++;
        if (sameDirectionCount >= 2) {
          if (upDownListener != null) {
            upDownListener.scrollUp();
            sameDirectionCount = 0;
          }
        }
      } else {
        sameDirectionCount = 0;
        lastScrollDirection = 2;
      }
    } else if (dyConsumed < 0) {
      // Negative dy uses code 1. When scrollDown(true) fires the method returns; otherwise each
      // negative event ends with scrollDown(false).
      if (lastScrollDirection == 1) {
        sameDirectionCount++;
        if (sameDirectionCount >= 2) {
          if (upDownListener != null) {
            upDownListener.scrollDown(true);
            sameDirectionCount = 0;
            return;
          }
        }
      } else {
        sameDirectionCount = 0;
        lastScrollDirection = 1;
      }
      if (upDownListener != null) {
        upDownListener.scrollDown(false);
      }
    }
  }
}
