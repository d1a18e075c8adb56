/*
 * Mini app lifecycle callbacks: a route launch with its activity and intent, then background,
 * foreground and animation events keyed by appId.
 */
package com.velbeno.gifshow.minigame.plugin;

import android.app.Activity;
import android.content.Intent;

public interface MiniAppStateListener {

    public void onStartFromRoute(Activity activity, Intent intent);

    public void onMiniBackground(String appId);

    public void onMiniForeground(String appId);

    /***
     * 进场动画结束
     */
    public void onEnterAnimationComplete(String appId);
}
