/*
 * Supplies one of five values on demand through Function0.invoke, with the constant's index
 * choosing the branch: the current process name, two experiment booleans, a new LocaleManager, or
 * a switch boolean. invoke returns a String, a Boolean or a LocaleManager, so a caller must know
 * which constant it holds to cast the result.
 */
package app.runtime;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import abtest.AbTestConfig;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.experiment.ABTestMemorizeHelper;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.ProcessStats;

import app.switches2.ExperimentClient;
import app.switches2.FeatureFlags;

import kotlin.jvm.functions.Function0;

import locale.LocaleHolder;

import app.util7.LocaleManager;

import app.switches.SwitchConfig;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class KvKeys implements Function0 {
    public static final KvKeys PROCESS_NAME = new KvKeys(0);
    public static final KvKeys COLLECT_NETWORK_STAT = new KvKeys(1);
    public static final KvKeys FOREGROUND_EXEC_DELAY = new KvKeys(2);
    public static final KvKeys LOCALE_MANAGER = new KvKeys(3);
    public static final KvKeys SLIDE_PLAY_PAGE_SCALE = new KvKeys(4);
    /**
     * Indices 0 to 3 have their own cases; every other value, including 4, falls to the default
     * branch.
     */
    public final int index;

    public KvKeys(int index) {
        super();
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Three sources are tried in order: Application.getProcessName on API 28 and above,
            // then ActivityThread.currentProcessName through reflection when that gave null or the
            // API is older, then ProcessStats. Reflection failures are swallowed so the next
            // source is tried, and an empty string replaces a null from all three, so the result
            // is never null.
            case 0: {
                ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
                String reflectedName = null;
                String processName;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    processName = Application.getProcessName();
                } else {
                    processName = null;
                }

                if (processName == null) {
                    try {
                        Method currentProcessName = Class.forName("android.app.ActivityThread", false,
                                Application.class.getClassLoader()).getDeclaredMethod("currentProcessName");
                        currentProcessName.setAccessible(true);
                        Object name = currentProcessName.invoke(null);
                        if (name instanceof String) {
                            reflectedName = (String) name;
                        }
                    } catch (Throwable e) {
                    }

                    if (reflectedName == null) {
                        Context appContext = AppContextHolder.appContext;
                        processName = ProcessStats.getProcessName();
                        if (processName == null) {
                            processName = "";
                        }
                    } else {
                        processName = reflectedName;
                    }
                }

                return processName;
            }
            case 1: {
                ABTestMemorizeHelper helper = ABTestMemorizeHelper.INSTANCE;
                // The key is recorded as accessed even on a cache hit. With caching on, the first
                // call stores the preference value, default true, and later calls return it
                // without reading preferences.
                AbTestConfig.accessedKeys.add("EnableCollectNetworkStat");
                boolean enabled;
                if (AbTestConfig.cacheEnabled) {
                    ConcurrentHashMap cache = AbTestConfig.cache;
                    Object cached = cache.get("enable_collect_network_stat");
                    if (cached != null) {
                        enabled = (Boolean) cached;
                    } else {
                        enabled = AbTestConfig.preferences.getBoolean("enable_collect_network_stat", true);
                        cache.put("enable_collect_network_stat", enabled);
                    }
                } else {
                    enabled = AbTestConfig.preferences.getBoolean("enable_collect_network_stat", true);
                }

                return enabled;
            }
            case 2: {
                FeatureFlags flags = FeatureFlags.INSTANCE;
                return ExperimentClient.getInstance().getBoolean(FeatureFlags.SwitchKey.KEY_FOREGROUND_EXEC_DELAY.getKey(), false);
            }
            case 3: {
                LocaleHolder holder = LocaleHolder.INSTANCE;
                // A new instance is built on each call.
                return new LocaleManager();
            }
            default: {
                // Like the experiment case, this returns false when the key has no value.
                SwitchConfig config = SwitchConfig.INSTANCE;
                return SwitchManager.INSTANCE.getBoolean("enableSlidePlayPageScaleInAndOut", false);
            }
        }
    }
}
