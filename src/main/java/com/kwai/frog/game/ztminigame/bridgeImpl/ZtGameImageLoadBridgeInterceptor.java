/*
 * Answers the "Game.Local.Icon.Path" bridge command by treating the request parameter as an image
 * URL and prefetching it into Fresco's disk cache at high priority. On success it replies to the
 * request's completion listener with the cached file path under "iconPath". registerCMDs declares
 * the command, postHandler dispatches it, and an ImageLoadHelper.Callback wrapped in an
 * ImageSubscriber carries the result back on the main UI executor. Failures, empty paths and
 * exceptions are only logged, and the listener gets no reply in those cases.
 */
package com.kwai.frog.game.ztminigame.bridgeImpl;

import android.net.Uri;

import appcontext.AppContextHolder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.data.CMDRequest;
import com.velbeno.utility.TextUtils;

import executors.UiExecutors;

import imageload.ImageLoadHelper;
import imageload.ImageSubscriber;

import app.syvetia.ImageRequest;

import drm.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.imagepipeline.common.Priority;

import app.thumbnail.ImageRequestBuilder2;

public class ZtGameImageLoadBridgeInterceptor extends ZtGameBridgeInterceptor {
    @Override
    public String[] registerCMDs() {
        return new String[]{"Game.Local.Icon.Path"};
    }

    @Override
    public void postHandler(final CMDRequest cmdRequest) {
        switch (cmdRequest.getCmd()) {
            case "Game.Local.Icon.Path":
                handlerLocalIconPath(cmdRequest);
                break;
        }
    }

    /**
     * Returns without replying when the parameter is empty or there is no listener, so the caller
     * hears nothing back in those cases.
     */
    private void handlerLocalIconPath(final CMDRequest cmdRequest) {
        if (TextUtils.isEmpty(cmdRequest.getParam())){
            return;
        }
        if (cmdRequest.getCmdHandlerCompleteListener() == null) {
            return;
        }
        try {
            final String url = cmdRequest.getParam();
            ImageLoadHelper.Callback cb = new ImageLoadHelper.Callback() {
                @Override
                public void onFail() {
                    ZtGameLog.e("ZtGameUIInfoBridgeInter", "handlerLocalIconPath onFail url="+url);
                }

                @Override
                public void onProgress(float progress) {
                }

                @Override
                public void onSuccess(String path) {
                    ZtGameLog.d("ZtGameUIInfoBridgeInter", "handlerLocalIconPath onSuccess url="+url+", path="+path);
                    // An empty cached path gives nothing to report, so no reply is sent.
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    // The listener is checked again here because this runs later, in the prefetch
                    // callback, just before it is dereferenced.
                    if (cmdRequest.getCmdHandlerCompleteListener() == null) {
                        return;
                    }
                    JSONObject data = new JSONObject();
                    try {
                        data.put("iconPath", path);
                        // Code 1 marks success; data is {"iconPath": path} and the last argument
                        // is null.
                        cmdRequest.getCmdHandlerCompleteListener().onResponse(1, "", data, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ZtGameLog.e("ZtGameUIInfoBridgeInter", "onSuccess Json Ex--" + e.getMessage());
                    }
                }
            };
            if (android.text.TextUtils.isEmpty(url)) {
                cb.onFail();
                return;
            }
            final ImageRequest request = ImageRequestBuilder2.createUriRequest(Uri.parse(url), null);
            // Results reach cb through the ImageSubscriber and are delivered on UiExecutors.MAIN,
            // so onSuccess and onFail run there rather than on the calling thread.
            Fresco.getImagePipeline().prefetchToDiskCache(request, AppContextHolder.getContext(), Priority.HIGH)
                    .subscribe(new ImageSubscriber(cb, url), UiExecutors.MAIN);
        }catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("handlerLocalIconPath error:"), "ZtGameUIInfoBridgeInter");
        }
    }

}
