/*
 * Two suppliers selected by kind. Kind 0 returns the ro.board.platform system property, read
 * through RomUtils and kept in MmapCache.processName. Any other kind returns the
 * TAG_FRAGMENT_REQUEST_OPT experiment flag, which defaults to false.
 */
package app.setting;

import com.velbeno.utility.RomUtils;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import app.switches2.ExperimentClient;
import app.switches2.FeatureSwitches;

public final class DeviceSupplier implements Function0 {
    public static final DeviceSupplier FIRST = new DeviceSupplier(0);
    public static final DeviceSupplier SECOND = new DeviceSupplier(1);

    public final int kind;

    public DeviceSupplier(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MmapCache tmp = MmapCache.INSTANCE;
                String currentValue = MmapCache.processName;
                // The property is cached in MmapCache.processName. A missing property is
                // stored as "".
                if (currentValue == null) {
                    // Any Throwable from the read is swallowed and leaves the field null. The code
                    // below then returns "" without storing it, so the next call tries the read
                    // again.
                    try {
                        ConcurrentHashMap<String, String> cache = RomUtils.propertyCache;
                        String prop = RomUtils.PropertyReader.getProperty(
                                "ro.board.platform");
                        MmapCache.processName = prop == null ? "" : prop;
                    } catch (Throwable ignored) {
                    }
                    // The field is read again rather than prop, because prop is not available
                    // after a throw; the null check after it covers that case.
                    currentValue = MmapCache.processName;
                    if (currentValue == null) currentValue = "";
                }
                return currentValue;
            }
            default: {
                FeatureSwitches tmp = FeatureSwitches.instance;
                return ExperimentClient.getInstance().getBoolean(
                        FeatureSwitches.GeneralSwitchKey.TAG_FRAGMENT_REQUEST_OPT
                                .getKey(),
                        false);
            }
        }
    }
}
