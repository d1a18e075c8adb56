/*
 * Supplies one of five startup values by kind: kind 0 a fixed string, kind 1 an experiment
 * integer, and the rest SharedPreferences objects, one from the application context and two
 * fetched by fixed names the same way PreferenceLookup does. Each branch first reads a static
 * field of a related class, which loads and initializes that class.
 */
package app.setting;

import android.content.Context;
import android.content.SharedPreferences;

import abtest.ColdStartConfigHelper;
import crash.CrashGuard;
import app.connection.Intrinsics;
import app.device.DeviceInfo2;
import kotlin.jvm.functions.Function0;
import app.log.LogHolder;
import app.switches2.ExperimentClient;
import app.switches2.FeatureSwitches;
import com.velbeno.gifshow.init.tasks.StabilityHackInitTask;

public final class PreferenceSupplier implements Function0 {
    public static final PreferenceSupplier FIRST = new PreferenceSupplier(0);
    public static final PreferenceSupplier SECOND = new PreferenceSupplier(1);
    public static final PreferenceSupplier THIRD = new PreferenceSupplier(2);
    public static final PreferenceSupplier FOURTH = new PreferenceSupplier(3);
    public static final PreferenceSupplier FIFTH = new PreferenceSupplier(4);

    public final int kind;

    public PreferenceSupplier(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MmapCache tmp = MmapCache.INSTANCE;
                return "KWAI_COINGAME";
            }
            case 1: {
                FeatureSwitches tmp = FeatureSwitches.instance;
                // 5 is passed as the fallback value for the lite-mode big-jank key.
                return ExperimentClient.getInstance().getInt(
                        FeatureSwitches.GeneralSwitchKey.LITE_MODE_BLOCK_BIG_JANK
                                .getKey(),
                        5);
            }
            case 2: {
                StabilityHackInitTask tmp = StabilityHackInitTask.INSTANCE;
                // MODE_PRIVATE keeps the apm preferences file readable only by this app.
                return DeviceInfo2.getApplication()
                        .getSharedPreferences("apm", Context.MODE_PRIVATE);
            }
            case 3: {
                ColdStartConfigHelper tmp = ColdStartConfigHelper.INSTANCE;
                CrashGuard.install();
                Object ctx = aegon.chrome.base.i_2.preferences(
                        "ColdStartConfigPreferenceHelper");
                // Same null check on the fetched object as in PreferenceLookup, with the same
                // message, before the cast.
                Intrinsics.throwNullPointerWithPrefix(ctx,
                        "PreferenceContext.get(name)");
                return (SharedPreferences) ctx;
            }
            // Kind 4 and any other value outside 0 to 3 land here and get the push preferences.
            default: {
                LogHolder tmp = LogHolder.EMPTY;
                CrashGuard.install();
                Object ctx = aegon.chrome.base.i_2.preferences(
                        "PushPreferenceHelper");
                Intrinsics.throwNullPointerWithPrefix(ctx,
                        "PreferenceContext.get(name)");
                return (SharedPreferences) ctx;
            }
        }
    }
}
