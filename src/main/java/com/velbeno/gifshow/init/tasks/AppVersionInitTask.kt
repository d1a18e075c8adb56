package com.velbeno.gifshow.init.tasks

import app.device.DeviceInfo2

/**
 * Fills the app version (and its version name and code, which the about page and the logs read) from the
 * package, for the logging configuration to read.
 */
object AppVersionInitTask : BaseInitTask() {
    override fun execute() {
        val app = DeviceInfo2.application ?: return
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        if (DeviceInfo2.appVersion.isNullOrEmpty()) {
            DeviceInfo2.appVersion = info.versionName ?: ""
        }
        if (DeviceInfo2.versionName.isNullOrEmpty()) {
            DeviceInfo2.versionName = info.versionName ?: ""
        }
        DeviceInfo2.versionCode = info.versionCode
        super.execute()
    }

    override fun getTaskName(): String {
        return "AppVersionInitTask"
    }
}
