package com.velbeno.gifshow.webview.yoda.fragment.dialog.events;

/**
 * Posted on the event bus when a page asks its half-page container to expand; expand is false
 * when the page only asks it to stay half.
 */
public class ExpandHalfWebEvent {
    public final boolean expand;

    public ExpandHalfWebEvent(boolean expand) {
        this.expand = expand;
    }
}
