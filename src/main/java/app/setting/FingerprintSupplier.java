/*
 * Two suppliers selected by kind. Kind 0 returns the ro.vendor.build.fingerprint system property,
 * read through RomUtils and kept in MmapCache.versionName. Any other kind returns the
 * ENABLE_FEED_CAMERA_WITH_MATERIAL experiment flag, which defaults to false.
 */
package app.setting;

import com.velbeno.utility.RomUtils;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import app.switches2.ExperimentClient;
import app.switches2.FeatureSwitches;

public final class FingerprintSupplier implements Function0 {
    public static final FingerprintSupplier FIRST = new FingerprintSupplier(0);
    public static final FingerprintSupplier SECOND = new FingerprintSupplier(1);

    public final int kind;

    public FingerprintSupplier(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MmapCache tmp = MmapCache.INSTANCE;
                String currentValue = MmapCache.versionName;
                // The result is cached in MmapCache.versionName, with a missing property
                // stored as "".
                if (currentValue == null) {
                    // A Throwable from the read is ignored and leaves the field null. That call
                    // then returns "" without storing it, and the next call retries the read.
                    try {
                        ConcurrentHashMap<String, String> cache = RomUtils.propertyCache;
                        String prop = RomUtils.PropertyReader.getProperty(
                                "ro.vendor.build.fingerprint");
                        // Storing "" for a null property keeps the field non-null, so an absent
                        // property is also read only once.
                        MmapCache.versionName = prop == null ? "" : prop;
                    } catch (Throwable ignored) {
                    }
                    currentValue = MmapCache.versionName;
                    if (currentValue == null) currentValue = "";
                }
                return currentValue;
            }
            default: {
                FeatureSwitches tmp = FeatureSwitches.instance;
                return ExperimentClient.getInstance().getBoolean(
                        FeatureSwitches.MusicSwitchKey.ENABLE_FEED_CAMERA_WITH_MATERIAL
                                .getKey(),
                        false);
            }
        }
    }
}
