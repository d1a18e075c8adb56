/*
 * Receives share panel data from an Rx stream and hands it, with the key given at construction, to
 * a SharePanelSaveTask on the background scheduler. accept therefore returns before the save runs.
 */
package com.velbeno.gifshow.zygote.share.misc;

import io.reactivex.functions.Consumer;

import app.response.SharePanelResponse;
import schedulers.AppSchedulers;

public final class SharePanelCacheConsumer<T> implements Consumer {
    public final String key;

    public SharePanelCacheConsumer(String exp_tag) {
        key = exp_tag;
    }

    @Override
    public void accept(Object obj) {
        SharePanelResponse.SharePanelData data = (SharePanelResponse.SharePanelData) obj;
        AppSchedulers.background.scheduleDirect(
            new SharePanelSaveTask(
                data,
                key)
        );
    }
}
