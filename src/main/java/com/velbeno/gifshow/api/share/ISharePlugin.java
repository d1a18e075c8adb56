package com.velbeno.gifshow.api.share;

import com.velbeno.gifshow.activity.KwaiActivity;

/**
 * The share module as the other modules reach it through the plugin manager: it opens the share
 * panel of a mini game over the activity.
 */
public interface ISharePlugin {
    void shareDemo(KwaiActivity activity);

    boolean isAvailable();
}
