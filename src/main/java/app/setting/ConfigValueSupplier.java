/*
 * Three suppliers selected by kind. Kind 0 returns DeviceInfo2.osName, replacing the
 * ANDROID_UNKNOWN sentinel through HostConfig.resolveDid. Kind 1 returns a Float slide ratio. Any
 * other kind returns a Pair of a boolean and an int level, taken from the first of three sources
 * that gives an answer: the host classifier, then a brand level, then a low-memory check.
 */
package app.setting;

import com.kwai.video.devicepersona.config.DeviceConfigManager;

import kotlin.Pair;
import app.connection.Intrinsics;
import app.device.HostInterface;
import app.device.DeviceInfo2;
import app.maintenance.HostConfig;
import app.switches2.FeatureSwitches;
import app.testconfig.TestConfig;
import app.util7.SlowDeviceKt;
import kotlin.jvm.functions.Function0;

public final class ConfigValueSupplier implements Function0 {
    public static final ConfigValueSupplier FIRST = new ConfigValueSupplier(0);
    public static final ConfigValueSupplier SECOND = new ConfigValueSupplier(1);
    public static final ConfigValueSupplier THIRD = new ConfigValueSupplier(2);

    public final int kind;

    public ConfigValueSupplier(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MmapCache tmp = MmapCache.INSTANCE;
                String devId = DeviceInfo2.osName;
                String existing = DeviceInfo2.osName;
                // The ANDROID_UNKNOWN sentinel triggers resolveDid(false): a non-null pair
                // supplies its key as the result, and a null pair falls back to the literal
                // custom_did.
                if (Intrinsics.objectsEqual(devId, "ANDROID_UNKNOWN")) {
                    HostInterface.KeyValue pair =
                            HostConfig.resolveDid(false);
                    devId = pair != null ? pair.key : "custom_did";
                }
                return devId;
            }
            case 1: {
                FeatureSwitches tmp = FeatureSwitches.instance;
                // Logged-out users always get 2.0. Logged-in users get the stored
                // KEY_SLIDE_ACCELERATE_RADIO, default "2", so a stored "1.5" returns 1.5f. A
                // non-numeric stored string makes parseFloat throw NumberFormatException.
                return DeviceInfo2.getHostInterface().isLoggedIn()
                        ? Float.parseFloat(TestConfig.getPrefs()
                                .getString("KEY_SLIDE_ACCELERATE_RADIO", "2"))
                        : 2.0f;
            }
            default: {
                SlowDeviceKt tmp = SlowDeviceKt.INSTANCE;
                Pair value;
                int hostLevel = DeviceConfigManager.Holder.INSTANCE.getInt("trinityGeneralDeviceClassifier");
                // A host level of 0 or more wins, and the flag is true below 20: 15 gives (true,
                // 15) and 20 gives (false, 20). A level of -1 or lower falls through to the brand
                // source.
                if (hostLevel > -1) {
                    value = new Pair<>(hostLevel < 20, hostLevel);
                } else {
                    SlowDeviceKt deviceLevel = SlowDeviceKt.INSTANCE;
                    // A brand level other than -1 is used next, multiplied by ten: a brand level
                    // of 3 gives (brand flag, 30).
                    if (((Number) SlowDeviceKt.getBrandLazy().getSecond()).intValue() != -1) {
                        value = new Pair<>(
                                SlowDeviceKt.getBrandLazy().getFirst(),
                                ((Number) SlowDeviceKt.getBrandLazy().getSecond()).intValue() * 10);
                    } else {
                        // The last fallback encodes only the low-memory check: (true, -2) for a
                        // low-memory device and (false, -1) otherwise.
                        boolean result = SlowDeviceKt.isLowMemoryDevice();
                        value = new Pair<>(result, result ? -2 : -1);
                    }
                }
                return value;
            }
        }
    }
}
