package com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity;

import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameImageView;

import imageload.ImageLoadCallback;

import java.lang.ref.WeakReference;

/**
 * The about page's icon load: the icon view the loaded image goes to, held weakly (the loader's
 * listener reads val$a).
 */
public final class TelleFenAboutActivity$a implements ImageLoadCallback {
    public final WeakReference<ZtGameImageView> val$a;

    public TelleFenAboutActivity$a(WeakReference<ZtGameImageView> viewRef) {
        this.val$a = viewRef;
    }
}
