package com.kwai.library.widget.popup.bubble;

import android.app.Activity;
import android.os.SystemClock;

import com.kwai.library.widget.popup.common.Popup;

import bubble.popup.BubbleSide;

/**
 * A popup anchored to a view, shown as a bubble. Popup treats it apart: bubbles skip the window
 * insets listener.
 */
public class Bubble extends Popup {
    public static final int DEFAULT_STYLE = 0;

    /**
     * When the bubble was made; older bubbles of equal priority show first.
     */
    public final long createTime = SystemClock.elapsedRealtime();

    public Bubble(Popup.Builder builder) {
        super(builder);
    }

    /**
     * Asked to show and not up yet: it waits in the bubble queue.
     */
    public boolean isPending() {
        return !isShowing && !isDismissing && showStartTime > 0;
    }

    /**
     * Called before the queue reads the bubble's option; a plain bubble has no state that changes
     * its option.
     */
    public void refreshState() {
    }

    /**
     * Takes the bubble down, or drops it while it waits.
     */
    public void dismiss() {
        tryDismiss(0);
    }

    public static class Builder extends Popup.Builder {
        /** The side of the host the bubble stands on. */
        public BubbleSide bubblePosition = BubbleSide.TOP;

        public Builder(Activity activity) {
            super(activity);
            popupType = "popup_type_bubble";
        }

        @Override
        public Popup create() {
            return new Bubble(this);
        }
    }
}
