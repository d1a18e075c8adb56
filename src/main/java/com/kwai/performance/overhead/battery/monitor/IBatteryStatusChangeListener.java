/*
 * Callback contract for battery status changes with percentage, connect and disconnect, and okay
 * or low levels.
 */
package com.kwai.performance.overhead.battery.monitor;

public interface IBatteryStatusChangeListener {

    void onBatteryStatusChange(BatteryInfo.BatteryStatus status, int percent);

    void onBatteryConnected();

    void onBatteryDisConnect();

    void onBatteryLevelOKAY();

    void onBatteryLevelLOW();
}
