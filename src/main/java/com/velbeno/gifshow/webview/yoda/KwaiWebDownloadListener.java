/*
 * Handles web view download requests: MP4 downloads are logged and handed to the resource bridge
 * to be saved to the album, and any other type only shows a toast. The web view is held weakly, so
 * once it has been collected a download request is ignored.
 */
package com.velbeno.gifshow.webview.yoda;

import android.os.Bundle;
import android.webkit.DownloadListener;

import com.kwai.library.widget.popup.toast.Toaster;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.webview.bridge.ResBridgeModuleImpl;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.core.BridgeCallback;

public class KwaiWebDownloadListener implements DownloadListener {
    private final WeakReference<YodaBaseWebView> webViewWeakReference;

    public KwaiWebDownloadListener(YodaBaseWebView yodaBaseWebView) {
        this.webViewWeakReference = new WeakReference<>(yodaBaseWebView);
    }

    @Override // android.webkit.DownloadListener
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        YodaBaseWebView yodaBaseWebView = this.webViewWeakReference.get();
        if (yodaBaseWebView == null) {
            return;
        }
        // The match is exact and case-sensitive, so a type such as "video/mp4; codecs=avc1" falls
        // through to the other toast.
        if (mimetype.equals("video/mp4")) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("url", url);
                // If building the JSON fails, the event is skipped but the save still goes ahead.
                LogManagerHolder.logManager.logCustomEvent("webview_download", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            p40.SaveMediaRequest downloadTask = new p40.SaveMediaRequest();
            p40.SaveMediaRequest.Param downloadParams = new p40.SaveMediaRequest.Param();
            downloadTask.mParam = downloadParams;
            // Progress UI stays on, and both callbacks below are empty, so the outcome of the save
            // is never reported back to this listener.
            downloadParams.mDisableProgressUI = false;
            downloadParams.mUrl = url;
            new ResBridgeModuleImpl().saveMediaToAlbum(null, downloadTask, new BridgeCallback<JsSuccessResult>() {
                @Override
                public void onError(int code, String message, Bundle bundle) {
                }

                @Override
                public void onSuccess(JsSuccessResult result) {
                }
            });
            // This toast shows as soon as the save is submitted, before its outcome is known.
            Toaster.makeTextRes(R.string.zd);
            return;
        }
        Toaster.makeTextRes(R.string.a74);
    }
}
