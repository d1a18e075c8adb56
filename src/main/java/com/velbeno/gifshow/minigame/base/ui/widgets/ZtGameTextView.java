/*
 * Acts as a text view that reads a fake-bold flag from its styled attributes and drops font
 * padding. It catches the index exceptions that drawing can throw and logs them through ZtGameLog.
 * Every exception from setting text is discarded. ZtGamePressedTextView builds on this class.
 */
package com.velbeno.gifshow.minigame.base.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.kuaishou.ax2c.ViewAttrs;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.widget.selector.view.SelectShapeTextView;

import viewattrs.KeyPrefixer;

import com.torrotra.snaplaycoin.R;

public class ZtGameTextView extends SelectShapeTextView {
    public ZtGameTextView(Context context) {
        // The shorter constructors chain down to the three-argument one with null attributes and
        // style 0, so the styled read below always runs.
        this(context, null);
    }

    public ZtGameTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZtGameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ZtGameTextView);
        // Index 0 is the first attribute of the ZtGameTextView styleable. It defaults to false
        // when the attribute is absent or attrs is null.
        boolean boldText = array.getBoolean(0, false);
        this.getPaint().setFakeBoldText(boldText);
        // The TypedArray must be recycled once the value has been read.
        array.recycle();
        // Turns off extra top and bottom font padding, so the text box fits the glyph bounds more
        // tightly.
        this.setIncludeFontPadding(false);
    }

    @Override
    /**
     * 绘制文字时出现的下标越界异常只记录日志，不致崩溃
     */
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (ArrayIndexOutOfBoundsException e) {
            ZtGameLog.e("ZtGameTextView", e.getMessage());
        } catch(IndexOutOfBoundsException e){
            ZtGameLog.e("ZtGameTextView", e.getMessage());
        }

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        try {
            // Any exception from the superclass is caught and discarded, without logging.
            super.setText(text, type);
        } catch (Exception e) {

        }
    }

    @Override
    public void setAttrs(ViewAttrs... attrs) {
        KeyPrefixer.apply(this, attrs);
    }
}
