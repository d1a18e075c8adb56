package com.velbeno.gifshow.log.notify;

/**
 * Told when a page show is logged: the page code, the show's action and the page params.
 */
public interface LogPageListener {
    void onPageChanged(String pageCode, int action, String params);
}
