package com.velbeno.gifshow.webview.yoda.fragment.dialog.events;

/**
 * Posted on the event bus to close the open draggable half web page.
 */
public class CloseHalfWebEvent {
}
