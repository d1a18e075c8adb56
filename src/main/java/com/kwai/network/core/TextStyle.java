package com.kwai.network.core;

/**
 * A text layer's document as the render JSON gives it: the text, its font and size, the
 * justification, tracking, line height, baseline shift, fill and stroke colours, stroke width and
 * whether the stroke is drawn over the fill.
 */
public class TextStyle {
    public final String text;
    public final String fontName;
    public final double size;
    public final int justification;
    public final int tracking;
    public final double lineHeight;
    public final double baselineShift;
    public final int color;
    public final int strokeColor;
    public final double strokeWidth;
    public final boolean strokeOverFill;

    public TextStyle(String text, String fontName, double size, int justification, int tracking, double lineHeight,
                     double baselineShift, int color, int strokeColor, double strokeWidth, boolean strokeOverFill) {
        this.text = text;
        this.fontName = fontName;
        this.size = size;
        this.justification = justification;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.baselineShift = baselineShift;
        this.color = color;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.strokeOverFill = strokeOverFill;
    }
}
