/*
 * Draws a TextView's text and one compound drawable centered as a block inside the view.
 * layoutDrawables adds the text size, the drawable size and the drawable padding, and stores the
 * total. For a right or top drawable it also pads away the unused space, and onDraw then shifts
 * the canvas by half the leftover. The measurement reruns after every layout and after every
 * setText(String) that changes the text.
 */
package com.kwai.frog.game.ztminigame.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.kuaishou.ax2c.ViewAttrs;
import com.kwai.frog.game.combus.widgets.FrogTextView;

import viewattrs.KeyPrefixer;

public class DrawableCenterTextView extends FrogTextView {
    /**
     * Held in left, top, right, bottom order, read once at construction and refreshed only by
     * setText(String).
     */
    public Drawable[] compoundDrawables;
    public float contentWidth;
    public float contentHeight;
    // 2: content is centered horizontally, 1: content is centered vertically
    public int layoutMode = 2;
    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        compoundDrawables = getCompoundDrawables();
    }


    /**
     * Only the first drawable found is used, checked right, then left, then top; with none, or
     * with null text, the fields keep their values. The top case estimates text height as text
     * size plus 20 px: size 30, drawable 40 and padding 6 give 96, so a 200 px tall view gets
     * bottom padding 104 and is drawn 52 px lower.
     */
    public final void layoutDrawables() {
        Drawable drawableLeft = compoundDrawables[0];
        Drawable drawableTop = compoundDrawables[1];
        Drawable drawableRight = compoundDrawables[2];
        if (drawableRight != null && getText() != null) {
            float textWith = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawableRight.getIntrinsicWidth();
            float bodyWidth = textWith + drawableWidth + drawablePadding;
            contentWidth = bodyWidth;
            // The content area becomes exactly bodyWidth wide, so the right drawable ends right
            // after the text instead of at the view edge.
            setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
            layoutMode = 2;
        } else if (drawableLeft != null && getText() != null) {
            float textWith = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawableLeft.getIntrinsicWidth();
            float bodyWidth = textWith + drawableWidth + drawablePadding;
            contentWidth = bodyWidth;
            layoutMode = 2;
        } else if (drawableTop != null && getText() != null) {
            float textHeight = getTextSize() + 20;
            int drawablePadding = getCompoundDrawablePadding();
            int drawableHeight = drawableTop.getIntrinsicHeight();
            float bodyHeight = textHeight + drawableHeight + drawablePadding;
            contentHeight = bodyHeight;
            setPadding(0, 0, 0, (int) (getHeight() - bodyHeight));
            layoutMode = 1;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Translates by half the free space, e.g. width 300 and content 112 shifts 94 pixels.
        // While no drawable has been found, contentWidth stays 0 and mode 2 does not shift.
        if(layoutMode==2){
            canvas.translate(contentWidth > 0 ? (getWidth() - contentWidth) / 2.0f : 0, 0);
        }else {
            canvas.translate(0, (getHeight() - contentHeight) / 2.0f);
        }
        super.onDraw(canvas);
    }

    public void setText(String str) {
        if (str.equals(getText().toString())) {
            return;
        }
        super.setText(str);
        compoundDrawables = getCompoundDrawables();
        layoutDrawables();
        postInvalidate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Width and height are final here, so the padding arithmetic is redone.
        super.onLayout(changed, l, t, r, b);
        layoutDrawables();
    }

    @Override
    public void setAttrs(ViewAttrs... attrs) {
        KeyPrefixer.apply(this, attrs);
    }

}
