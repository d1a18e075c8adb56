package com.velbeno.gifshow.api.home;

import android.app.Activity;
import android.view.View;

import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.utility.plugin.Plugin;

import valnemex.ValneMexUtils;

/**
 * The home tab's feed as other modules see it. Without a feed tab in this app, each default
 * answers through ValneMexUtils: no tab, no photo.
 */
public interface ValneMexPlugin extends Plugin {
    default String getTabId() {
        return ValneMexUtils.getTabId(this);
    }

    default QPhoto getCurrentPhoto(Activity activity) {
        return ValneMexUtils.getCurrentPhoto(this, activity);
    }

    default String getPageName() {
        return ValneMexUtils.getPageName(this);
    }

    default String getSessionId() {
        return ValneMexUtils.getSessionId(this);
    }

    default View getTabView(Activity activity, String tabId) {
        return ValneMexUtils.getTabView(this, activity, tabId);
    }

    default int getTabIndex(Activity activity) {
        return ValneMexUtils.getTabIndex(this, activity);
    }

    default boolean isTabSelected(Activity activity) {
        return ValneMexUtils.isTabSelected(this, activity);
    }
}
