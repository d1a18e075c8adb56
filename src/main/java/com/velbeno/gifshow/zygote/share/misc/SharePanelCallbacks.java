/*
 * Groups static show, hide and click hooks, each called with a SharePanelListener.
 */
package com.velbeno.gifshow.zygote.share.misc;

public final class SharePanelCallbacks {
    public static void onShow(SharePanelListener listener) {}

    public static void onHide(SharePanelListener listener) {}

    public static void onClick(SharePanelListener listener) {}
}
