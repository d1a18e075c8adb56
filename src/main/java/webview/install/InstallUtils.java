/*
 * Maintains the WebView core install directory. It delivers install completion once to a pending
 * callback, deletes the version directory named by the old config record under a file lock, and
 * builds JSON diagnostics from the current, old and new config records. After
 * DynamicTabsConfig.load succeeds, asyncCoreCheck rotates the configs: it backs up config to old
 * config, promotes new_config to config, then tracks and broadcasts the result. lock and
 * installCallback are shared static state across these calls.
 */
package webview.install;

import webview.config.ConfigRecord;
import webview.util.Analytics;
import webview.util.FileLock;
import com.kwai.frog.game.combus.utils.FileUtils;
import webview.util.InstallResult;
import webview.util.Logger;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kuaishou.webkit.WebViewFactory;
import com.kuaishou.webkit.extension.KwSdk;
import com.kuaishou.webkit.internal.KsWebViewUtils;
import com.kuaishou.webkit.internal.loader.CommonUtils;
import com.kuaishou.webkit.internal.loader.KsWebviewLoadConfig;
import com.kuaishou.webkit.process.UtilsProcessService;

import java.io.File;
import java.io.FileFilter;

import org.json.JSONObject;

public class InstallUtils {

    /**
     * Guards installCallback so a timeout task and a real completion cannot both deliver it.
     */
    public static Object lock = new Object();

    /**
     * Cleared after its first delivery, so only the first onInstallFinish call reaches the
     * callback; later calls are only logged.
     */
    public static KwSdk.InstallCallback installCallback;

    public static void onInstallFinish(boolean installed, String error) {
        synchronized (lock) {
            if (installCallback != null) {
                // A failed install still reports a usable core when an installed version string is
                // non-empty or the WebView is built in. For example, a failed update over an
                // existing version gives hasInstalled true and installed false.
                boolean hasInstalled = installed ? true : !TextUtils.isEmpty(KsWebViewUtils.getInstalledVersion()) || WebViewFactory.isBuildin();
                installCallback.onFinishWithError(hasInstalled, installed, error);
                installCallback = null;
            } else {
                Logger.log(6, "InstallUtils", "onInstallFinish null");
            }
        }
    }

