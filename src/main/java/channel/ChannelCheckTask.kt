/*
 * Reads a channel value at startup from a device-specific channel file path, or applies a fixed
 * channel on one other ROM type. The path comes from a system property looked up by reflection.
 * The file is parsed off the main thread and its result is handed to ServerMessageConsumer.
 */
package channel

import com.velbeno.gifshow.init.tasks.ChannelInitTask
import com.velbeno.utility.RomUtils
import app.device.DeviceInfo2
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import schedulers.AppSchedulers
import x30.FileUtils

object ChannelCheckTask: Runnable {
    override fun run() {
        val channelManager = ChannelInitTask.INSTANCE
        if (RomUtils.isChannelPathRom()) {
            // Stays empty if the reflective lookup fails, because the exception is swallowed.
            var path = ""
            try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                val getString = systemProperties
                    .getDeclaredMethod("get", String::class.java)
                path = getString.invoke(systemProperties, "ro." + DeviceInfo2.deviceId + ".channel.path") as String
            } catch (exception: Exception) {
            }
            if (FileUtils.exists(path)) { // the channel file is present
                val pkgName = DeviceInfo2.getApplication().packageName
                Observable.fromCallable(PropertyReader<String>(path, pkgName))
                    .doOnNext(ServerMessageConsumer.INSTANCE)
                    .subscribeOn(AppSchedulers.background)
                    .subscribe(Functions.emptyConsumer(), IgnoreErrorConsumer.INSTANCE)
            }
        } else if (RomUtils.isOppo() && FileUtils.exists("/data/etc/appchannel/kwai_vn.appsflyer")) {
            // This fixed channel name is applied when the marker file exists on that ROM.
            channelManager.applyChannel("oppo_pro_pre_southeastasia", true)
        }
    }
}
