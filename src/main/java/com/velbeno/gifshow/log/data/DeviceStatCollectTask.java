package com.velbeno.gifshow.log.data;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

/**
 * Builds the device stat package and hands it to the collector's callback (kind 7 of the
 * shrinker-merged app.game.ui.RetentionPopUpTask, which now runs this; the hourly collect posts it).
 */
public final class DeviceStatCollectTask implements Runnable {
    public final AppDeviceStatCollector collector;

    public DeviceStatCollectTask(AppDeviceStatCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        AppDeviceStatCollector appDeviceStatCollector = this.collector;
        DataCollector.OnCompleted<ClientStat.DeviceStatEvent> onCompleted = appDeviceStatCollector.mDeviceStatEventOnCompleted;
        // With no callback set, the device stat package is never built.
        if (onCompleted != null) {
            onCompleted.onCompleted(appDeviceStatCollector.buildDeviceStatePackage());
        }
    }
}
