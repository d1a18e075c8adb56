/*
 * Error consumer that drops every throwable, used for preload downloads.
 */
package com.velbeno.gifshow.webview.bridge

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
