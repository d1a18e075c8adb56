/*
 * Event data pairing a photo id with an integer action code.
 */
package com.velbeno.gifshow.events

data class SavedPhotoActionEvent(val photoId: String, val action: Int) {
    companion object
}
