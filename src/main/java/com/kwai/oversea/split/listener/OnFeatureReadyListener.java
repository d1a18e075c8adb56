package com.kwai.oversea.split.listener;

import splitapk.SplitApk;

/**
 * Used to subscribe the ready event for particular feature.
 */
public interface OnFeatureReadyListener {

    /**
     * The value is a percentage from 0 to 100.
     */
    void onFeatureProgress(int total);

    void onFeatureStart();

    void onFeatureReady();

    void onFeatureCancel();

    void onFeatureFail(SplitApk.Error error);
}
