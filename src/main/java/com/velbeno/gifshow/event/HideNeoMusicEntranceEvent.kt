/*
 * Immutable data class carrying a nullable music id; equality compares only that id.
 */
package com.velbeno.gifshow.event

data class HideNeoMusicEntranceEvent(val musicId: String?)
