/*
 * Inflates its layout into itself as a FrameLayout. getSelection always returns 0, and the detach
 * and global-layout callbacks add no behavior of their own.
 */
package com.velbeno.gifshow.recycler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.torrotra.snaplaycoin.R;

import app.util7.ActivityContentHelper;

public class RecyclerIndicateView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

  public RecyclerIndicateView(Context context) {
    this(context, null);
  }

  public RecyclerIndicateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Attaches the inflated layout directly as a child, with this view as the root.
    ActivityContentHelper.inflate(LayoutInflater.from(context), R.layout.hf, this, true);
    findViewById(R.id.indicate);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  public int getSelection() {
    return 0;
  }

  @Override
  public void onGlobalLayout() {
  }

}
