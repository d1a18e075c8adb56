/*
 * Wraps an ExecutorProvider config, so equality defers to that object's own equals.
 */
package com.velbeno.gifshow.event

import com.velbeno.gifshow.entity.ExecutorProvider

data class ShowNeoPostEntranceEvent(val config: ExecutorProvider)
