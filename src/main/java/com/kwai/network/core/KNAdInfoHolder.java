package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The loaded ad that the data monitor keeps watch on: it adds the ad's creative id to each
 * message the monitor reports about it.
 */
public final class KNAdInfoHolder implements Function1<JSONObject, Unit> {
    public final KNAdInfo adInfo;

    public KNAdInfoHolder(KNAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public Unit invoke(JSONObject message) {
        AdUtil.putObject(message, "creative_id", adInfo.creativeId);
        return Unit.INSTANCE;
    }
}
