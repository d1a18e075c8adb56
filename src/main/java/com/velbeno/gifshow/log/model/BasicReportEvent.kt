/*
 * Holds a client increment id and a timestamp, where -1 means unset.
 */
package com.velbeno.gifshow.log.model

data class BasicReportEvent(
        var clientIncrementId: Long = -1L,
        var clientTimestamp: Long = -1L) {
    /**
     * True only if both values are -1.
     */
    val isIllegal: Boolean
        get() = this.clientTimestamp == -1L && this.clientIncrementId == -1L
}
