package com.kwai.library.widget.popup.bubble;

import com.kwai.library.widget.popup.common.Popup;

/**
 * A popup anchored to a view, shown as a bubble. Popup treats it apart: bubbles skip the window
 * insets listener.
 */
public class Bubble extends Popup {

    public Bubble(Popup.Builder builder) {
        super(builder);
    }
}
