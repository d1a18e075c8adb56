package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;

/**
 * The loaded ad that the data monitor keeps watch on.
 */
public final class KNAdInfoHolder {
    public final KNAdInfo adInfo;

    public KNAdInfoHolder(KNAdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
