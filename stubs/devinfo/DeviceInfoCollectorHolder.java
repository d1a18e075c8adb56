// Stand-in for the maker's device fingerprint SDK (devinfo, not served here): the one collector.
package devinfo;

public final class DeviceInfoCollectorHolder {
    public static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();
}