    public static int countSubDirs(File dir) {
        try {
            // Counts only direct child directories. listFiles yields null when dir is not a
            // directory or cannot be read, and that case, like any exception, returns 0.
            File[] subs = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (pathname.isDirectory()) {
                        return true;
                    }
                    return false;
                }
            });
            return subs != null ? subs.length : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static InstallResult deleteLockedVersion(File versionDir) {
        InstallResult result = InstallResult.success();
        FileLock lock = null;
        try {
            // Deletion happens only while the version lock is held. A null lock leaves the
            // directory untouched and yields "version del locked", and the finally block closes
            // the lock even if delete throws.
            lock = CommonUtils.tryLockVersion(versionDir);
            if (lock != null) {
                FileUtils.delete(versionDir);
            } else {
                result = InstallResult.failure("version del locked");
            }
        } catch (Exception e) {
            result = InstallResult.failure(e.toString());
        } finally {
            if (lock != null) {
                lock.close();
                lock = null;
            }
        }
        return result;
    }

    public static InstallResult cleanStaleConfig(File installDir) {
        // Removes the version directory named by the old config record. In every early exit where
        // the old config file exists, that file is deleted and the failure message names the
        // reason.
        File oldConfig = ConfigRecord.oldConfigFile(installDir);
        if (!oldConfig.exists()) {
            return InstallResult.failure("old config not exists");
        }
        ConfigRecord old = ConfigRecord.oldRecord(installDir);
        String oldVersion = old.version;
        if (TextUtils.isEmpty(oldVersion)) {
            FileUtils.delete(oldConfig);
            return InstallResult.failure("old version empty");
        }
        // These two checks keep a version that the current or pending config still references from
        // being deleted.
        if (TextUtils.equals(ConfigRecord.currentRecord(installDir).version, oldVersion)) {
            FileUtils.delete(oldConfig);
            return InstallResult.failure("version same");
        }
        if (TextUtils.equals(ConfigRecord.newRecord(installDir).version, oldVersion)) {
            FileUtils.delete(oldConfig);
            return InstallResult.failure("new_version same");
        }
        File versionDir = new File(installDir, oldVersion);
        if (!versionDir.exists()) {
            FileUtils.delete(oldConfig);
            return InstallResult.failure("old version dir empty");
        }
        // The old config file is kept when deletion fails, for example when the version is locked,
        // so a later call can retry.
        InstallResult result = deleteLockedVersion(versionDir);
        if (result.success) {
            FileUtils.delete(oldConfig);
        }
        return result;
    }

    public static JSONObject buildInstallInfo(File dir) {
        // For a missing directory only its path is recorded. Otherwise curr_v, old_v and new_v
        // each appear only when that record has a non-empty version, followed by a listing of the
        // directory and ROM figures. Each put is guarded on its own so one failure does not drop
        // the other keys.
        JSONObject params = new JSONObject();
        if (!dir.exists()) {
            try {
                params.put("dir", dir.getAbsolutePath());
            } catch (Exception e) {
            }
        } else {
            ConfigRecord current = ConfigRecord.currentRecord(dir);
            if (!TextUtils.isEmpty(current.version)) {
                try {
                    params.put("curr_v", buildVersionInfo(dir, current));
                } catch (Exception e) {
                }
            }
            ConfigRecord old = ConfigRecord.oldRecord(dir);
            if (!TextUtils.isEmpty(old.version)) {
                try {
                    params.put("old_v", buildVersionInfo(dir, old));
                } catch (Exception e) {
                }
            }
            ConfigRecord newRecord = ConfigRecord.newRecord(dir);
            if (!TextUtils.isEmpty(newRecord.version)) {
                try {
                    params.put("new_v", buildVersionInfo(dir, newRecord));
                } catch (Exception e) {
                }
            }
            try {
                params.put("all", FileUtils.describeDir(":", dir));
                params.put("rom_total", FileUtils.romTotal());
                params.put("rom_avai", FileUtils.romAvailable());
            } catch (Exception e) {
            }
        }
        return params;
    }

    public static JSONObject buildVersionInfo(File dir, ConfigRecord record) {
        // v_dir, abi_dir and lib_dir are added only for paths that exist. An exception stops
        // filling and returns whatever was put so far.
        JSONObject version = new JSONObject();
        try {
            version.put("v", record.version);
            version.put("abi", record.abi);
            File vDir = new File(dir, record.version);
            if (vDir.exists()) {
                version.put("v_dir", FileUtils.describeDir(":", vDir));
                File abiDir = new File(vDir, record.abi);
                if (abiDir.exists()) {
                    version.put("abi_dir", FileUtils.describeDir(":", abiDir));
                }
                File libDir = new File(vDir, "lib");
                if (libDir.exists()) {
                    version.put("lib_dir", FileUtils.describeDir(":", libDir));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 校验当前配置中version目录下的so以及ks_webview.apk是否完整
     */
    public static boolean isVersionComplete(File installDir, ConfigRecord current) {
        // Expected layout: every name in CommonUtils.KW_LIBS under installDir/version/abi, and
        // ks_webview.apk directly under installDir/version. An empty version or abi fails at once.
        if (TextUtils.isEmpty(current.version) || TextUtils.isEmpty(current.abi)) {
            return false;
        }
        File vDir = new File(installDir, current.version);
        File abiDir = new File(vDir, current.abi);
        if (!vDir.exists() || !abiDir.exists()) {
            return false;
        }
        for (String lib : CommonUtils.KW_LIBS) {
            File libFile = new File(abiDir, lib);
            if (!libFile.exists()) {
                return false;
            }
        }
        File apk = new File(vDir, "ks_webview.apk");
        if (!apk.exists()) {
            return false;
        }
        return true;
    }

    /**
     * Sets KsWebviewLoadConfig's load-new-config flag to postponed for the duration of
     * DynamicTabsConfig.load, then sets it back to false once load returns or throws, including
     * when the fallback below throws as well.
     */
    public static void asyncCoreCheck(boolean postponed, final CoreCheckListener listener) {
        Logger.log(6, "InstallUtils", "asyncCoreCheck begin.");
        DynamicTabsConfig.Callback callback = new DynamicTabsConfig.Callback() {
            @Override
            public void onResult(InstallResult result) {
                Logger.log(3, "InstallUtils", "asyncCoreCheck succeed=" + result.success);
                // The listener must actually be a UtilsProcessService.CoreOptimizeListener, or
                // this cast throws ClassCastException; its dir, startTime and owner drive the rest
                // of the callback.
                UtilsProcessService.CoreOptimizeListener target = (UtilsProcessService.CoreOptimizeListener) listener;
                if (result.success) {
                    File installDir = target.dir;
                    // Order matters: first remove the previously backed-up version, then back up
                    // the live config as the old config. The version being replaced is then the
                    // one the next successful check deletes.
                    cleanStaleConfig(installDir);
                    File oldConfigSrc = ConfigRecord.configFile(installDir);
                    if (oldConfigSrc.exists()) {
                        File oldConfig = ConfigRecord.oldConfigFile(installDir);
                        boolean copied = FileUtils.copy(oldConfigSrc, oldConfig, true);
                        if (!copied) {
                            // A failed backup is only recorded as an exception; promotion of
                            // new_config still proceeds.
                            KsWebViewUtils.addException("backup old libksconfig.so fail ");
                        }
                    }
                    // 用new_config替换当前的config
                    File newConfig = ConfigRecord.newConfigFile(installDir);
                    if (!newConfig.exists()) {
                        result = InstallResult.failure("new_config not exists.");
                    } else {
                        FileLock lock = null;
                        boolean installSuc = false;
                        try {
                            File configSrc = ConfigRecord.newConfigFile(installDir);
                            File configDst = ConfigRecord.configFile(installDir);
                            // Promotion happens only under the config lock. Rename is tried first
                            // and copy is the fallback, and the source is deleted only after the
                            // destination is seen to exist, so a failed move never loses
                            // new_config.
                            lock = ConfigRecord.lockConfig(installDir, 8);
                            if (lock != null && configSrc.exists() && configSrc.isFile()) {
                                File parent = configDst.getParentFile();
                                // Proceeds when there is no parent, the parent already exists, or
                                // it can be created.
                                if (parent == null || parent.exists() || parent.mkdirs()) {
                                    installSuc = configSrc.renameTo(configDst) || FileUtils.copy(configSrc, configDst, true);
                                    if (installSuc) {
                                        if (configDst.exists()) {
                                            configSrc.delete();
                                        } else {
                                            installSuc = false;
                                        }
                                    }
                                }
                            }
                        } finally {
                            if (lock != null) {
                                lock.close();
                                lock = null;
                            }
                        }
                        if (!installSuc) {
                            String step = KsWebViewUtils.getLoaderStep();
                            // The loader step is appended to the message only when it is
                            // non-empty.
                            result = InstallResult.failure(TextUtils.isEmpty(step) ? "install libksconfig.so fail. step:" : "install libksconfig.so fail. step:" + step);
                        } else {
                            result = InstallResult.success();
                        }
                    }
                }
                // The temporary directory is removed only on success. The tracked time is
                // milliseconds since target.startTime.
                if (result.success) {
                    File installDir = target.dir;
                    try {
                        FileUtils.delete(DynamicTabsConfig.tempDir(installDir));
                    } catch (Exception e) {
                    }
                    Analytics.track("core_optimize_succeed", "time", String.valueOf(System.currentTimeMillis() - target.startTime));
                } else {
                    Analytics.track("core_optimize_failed", "error", result.message);
                }
                // The broadcast always carries succeed, and carries error only for a non-empty
                // message. owner.optimized is set to true whatever the outcome.
                Intent intent = new Intent();
                intent.setAction("com.kuaishou.webkit.action.optimize.result");
                intent.putExtra("succeed", result.success);
                if (!TextUtils.isEmpty(result.message)) {
                    intent.putExtra("error", result.message);
                }
                Context context = KsWebViewUtils.getApplicationContext();
                context.sendBroadcast(intent);
                target.owner.optimized = true;
            }
        };
        KsWebviewLoadConfig.setLoadNewConfig(postponed);
        try {
            DynamicTabsConfig.load(callback);
        } catch (Throwable t) {
            try {
                DynamicTabsConfig.reset();
                callback.onResult(InstallResult.failure("check_exp:" + t.toString()));
            } catch (Throwable inner) {
                KsWebviewLoadConfig.setLoadNewConfig(false);
                throw inner;
            }
        }
        KsWebviewLoadConfig.setLoadNewConfig(false);
    }

    /**
     * Declares no methods; asyncCoreCheck relies on the concrete listener type instead.
     */
    public interface CoreCheckListener {}
}
