/*
 * Wraps a HotStartConfigResponse in a data class that compares by value.
 */
package com.velbeno.gifshow.config

import com.velbeno.gifshow.model.response.HotStartConfigResponse

data class HotStartConfigUpdateEvent(val res: HotStartConfigResponse)
