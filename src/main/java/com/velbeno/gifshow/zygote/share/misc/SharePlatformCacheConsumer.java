/*
 * Copies the panel data of each SharePanelResponse into the in-memory maps of SharePlatformUtils.
 * It stores the data under the primary key in panelDataByKey and, when enabled at construction,
 * under the alias in panelDataByAlias. The two writes are independent, so the alias entry is still
 * stored when the primary key is rejected.
 */
package com.velbeno.gifshow.zygote.share.misc;

import io.reactivex.functions.Consumer;

import java.util.Map;

import app.response.SharePanelResponse;

public final class SharePlatformCacheConsumer implements Consumer {
    public final String key;
    public final boolean useAlias;
    public final String aliasKey;

    @Override
    public final void accept(Object obj) {
        String key = this.key;
        boolean useAlias = this.useAlias;
        String alias = this.aliasKey;
        SharePanelResponse response = (SharePanelResponse) obj;
        boolean canCache;
        // A null key is not cached, and neither is a key ending in _DOWNLOAD_NOT_ALLOWED,
        // _DOWNLOADED or _DOWNLOADING_ON_PANEL. For example, "share_DOWNLOADED" is skipped while
        // "share" is stored.
        if (key != null && !key.endsWith("_DOWNLOAD_NOT_ALLOWED")
            && !key.endsWith("_DOWNLOADED")
            && !key.endsWith("_DOWNLOADING_ON_PANEL")) {
            canCache = true;
        } else {
            canCache = false;
        }

        if (canCache) {
            Map<String, SharePanelResponse.SharePanelData> panelDataByKey = SharePlatformUtils.panelDataByKey;
            SharePanelResponse.SharePanelData data =
                response.mSharePanelData;

            // The response's panel data is stored as is, and a later response with the same key
            // replaces the earlier entry.
            panelDataByKey.put(key, data);
        }
        if (useAlias) {
            Map<String, SharePanelResponse.SharePanelData> panelDataByAlias = SharePlatformUtils.panelDataByAlias;
            SharePanelResponse.SharePanelData data =
                response.mSharePanelData;

            panelDataByAlias.put(alias, data);
        }

    }

    public SharePlatformCacheConsumer(String exp_tag, boolean useAlias, String aliasKey) {
        this.key = exp_tag;
        this.useAlias = useAlias;
        this.aliasKey = aliasKey;
    }
}
