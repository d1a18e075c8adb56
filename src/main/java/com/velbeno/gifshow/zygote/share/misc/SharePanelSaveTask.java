/*
 * Stores one SharePanelData in SharedPreferences. run serializes it to JSON and writes it under
 * "SP_" plus the cache key with apply(). Any throwable from serialization or storage is caught and
 * reported through AppServices.reportShareError with ShareErrorCode.EMPTY_CODE, so run itself
 * never throws.
 */
package com.velbeno.gifshow.zygote.share.misc;

import android.content.SharedPreferences;

import app.share.model.ShareErrorCode;
import app.core.AppServices;
import app.response.SharePanelResponse;
import storage.ProtoModel;

public final class SharePanelSaveTask implements Runnable {
    public final SharePanelResponse.SharePanelData panelData;
    public final String cacheKey;

    @Override
    public final void run() {
        SharePanelResponse.SharePanelData data = this.panelData;
        String key = this.cacheKey;
        ShareErrorCode code = ShareErrorCode.EMPTY_CODE;
        try {
            String json = aegon.chrome.base.i_2.toJson(data);
            SharedPreferences sp = ProtoModel.preferences.getValue();
            // The key gets a prefix; for example, a cache key "panel" is stored as "SP_panel".
            String prefsKey = "SP_" + key;
            sp.edit().putString(prefsKey, json).apply();
        } catch (Throwable exp) {
            AppServices.reportShareError(exp.getMessage(), code);
        }
    }

    public SharePanelSaveTask(SharePanelResponse.SharePanelData data, String exp_tag) {
        this.panelData = data;
        this.cacheKey = exp_tag;
    }
}
