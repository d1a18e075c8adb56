/*
 * Clamps the size its parent offers to maxWidth and maxHeight before measuring its children; both
 * start at Integer.MAX_VALUE, so nothing is clamped until a caller lowers them.
 */
package com.kwai.library.widget.popup.common;

import android.content.Context;
import android.widget.FrameLayout;

import insets.InsetsListener;

/**
 * The frame a popup's content sits in, bounded by maxWidth and maxHeight.
 */
public class PopupRootLayout extends FrameLayout {

    public int maxWidth = Integer.MAX_VALUE;
    public int maxHeight = Integer.MAX_VALUE;
    public InsetsListener insetsListener;

    public PopupRootLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > maxWidth) {
            // Only the size is capped and the mode kept: with maxWidth 600, an EXACTLY 1080 spec
            // becomes EXACTLY 600, and an AT_MOST 400 spec stays as it is.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (height > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
