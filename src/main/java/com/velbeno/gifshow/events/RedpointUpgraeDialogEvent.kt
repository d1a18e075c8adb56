/*
 * Both flags default to false, so a no-argument instance has neither force nor close set.
 */
package com.velbeno.gifshow.events

data class RedpointUpgraeDialogEvent(val isForce: Boolean = false, val hasClose: Boolean = false)
