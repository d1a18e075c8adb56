/*
 * Lets a view scroll itself to the top; ScrollToTopHelper calls it and then skips the view's
 * children.
 */
package com.velbeno.gifshow.widget;

public interface ScrollToTopTarget {
    void scrollToTop();
}
