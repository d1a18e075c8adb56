/*
 * Cancels the download id last recorded in the bridge module through the optional downloader, and
 * always returns true.
 */
package com.velbeno.gifshow.webview.bridge

import env.AppEnvInfo
import java.util.concurrent.Callable

class CancelDownloadCallable(private val bridgeModule: ResBridgeModuleImpl): Callable<Boolean> {
    override fun call(): Boolean {
        val downloadCanceller = AppEnvInfo.downloader
        downloadCanceller?.cancelTask(bridgeModule.mDownloadId)
        return true
    }
}
