package com.velbeno.gifshow.webview.api;

/**
 * A view around a web page (a pager ...) that can stop taking the page's touch events, so the
 * page scrolls by itself.
 */
public interface IRequestDisallowInterceptTouchEvent {
    void setEnableTouchEvent(boolean enable);
}
