/*
 * Wraps an AppConfig response in a data class that compares by value.
 */
package com.velbeno.gifshow.config

import com.velbeno.gifshow.model.response.AppConfig

data class ColdStartConfigUpdateEvent(val res: AppConfig)
