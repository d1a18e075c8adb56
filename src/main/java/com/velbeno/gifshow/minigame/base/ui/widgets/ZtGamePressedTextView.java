/*
 * Acts as a text view that dims its text color and its compound drawables while pressed. Every
 * text color and drawable set through the overridden setters is wrapped in a state list. The
 * pressed state gets a half-transparent copy, and the default state keeps the original. The
 * constructor applies this to the color and drawables the view already has after styling.
 */
package com.velbeno.gifshow.minigame.base.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.kuaishou.ax2c.ViewAttrs;

import viewattrs.KeyPrefixer;

public class ZtGamePressedTextView extends ZtGameTextView {

    public ZtGamePressedTextView(Context context) {
        // The shorter constructors chain to the three-argument one, so the pressed styling is set
        // up on every construction path.
        this(context, null);
    }

    public ZtGamePressedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZtGamePressedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPressedColor(getTextColors().getDefaultColor());
        setPressedDrawable(getCompoundDrawables());
    }

    @Override
    public void setTextColor(int color) {
        // Goes through setPressedColor, which calls the ColorStateList overload, so this method is
        // not re-entered.
        setPressedColor(color);
    }

    private void setPressedColor(int mColor) {

        // The RGB bits are kept and alpha is forced to half (0x80). For example, 0xFF336699 gives
        // a pressed color of 0x80336699.
        int[] colors = new int[] { 0x80000000 | (mColor & 0xFFFFFF), mColor };
        int[][] states = new int[2][];
        states[0] = new int[] { android.R.attr.state_pressed};
        // The empty state set matches any state, so it must come after the pressed entry to act as
        // the default.
        states[1] = new int[] { };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        setTextColor(colorStateList);
    }

    private void setPressedDrawable(Drawable[] mDrawables) {
        try {
            for (int i = 0; i < mDrawables.length; i++) {
                if (mDrawables[i] != null) {
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    // A mutated copy is needed so that setting alpha does not also change the
                    // original drawable, which is kept for the normal state.
                    Drawable pressedDrawable = mDrawables[i].getConstantState().newDrawable().mutate();
                    // 128 out of 255 is about half opacity while pressed.
                    pressedDrawable.setAlpha(128);
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                    stateListDrawable.addState(new int[]{}, mDrawables[i]);
                    mDrawables[i] = stateListDrawable;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Calls super so the override below does not wrap the drawables a second time. The array
        // must have exactly four entries, as getCompoundDrawables returns.
        super.setCompoundDrawablesWithIntrinsicBounds(mDrawables[0], mDrawables[1], mDrawables[2], mDrawables[3]);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Every caller's drawables are wrapped, in left, top, right, bottom order.
        setPressedDrawable(new Drawable[] {left, top, right, bottom});
    }

    @Override
    public void setAttrs(ViewAttrs... attrs) {
        KeyPrefixer.apply(this, attrs);
    }
}
