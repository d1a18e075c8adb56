/*
 * Sizes a TextView's text to fit its content area, between a minimum and the starting size. The
 * constructor reads styled attributes into its own flags and into the TextSizer's bounds. The
 * owning view forwards size changes and layouts here, and resizeText asks the sizer for a size and
 * applies it in pixels. The dirty flag carries a pending refit to the next onLayout.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.velbeno.utility.AppUtils2;

import resources.Styleable;

public class AutoSizeTextHelper {
    public TextSizer sizer = new TextSizer();
    public float originalTextSize;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra ;
    public boolean enabled;
    public boolean sizeToFitHeight;
    public int maxLines;
    public TextView textView;
    public boolean dirty;

    public AutoSizeTextHelper(TextView textView, Context context, AttributeSet attrs) {
        this.textView = textView;

        // The view's current size is only the fallback for attribute 1; the value read there
        // replaces it and becomes the sizer's upper bound.
        originalTextSize = textView.getTextSize();

        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.autoSizeText);
        enabled = a.getBoolean(4, false);
        sizeToFitHeight = a.getBoolean(3, false);

        // Attribute 2 falls back to 10dp in pixels and attribute 5 to a 1px step; the int fallback
        // for attribute 1 drops any fractional size.
        float minTextSize =
                a.getDimensionPixelSize(2, AppUtils2.dpToPx(context, 10.0F));
        originalTextSize =
                a.getDimensionPixelSize(1, (int) originalTextSize);
        float stepGranularity =
                a.getDimensionPixelSize(5, 1);

        sizer.minTextSize = minTextSize;
        sizer.maxTextSize = originalTextSize;
        sizer.stepGranularity = stepGranularity;

        a.recycle();
    }

    /**
     * Restores the upper-bound size and marks a refit pending, so the next onLayout fits again
     * from the largest size.
     */
    public void applyOriginalTextSize() {
        if (enabled) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            dirty = true;
        }
    }

    /**
     * The layout request makes onLayout run with dirty set even when the bounds are unchanged.
     */
    public void invalidateTextSize() {
        dirty = true;
        textView.requestLayout();
    }

    public void setLineSpacing(float add, float mult) {
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
        sizer.lineSpacingMultiplier = mult;
        sizer.lineSpacingExtra = add;
    }

    /**
     * Empty text, a non-positive dimension or a zero starting size return early and leave dirty
     * unchanged, so a later layout retries.
     */
    public void resizeText(int availableWidth, int availableHeight) {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        if (availableHeight <= 0 || availableWidth <= 0 || originalTextSize == 0) {
            return;
        }
        final float textSize;
        if (sizeToFitHeight) {
            textSize = sizer.fitTextSize(
                    textView.getPaint(),
                    availableWidth,
                    availableHeight,
                    text);
        } else {
            textSize = sizer.fitSingleLineTextSize(
                    textView.getPaint(),
                    availableWidth,
                    text);
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        dirty = false;
    }

    /**
     * A bounds change sets dirty even while disabled. Compound paddings are subtracted, so a
     * 200px-wide view with 12px on each side is fitted into 176px.
     */
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            dirty = true;
            if (enabled) {
                resizeText(
                        w - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight(),
                        h - textView.getCompoundPaddingTop() - textView.getCompoundPaddingBottom());
            }
        }
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Refits only when enabled and either the bounds changed or a refit is pending.
        if (!enabled || !changed && !dirty) {
            return;
        }

        int width = right - left;
        // maxLines limits the lines the text is fitted into, not the width.
        sizer.maxLines = maxLines;

        resizeText(
                width - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight(),
                bottom - top - textView.getCompoundPaddingBottom() - textView.getCompoundPaddingTop());
    }
}
