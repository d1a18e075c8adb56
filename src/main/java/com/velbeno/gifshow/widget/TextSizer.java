package com.velbeno.gifshow.widget;

import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Finds the largest text size, from maxTextSize down to minTextSize in steps of stepGranularity,
 * at which the text fits the given room.
 */
public class TextSizer {
    public float minTextSize;
    public float maxTextSize;
    public float stepGranularity = 1F;
    public float lineSpacingMultiplier = 1F;
    public float lineSpacingExtra;
    /** The most lines the wrapped text may take; 0 or less sets no limit. */
    public int maxLines;

    /**
     * The text may wrap; it fits when its lines are no taller than height and no more than maxLines.
     */
    public float fitTextSize(TextPaint paint, int width, int height, CharSequence text) {
        TextPaint measure = new TextPaint(paint);
        float size = maxTextSize;
        while (size > minTextSize) {
            measure.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), measure, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                    .setIncludePad(true)
                    .build();
            if (layout.getHeight() <= height && (maxLines <= 0 || layout.getLineCount() <= maxLines)) {
                return size;
            }
            size -= stepGranularity;
        }
        return minTextSize;
    }

    /**
     * The text stays on one line; it fits when it is no wider than width.
     */
    public float fitSingleLineTextSize(Paint paint, int width, CharSequence text) {
        Paint measure = new Paint(paint);
        float size = maxTextSize;
        while (size > minTextSize) {
            measure.setTextSize(size);
            if (measure.measureText(text, 0, text.length()) <= width) {
                return size;
            }
            size -= stepGranularity;
        }
        return minTextSize;
    }
}
