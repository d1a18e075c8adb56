package com.velbeno.gifshow.webview.preload;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.SoftReference;

/**
 * Watches the activity a page was preloaded in: when it goes, the preloaded page goes with it, so
 * the next preload makes its web view again.
 */
public final class OverseaPreloadWebFragment$Companion$preloadUrl$1$1 implements DefaultLifecycleObserver {
    public final SoftReference<FragmentActivity> activityRef;

    public OverseaPreloadWebFragment$Companion$preloadUrl$1$1(SoftReference<FragmentActivity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        OverseaPreloadWebFragment.preloadFragment.webViewController = null;
        OverseaPreloadWebFragment.log("preload activity destroyed");
    }
}
