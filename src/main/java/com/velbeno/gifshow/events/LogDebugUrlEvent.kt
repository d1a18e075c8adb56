/*
 * Carries a single non-null url String, and equality compares that string.
 */
package com.velbeno.gifshow.events

data class LogDebugUrlEvent(val url: String)
