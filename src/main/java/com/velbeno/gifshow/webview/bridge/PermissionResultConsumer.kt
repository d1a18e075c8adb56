/*
 * Turns the boolean result of a storage permission request into a media save. When permission is
 * granted, it hands the request's URL to ResBridgeModuleImpl. When it is refused, it fails the
 * bridge callback.
 */
package com.velbeno.gifshow.webview.bridge

import androidx.fragment.app.FragmentActivity
import com.kwai.library.widget.popup.toast.Toaster
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult
import io.reactivex.functions.Consumer
import app.bridge.core.BridgeCallback
import p40.SaveMediaRequest

class PermissionResultConsumer(
    val saveMediaRequest: SaveMediaRequest?, val bridgeModule: ResBridgeModuleImpl,
    val callback: BridgeCallback<JsSuccessResult>, val activity: FragmentActivity) : Consumer<Boolean> {

    /**
     * When the request is null no download runs and the callback fails, even though
     * permission was granted.
     */
    override fun accept(granted: Boolean) {
        if (granted) {
            // The first two checks exclude each other on mDisableProgressUI, so a non-null request
            // starts exactly one download: the silent one or the one with the progress dialog.
            if (saveMediaRequest != null) {
                val param = saveMediaRequest.mParam
                if (param.mDisableProgressUI) {
                    bridgeModule.exeSaveMediaToAlbumNoUI(param.mUrl, callback)
                }
            }
            if (saveMediaRequest != null) {
                val param = saveMediaRequest.mParam
                if (!param.mDisableProgressUI) {
                    bridgeModule.exeSaveMediaToAlbum(activity, param.mUrl, callback)
                }
            }
            if (saveMediaRequest == null) {
                callback.fail(412, null, null)
            }
        } else {
            // Only an explicit true skips the toast, so a null request or param still shows it
            // before the 429 failure.
            if (saveMediaRequest?.mParam?.mDisableProgressUI != true) {
                Toaster.makeTextRes(R.string.e18)
            }
            callback.fail(429, null, null)
        }
    }

}
