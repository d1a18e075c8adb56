/*
 * Turns share-panel callbacks into an RxJava emission. When the panel shows, the fragment is
 * pushed as the only item and the stream completes, so a subscriber receives the shown panel once.
 */
package com.velbeno.gifshow.zygote.share;

import com.velbeno.gifshow.zygote.share.fragment.SharePlatformsFragment;
import com.velbeno.gifshow.zygote.share.misc.SharePanelCallbacks;
import com.velbeno.gifshow.zygote.share.misc.SharePanelListener;

import io.reactivex.ObservableEmitter;

public class SharePanelEmitter implements SharePanelListener {

    public final ObservableEmitter emitter;
    public final SharePlatformsFragment fragment;

    public SharePanelEmitter(ObservableEmitter emitter, SharePlatformsFragment fragment) {
        this.emitter = emitter;
        this.fragment = fragment;
    }

    @Override
    public void onShow() {
        // onNext must come before onComplete, because an emitter drops items sent after
        // completion.
        emitter.onNext(fragment);
        emitter.onComplete();
    }

    @Override
    public void onCancel() {
        SharePanelCallbacks.onShow(this);
    }

    @Override
    public void onDismiss() {
        SharePanelCallbacks.onHide(this);
    }
}
