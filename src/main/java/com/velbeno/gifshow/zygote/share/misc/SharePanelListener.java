package com.velbeno.gifshow.zygote.share.misc;

/**
 * Told when the share panel shows, when it is closed without a platform picked, and when it is
 * gone for any reason.
 */
public interface SharePanelListener {
    void onShow();

    void onCancel();

    void onDismiss();
}
