/*
 * Decides whether the device counts as slow by combining a test preference, a lazily computed SoC
 * verdict, a remotely configured list of devices to force as slow, and the API level. The verdict
 * and the list are cached in unsynchronized static fields, so later calls mostly reuse the first
 * results. isLowMemoryDevice is a separate memory and core-count test.
 */
package app.util7;

import android.content.SharedPreferences;
import android.os.Build;

import app.connection.Intrinsics;
import app.device.DeviceInfo2;
import app.testconfig.TestConfig;

import abtest.AbTestConfig;

import brandinfo.BrandPairSupplier;

import com.google.gson.reflect.TypeToken;

import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.CpuInfo;
import com.velbeno.utility.GsonHolder;
import com.velbeno.utility.ProcessStats;

import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import lang.KotlinResult;

import modelinfo.ModelPairSupplier;

import monitor.BridgeHelper;

import socinfo.SocPairSupplier;

public final class SlowDeviceKt {
    public static final SlowDeviceKt INSTANCE = null;
    public static final Lazy brandLazy = LazyKt.lazy(BrandPairSupplier.INSTANCE);
    public static final Lazy modelLazy = LazyKt.lazy(ModelPairSupplier.INSTANCE);
    public static final Lazy socLazy = LazyKt.lazy(SocPairSupplier.INSTANCE);
    public static Set<String> forceSlowDevices;
    public static Boolean lowDeviceCached;

    public static final Pair getBrandLazy() {
        return (Pair) brandLazy.getValue();
    }

    public static final Pair<Boolean, Integer> getSocLazy() {
        return (Pair) socLazy.getValue();
    }

    public static final boolean isLowMemoryDevice() {
        // Total memory in bytes is turned into MB by dividing by 1048576.
        long totalMb = ProcessStats.readTotalMemory() / 1048576L;
        long fallbackMb = ProcessStats.getTotalMemory(AppContextHolder.appContext) / 1048576L;
        // The fallback reading is used when the first one is 0 or below.
        long memoryMb = totalMb <= 0L ? fallbackMb : totalMb;
        int coreCount = CpuInfo.getCoreCount();
        // For example, 3072 MB with 4 cores is low, while the same memory with 8 cores is not.
        return memoryMb <= 3078 && coreCount <= 4;
    }

    public static final boolean isSlowDevice() {
        SharedPreferences preferences = TestConfig.getPrefs();
        // The test preference wins before any cached state is read.
        if (preferences.getBoolean("key_use_low_device", false)) {
            return true;
        }
        if (lowDeviceCached == null) {
            // The first element of the SoC pair is the initial verdict, and it is cached for later
            // calls.
            lowDeviceCached = (Boolean) ((Pair) socLazy.getValue()).getFirst();
        }
        try {
            // If an exception happens before the set is created, the field stays null and the
            // fetch is tried again on the next call.
            if (forceSlowDevices == null) {
                com.google.gson.JsonArray deviceList = AbTestConfig.getForceSlowDevice(com.google.gson.JsonArray.class);
                Type type = new TypeToken<List<String>>() { }.getType();
                List list;
                // A missing array or a null parse result both become an empty list, so the set is
                // created even without remote data.
                if (deviceList == null || (list = (List) GsonHolder.gson.fromJson(deviceList, type)) == null) {
                    list = CollectionsKt.emptyList();
                }
                (forceSlowDevices = new LinkedHashSet<>()).addAll(list);
                Objects.toString(list);
            }
            KotlinResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            KotlinResult.constructor_impl(ResultKt.createFailure(th));
        }
        // Unless the SoC verdict is true, a non-empty forced list replaces it with whether the
        // list contains DeviceInfo2.sdkVersion.
        if (!Intrinsics.areEqual(lowDeviceCached, Boolean.TRUE)) {
            Set<String> set = forceSlowDevices;
            if (set != null && BridgeHelper.isNotEmpty(set)) {
                Set<String> set2 = forceSlowDevices;
                lowDeviceCached = set2 != null ? Boolean.valueOf(set2.contains(DeviceInfo2.sdkVersion)) : null;
            }
        }
        // On API 23 or lower the device counts as slow without a true verdict, and this result is
        // not cached.
        if (!Intrinsics.areEqual(lowDeviceCached, Boolean.TRUE) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return true;
        }
        Boolean bool = lowDeviceCached;
        // This throws if the verdict is still null here, for example when the SoC pair's first
        // element was null and no list applied.
        Intrinsics.checkNotNull(bool);
        return bool;
    }
}
