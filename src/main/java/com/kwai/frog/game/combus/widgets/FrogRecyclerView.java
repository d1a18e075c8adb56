/*
 * Recycler view on the SelectShape base that turns off over-scroll effects at construction and
 * sends setAttrs to KeyPrefixer.apply.
 */
package com.kwai.frog.game.combus.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.kuaishou.ax2c.ViewAttrs;
import com.velbeno.widget.selector.view.SelectShapeRecyclerView;

import viewattrs.KeyPrefixer;

public class FrogRecyclerView extends SelectShapeRecyclerView {
  
  public FrogRecyclerView(Context context) {
    super(context);
    // Each constructor calls super directly rather than chaining, so each must repeat this call,
    // or instances built through it would keep the default over-scroll mode.
    setOverScrollMode(OVER_SCROLL_NEVER);
  }
  
  public FrogRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOverScrollMode(OVER_SCROLL_NEVER);
  }
  
  public FrogRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOverScrollMode(OVER_SCROLL_NEVER);
  }
  
  @Override
  public void setAttrs(ViewAttrs... attrs) {
    KeyPrefixer.apply(this, attrs);
  }
}
