package com.kwai.network.core;

/**
 * A render element that shows a text.
 */
public abstract class TextElement {
    public String text;

    public abstract String getText();
}
