package com.kwai.network.sdk.loader.common.interf;

import aderror.AdError;

/**
 * 加载广告监听
 */
public interface AdLoadListener<T> {
    // 开始加载广告
    void onAdLoadStart(String sceneId);

    // 广告加载成功
    void onAdLoadSuccess(String sceneId, T ad);

    // 广告加载失败
    void onAdLoadFailed(String sceneId, AdError adError);

}
