/*
 * MiniAppStateListener adapter whose four callbacks all have empty bodies, so a subclass overrides
 * just the events it needs and ignores the rest.
 */
package com.velbeno.gifshow.minigame.plugin;

import android.app.Activity;
import android.content.Intent;

public class SimpleMiniStateChangeListener implements MiniAppStateListener {

    @Override
    public void onStartFromRoute(final Activity activity, final Intent intent) {
        //not implement
    }

    @Override
    public void onMiniBackground(String appId) {
        //not implement
    }

    @Override
    public void onMiniForeground(String appId) {
        //not implement
    }

    @Override
    public void onEnterAnimationComplete(String appId) {
        //not implement
    }
}
