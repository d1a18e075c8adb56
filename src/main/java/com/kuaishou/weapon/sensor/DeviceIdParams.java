package com.kuaishou.weapon.sensor;

/**
 * The collectors' store as the MAC address lookup reads it.
 */
public final class DeviceIdParams {
    /** The key a MAC address found earlier is kept under. */
    public static final String KEY_MAC = "wifi_mac";

    public final ConfigStore store;

    public DeviceIdParams(ConfigStore store) {
        this.store = store;
    }
}
