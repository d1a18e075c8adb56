package com.velbeno.gifshow.event

import com.velbeno.gifshow.entity.NeoPostEntranceConfig

/**
 * Carries only the entrance config, so equality follows the config's own equals.
 */
data class ShowNeoPostEntranceEvent(val config: NeoPostEntranceConfig)
