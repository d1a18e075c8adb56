package clientinfo;

import app.device.DeviceInfo2;

/**
 * The client facts an A/B config request names: platform and app version.
 */
public final class ClientInfoProvider {

    public String getPlatform() {
        return DeviceInfo2.osName;
    }

    public String getAppVersion() {
        return DeviceInfo2.appVersion;
    }
}
