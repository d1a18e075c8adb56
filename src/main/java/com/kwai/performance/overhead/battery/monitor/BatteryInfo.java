package com.kwai.performance.overhead.battery.monitor;

/**
 * The battery's state as the battery monitor's listeners hear it.
 */
public final class BatteryInfo {

    /** The charging state that the system's battery broadcast gives. */
    public enum BatteryStatus {
        UNKNOWN, CHARGING, DISCHARGING, NOT_CHARGING, FULL
    }

    private BatteryInfo() {
    }
}
