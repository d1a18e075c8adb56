/*
 * No-op cancel listener, so subclasses override only the callback they need.
 */
package com.kwai.oversea.split.listener;

import splitapk.SplitApk;

public class SimpleFeatureCancelListener implements OnFeatureCancelListener {
    @Override
    public void onCancel(SplitApk splitApk) {

    }

    @Override
    public void onCancelFail(Exception e) {

    }
}
