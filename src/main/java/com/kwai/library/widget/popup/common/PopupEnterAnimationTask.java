package com.kwai.library.widget.popup.common;

import android.view.View;

import popupanim.DismissAnimationListener;

/**
 * Runs a shown popup's enter animation once its content is laid out (kind 1 of the
 * shrinker-merged app.game.ui.RetentionPopUpTask, which now runs this; Popup.show posts it).
 */
public final class PopupEnterAnimationTask implements Runnable {
    public final Popup popup;

    public PopupEnterAnimationTask(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        // Without an enter-animation callback the popup is left untouched, and
        // auto-dismiss stays as it was.
        if (popup.builder.inAnimatorCallback != null) {
            popup.setAutoDismiss(true);
            // -1 means no animation view id. An unset id or a view that is not found falls
            // back to contentView.
            View animView = popup.builder.popupAnimViewId != -1 ? popup.findView(popup.builder.popupAnimViewId) : null;
            if (animView == null) {
                animView = popup.contentView;
            }
            popup.builder.inAnimatorCallback.start(animView, new DismissAnimationListener(popup));
        }
    }
}
