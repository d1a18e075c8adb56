/*
 * No-op OnFeatureReadyListener with empty progress, start, ready, cancel and fail bodies, letting
 * subclasses override only what they need.
 */
package com.kwai.oversea.split.listener;

import splitapk.SplitApk;

public class SimpleFeatureReadyListener implements OnFeatureReadyListener {
    @Override
    public void onFeatureProgress(int progress) {

    }

    @Override
    public void onFeatureStart() {

    }

    @Override
    public void onFeatureReady() {

    }

    @Override
    public void onFeatureCancel() {

    }

    @Override
    public void onFeatureFail(SplitApk.Error error) {

    }
}
