/*
 * Combines a favourite flag with non-null photo and user id strings.
 */
package com.velbeno.gifshow.events

data class PhotoFavouriteEvent(val isFavourite: Boolean, val photoId: String, val userId: String)
