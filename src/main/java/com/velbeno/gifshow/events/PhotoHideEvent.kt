/*
 * Pairs a non-null photo id with a Boolean hide flag.
 */
package com.velbeno.gifshow.events

data class PhotoHideEvent(val photoId: String, val isHide: Boolean)
