/*
 * Maps a SharePanelResponse to its panel data inside an Rx chain. When the response carries none,
 * it substitutes a newly built empty SharePanelData, so the next step never receives null. One
 * shared INSTANCE is created in the static initializer.
 */
package com.velbeno.gifshow.zygote.share.misc;

import io.reactivex.functions.Function;

import java.util.Map;

import app.response.SharePanelResponse;

public final class SharePanelDataOrDefault implements Function {
    public static final SharePanelDataOrDefault INSTANCE;

    @Override
    public final Object apply(Object obj) {
        SharePanelResponse response = (SharePanelResponse) obj;
        Map<String, SharePanelResponse.SharePanelData> panelDataByKey = SharePlatformUtils.panelDataByKey;
        SharePanelResponse.SharePanelData panelData =
            response.mSharePanelData;

        return panelData == null ? new SharePanelResponse.SharePanelData() : panelData;
    }

    static {
        INSTANCE = new SharePanelDataOrDefault();
    }
}
