/*
 * Per-load state for one rewarded ad: the ad info, the config and request it came from, a key
 * looked up from the request, and a lazily parsed payload. The payload is parsed from the pack
 * info's base64 string the first time packInfo's value is read, not at construction.
 */
package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNPackInfo;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class RewardAdSession {

    public final KNAdInfo adInfo;
    public final Lazy<Object> packInfo;
    /**
     * 从请求扩展参数中按请求 hashCode 取出的键值
     */
    public final String requestKey;
    /**
     * 激励视频配置
     */
    public KwaiRewardAdConfig rewardConfig;
    /**
     * 激励视频请求
     */
    public KwaiRewardAdRequest rewardRequest;
    public boolean loaded;

    public RewardAdSession(KNAdInfo adInfo, KwaiRewardAdConfig rewardConfig, KwaiRewardAdRequest rewardRequest) {
        this.adInfo = adInfo;
        this.rewardConfig = rewardConfig;
        this.rewardRequest = rewardRequest;
        // The lookup key is the request's hashCode as a decimal string, so only a value stored
        // under that key for this same request object is found. A missing entry becomes an empty
        // string.
        String str = rewardRequest.extParams.get(String.valueOf(rewardRequest.hashCode()));
        this.requestKey = str == null ? "" : str;
        this.packInfo = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                KNPackInfo knPackInfo = RewardAdSession.this.adInfo.knPackInfo;
                // When pack info is absent, parsePayload receives null.
                return GameConfigManager.parsePayload(knPackInfo != null ? knPackInfo.riaidBase64Str : null);
            }
        });
    }
}
