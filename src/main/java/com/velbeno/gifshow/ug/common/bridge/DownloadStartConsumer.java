/*
 * Starts the download once the URL reaches the main thread. It finds the activity of the bridge
 * call, shows the module's progress dialog, and subscribes to ApkDownloader with one consumer for
 * state events and one for errors. The fields carry the call's context from downloadByAzeroth into
 * those consumers.
 */
package com.velbeno.gifshow.ug.common.bridge;

import androidx.fragment.app.FragmentActivity;

import com.facebook.internal.f_2;
import com.velbeno.gifshow.fragment.NewProgressFragment;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import downloader.ApkDownloader;
import io.reactivex.functions.Consumer;
import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;

import java.io.File;
import java.lang.ref.SoftReference;

public final class DownloadStartConsumer<T> implements Consumer {
    public final BridgeCallback<JsSuccessResult> callback;
    public final String dirPath;
    public final String fileName;
    public final File file;
    public final BridgeCallNode node;
    public final DownloadApkBridgeModuleImp module;

    public DownloadStartConsumer(BridgeCallNode bridgeCallNode, DownloadApkBridgeModuleImp downloadApkBridgeModuleImp, String dirPath, String fileName, File file, BridgeCallback<JsSuccessResult> bridgeCallback) {
        this.node = bridgeCallNode;
        this.module = downloadApkBridgeModuleImp;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.file = file;
        this.callback = bridgeCallback;
    }

    @Override
    public void accept(Object obj) {
        String url = (String) obj;
        FragmentActivity activity = (FragmentActivity) f_2.activityOf(this.node);
        // If the activity is not alive, progressFragment is null and the download still starts,
        // only without a dialog.
        NewProgressFragment progressFragment = this.module.showProgressBar(new SoftReference<>(activity));
        // Both consumers share this module, so the id stored by the state consumer is the one
        // cancelDownload later reads.
        ApkDownloader.download(url, this.dirPath, this.fileName, false, 8).subscribe(new DownloadStateConsumer<>(this.module, activity, progressFragment, this.file, this.callback), new DownloadErrorConsumer<>(this.module, this.callback));
    }
}
