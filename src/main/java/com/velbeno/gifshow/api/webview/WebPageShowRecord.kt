/*
 * Pairs a type string with a Long time, and the companion supplies two type constants.
 */
package com.velbeno.gifshow.api.webview

data class WebPageShowRecord(val type: String, val time: Long) {
    companion object {
        const val ENTER = "BecomeActive"
        const val LEAVE = "BecomeDisactive"
    }
}
