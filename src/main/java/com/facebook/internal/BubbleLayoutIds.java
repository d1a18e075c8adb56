package com.facebook.internal;

/**
 * The layouts bubbles are built from, set by the screen that shows them: the bubble's frame, its
 * text, its content holder and its arrow. 0 means none set.
 */
public final class BubbleLayoutIds {

    public static int bubbleLayoutRes;
    public static int textLayoutRes;
    public static int contentLayoutRes;
    public static int arrowLayoutRes;

    private BubbleLayoutIds() {
    }
}
