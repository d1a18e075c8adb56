package com.velbeno.gifshow.init.tasks

import app.auth.AuthManager

/**
 * Reads the signed-in user's stored info (id, token, name, avatar) for the logging configuration.
 * It waits for no other step, so logging, whose session id the A/B test init reads, is up first.
 */
object UserInfoInitTask : BaseInitTask() {
    override fun execute() {
        AuthManager.INSTANCE.preferences
        super.execute()
    }

    override fun getTaskName(): String {
        return "UserInfoInitTask"
    }
}
