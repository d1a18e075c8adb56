package com.kwai.oversea.split.listener;

import splitapk.SplitApk;

/**
 * Used to subscribe the cancel event for particular feature.
 */
public interface OnFeatureCancelListener {

    /**
     * Receives the split, which may be null when it could not be resolved from the session.
     */
    void onCancel(SplitApk splitApk);

    void onCancelFail(Exception e);
}
