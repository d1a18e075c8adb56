package com.kwai.network.sdk.loader.common.full;

import aderror.AdError;

/**
 * 全屏广告监听，没有渲染成功，播放完成方法
 */
public interface IKwaiFullScreenAdListener {

    //广告播放失败
    void onAdShowFailed(AdError adError);

    // 广告展示
    void onAdShow();

    // 广告播放完成
    void onAdPlayComplete();

    // 广告点击
    void onAdClick();

    // 当广告被关闭时调用
    void onAdClose();
}
