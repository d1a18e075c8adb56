/*
 * Builds eight Function0 suppliers of startup settings, one shared constant per index, and invoke
 * switches on that index to produce the value. The values are cache or config singletons, two
 * experiment values, a log directory path, or one of three preferences objects. Each preferences
 * branch calls CrashGuard.ensureInitialized, looks the object up by name, null-checks it and casts
 * it. Nothing is cached, so every invoke repeats its lookup or path computation.
 */
package app.startup;

import a30.LogDirConfig;

import aegon.chrome.base.i_2;

import android.app.Application;
import android.content.SharedPreferences;

import com.kwai.frog.game.ztminigame.cache.FrogDisableInfoCache;
import com.velbeno.gifshow.init.tasks.UtilityInitTask;
import abtest.FTCommonHelper;
import com.velbeno.utility.UtilityConfig;

import java.io.File;

import app.device.DeviceInfo2;

import crash.CrashGuard;

import je.AppDirectories;
import je.FallbackDirs;

import abtest.ColdStartConfigHelper;

import kh.MainConfigProvider;

import ox.MainConfigHolder;

import abtest.HotStartConfigHelper;

import app.switches2.ExperimentClient;
import app.switches2.FeatureSwitches;

import checks.NullChecks;

import kotlin.jvm.functions.Function0;

public final class StartupConfigSupplier implements Function0 {
    public static final StartupConfigSupplier FROG_DISABLE_INFO = new StartupConfigSupplier(0);
    public static final StartupConfigSupplier MAIN_CONFIG = new StartupConfigSupplier(1);
    public static final StartupConfigSupplier LITE_MODE = new StartupConfigSupplier(2);
    public static final StartupConfigSupplier APP_INIT = new StartupConfigSupplier(3);
    public static final StartupConfigSupplier LOG_DIRECTORY = new StartupConfigSupplier(4);
    public static final StartupConfigSupplier FT_PREFERENCES = new StartupConfigSupplier(5);
    public static final StartupConfigSupplier HOT_START_PREFERENCES = new StartupConfigSupplier(6);
    public static final StartupConfigSupplier COLD_START_PREFERENCES = new StartupConfigSupplier(7);

    /**
     * Indices 0 to 6 have their own cases; 7 and any value outside 0..7 reach the cold-start
     * preferences branch.
     */
    public final int index;

    public StartupConfigSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        UtilityInitTask initTask;
        switch (index) {
            case 0:  // FROG_DISABLE_INFO
                return FrogDisableInfoCache.Companion.getInstance();
            case 1:  // MAIN_CONFIG
                MainConfigHolder configHolder = MainConfigHolder.INSTANCE;
                return MainConfigProvider.get();
            case 2:  // LITE_MODE
                FeatureSwitches experiments = FeatureSwitches.INSTANCE;
                // The value 1 is the default passed to getInt for this key.
                return ExperimentClient.getInstance().getInt(FeatureSwitches.GeneralSwitchKey.LITE_MODE_BLOCK_HUGE_JANK.getKey(), 1);
            case 3:  // APP_INIT
                initTask = UtilityInitTask.INSTANCE;
                return UtilityConfig.get();
            case 4:  // LOG_DIRECTORY
                LogDirConfig logConfig = LogDirConfig.INSTANCE;
                // With a cache dir of /x/cache the path becomes /x/cache/.caches/AppLog. If there
                // is no Application, or it returns no cache dir, FallbackDirs.CACHE_DIR supplies
                // the base, so getAbsolutePath is never called on null.
                Application application = DeviceInfo2.getApplication();
                File cacheDir = application != null ? application.getCacheDir() : null;
                File cacheDir2 = cacheDir != null ? cacheDir : FallbackDirs.CACHE_DIR;
                String basePath = cacheDir2.getAbsolutePath();
                String logDirPath = basePath + "/.caches/AppLog";
                // When this is true, the path built from the cache dir is dropped and the
                // .caches/AppLog subdirectory from AppDirectories is returned instead, so both
                // outcomes end in the same relative suffix.
                if (LogDirConfig.useAppDirectory()) {
                    logDirPath = AppDirectories.INSTANCE.getSubDir(".caches/AppLog").getAbsolutePath();
                }
                new File(logDirPath);
                return logDirPath;
            case 5:  // FT_PREFERENCES
                SharedPreferences commonHelper = FTCommonHelper.preferences;
                // The same order applies in all three preferences branches: ensureInitialized,
                // lookup by name, null check, then cast; only the name string differs.
                CrashGuard.ensureInitialized();
                Object obj = i_2.preferences("FTCommonPreferenceHelper");
                NullChecks.checkExpressionNotNull(obj, "PreferenceContext.get(name)");
                return (SharedPreferences) obj;
            case 6:  // HOT_START_PREFERENCES
                SharedPreferences hotStartHelper = HotStartConfigHelper.preferences;
                CrashGuard.ensureInitialized();
                // PreviewConfigSupplier's preferences branch passes this same name, so both
                // classes make an identical lookup.
                Object hotStartPrefs = i_2.preferences("HotStartConfigPreferenceHelper");
                NullChecks.checkExpressionNotNull(hotStartPrefs, "PreferenceContext.get(name)");
                return (SharedPreferences) hotStartPrefs;
            default:  // COLD_START_PREFERENCES
                SharedPreferences coldStartHelper = ColdStartConfigHelper.preferences;
                CrashGuard.ensureInitialized();
                Object coldStartPrefs = i_2.preferences("ColdStartConfigPreferenceHelper");
                NullChecks.checkExpressionNotNull(coldStartPrefs, "PreferenceContext.get(name)");
                return (SharedPreferences) coldStartPrefs;
        }
    }
}
