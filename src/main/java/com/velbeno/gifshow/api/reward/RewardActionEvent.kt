/*
 * Bundles a boolean status, a QPhoto and an image path as one value object.
 */
package com.velbeno.gifshow.api.reward

import com.velbeno.gifshow.model.QPhoto

data class RewardActionEvent(val status: Boolean, val qPhoto: QPhoto, val imagePath: String)
