/*
 * Wraps an updated DynamicTabsConfig in res so it can travel as one event value.
 */
package com.velbeno.gifshow.model.response.cube

data class DynamicTabConfigUpdateEvent(
    val res : DynamicTabsConfig
)
