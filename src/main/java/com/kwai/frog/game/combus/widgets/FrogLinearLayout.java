/*
 * Linear layout on the SelectShape base with pass-through constructors; the setAttrs override
 * bypasses the base class and passes this view plus the ViewAttrs array to KeyPrefixer.apply.
 */
package com.kwai.frog.game.combus.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.kuaishou.ax2c.ViewAttrs;
import com.velbeno.widget.selector.view.SelectShapeLinearLayout;

import viewattrs.KeyPrefixer;

public class FrogLinearLayout extends SelectShapeLinearLayout {
  
  public FrogLinearLayout(Context context) {
    super(context);
  }
  
  public FrogLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  public FrogLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
  @Override
  public void setAttrs(ViewAttrs... attrs) {
    KeyPrefixer.apply(this, attrs);
  }
}
