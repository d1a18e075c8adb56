/*
 * Consumer that discards every download event, paired with IgnoreErrorConsumer for preloads.
 */
package com.velbeno.gifshow.webview.bridge

import io.reactivex.functions.Consumer
import app.model3.DownloadEvent

object IgnoreResultConsumer: Consumer<DownloadEvent> {
    override fun accept(downloadEvent: DownloadEvent?) {
    }
}
