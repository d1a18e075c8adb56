/*
 * Data event carrying one reminder point model, which may be null.
 */
package com.velbeno.gifshow.events

import app.response.UpdateReminderPointModel

/**
 * A null config is allowed, so readers must check it before use.
 */
data class RedpointUpgradeEvent(val redpointConfig: UpdateReminderPointModel?)
