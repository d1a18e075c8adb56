/*
 * Stores each share panel data item it receives by scheduling a SharePanelSaveTask on the
 * background scheduler, with the key fixed at construction. accept only casts and schedules, so it
 * returns before the save runs.
 */
package com.velbeno.gifshow.zygote.share.misc;

import io.reactivex.functions.Consumer;

import app.response.SharePanelResponse;
import schedulers.AppSchedulers;

public final class SharePanelCacheConsumerCopy<T> implements Consumer {
    public final String key;

    public SharePanelCacheConsumerCopy(String exp_tag) {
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
