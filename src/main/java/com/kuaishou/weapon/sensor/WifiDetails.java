package com.kuaishou.weapon.sensor;

/**
 * What the network collector reads of the current Wi-Fi connection; unset fields keep their
 * defaults.
 */
public final class WifiDetails {
    public String ssid;
    public String bssid;
    public String macAddress;
    public String ipAddress;
    public int networkId;
    public int linkSpeed;
    public int hiddenSsid;
    public String rssi;
    public int frequency;
    public String gateway;
    public String netmask;
    public int leaseDuration;
    public int is5GHzSupported;
    public int wifiDirectSupported;
    public long subnet;
}
