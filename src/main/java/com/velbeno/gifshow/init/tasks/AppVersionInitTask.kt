package com.velbeno.gifshow.init.tasks

import app.device.DeviceInfo2

/**
 * Fills the app version (its name, also under deviceStatus, which the about page, the logs and the game API's
 * appver header read, and its code) from the package.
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
        DeviceInfo2.deviceStatus = DeviceInfo2.versionName
        DeviceInfo2.versionCode = info.versionCode
        super.execute()
    }

    override fun getTaskName(): String {
        return "AppVersionInitTask"
    }
}
