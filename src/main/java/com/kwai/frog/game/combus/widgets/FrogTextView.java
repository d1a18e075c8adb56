/*
 * Text view on the SelectShape base that reads an optional fake-bold flag from its styled
 * attributes, drops font padding, and stops drawing and text-setting failures from escaping. Index
 * errors in onDraw are logged through ZtGameLog, and any exception from setText is swallowed.
 */
package com.kwai.frog.game.combus.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.torrotra.snaplaycoin.R;
import com.kuaishou.ax2c.ViewAttrs;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.widget.selector.view.SelectShapeTextView;

import viewattrs.KeyPrefixer;

public class FrogTextView extends SelectShapeTextView {

  public FrogTextView(Context context) {
    this(context, null);
  }

  public FrogTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FrogTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FrogTextView);
    // Index 0 is the first FrogTextView styleable attribute; when it is absent, the paint is not
    // made fake bold.
    getPaint().setFakeBoldText(typedArray.getBoolean(0, false));
    typedArray.recycle();
    setIncludeFontPadding(false);
  }

  @Override
  public void onDraw(Canvas canvas) {
    try {
      // When super throws, the stack trace is logged under the FrogTextView tag and that frame's
      // text drawing ends where it failed.
      super.onDraw(canvas);
    } catch (ArrayIndexOutOfBoundsException e) {
      ZtGameLog.e("FrogTextView", Log.getStackTraceString(e));
    } catch (IndexOutOfBoundsException e) {
      ZtGameLog.e("FrogTextView", Log.getStackTraceString(e));
    }
  }

  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    try {
      super.setText(text, type);
    } catch (Exception e) {
      // ignore the exception
    }
  }

  @Override
  public void setAttrs(ViewAttrs... attrs) {
    KeyPrefixer.apply(this, attrs);
  }
}
