package app.devinfo;

import app.device.DeviceInfo2;

/**
 * The device's identity as the requests send it.
 */
public final class Identity {
    public static final Identity instance = new Identity();

    private Identity() {
    }

    public String getDeviceId() {
        return DeviceInfo2.deviceId;
    }
}
