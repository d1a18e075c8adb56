package com.velbeno.gifshow.webview.yoda.fragment.dialog;

/**
 * Told when a draggable web page is dragged to full screen and when it leaves it.
 */
public interface FullScreenListener {
    void enterFullScreen();

    void exitFullScreen();
}
