/*
 * Pairs a nullable music id with a Double duration, and both fields decide equality.
 */
package com.velbeno.gifshow.event

data class ShowNeoMusicEntranceEvent(val musicId: String?, val duration: Double)
