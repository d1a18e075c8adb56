/*
 * Pairs a scene string with a QPhoto in one data class compared by value.
 */
package com.velbeno.gifshow.api.questionnaire.enity

import com.velbeno.gifshow.model.QPhoto

data class SFLEvent(val mScene: String, val mPhoto: QPhoto)
