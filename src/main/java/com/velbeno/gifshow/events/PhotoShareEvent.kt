/*
 * Holds non-null photo and user ids, and both decide equality.
 */
package com.velbeno.gifshow.events

data class PhotoShareEvent(val photoId: String, val userId: String)
