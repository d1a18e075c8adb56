/*
 * Turns each incoming HybridPackage into a fresh request record and reconciles it with the record
 * the shared handler already caches under the same id. The record copies the package fields,
 * inverts its domain map, starts in status NONE and may have its load type demoted when preloading
 * is off. An empty package URL takes the removal path: cancel the old download, drop the cached
 * record, delete the unpacked files, zip and code cache, and report a REMOVE event. Otherwise the
 * record replaces the cached one only when it is new or differs, and the package is passed on
 * unchanged.
 */
package app.offline;

import android.content.Context;

import app.connection.Intrinsics;
import app.device2.DeviceUtils;
import app.download.DownloadCanceller;
import app.hybrid.HybridPackage;
import app.hybrid.PatchInfo;
import app.hybrid.report.HybridLoadResult;
import app.hybrid.report.HybridStartupReport;
import app.offline.db.OfflinePackagePatchInfo;
import app.offline.db.OfflinePackageRequestInfo;
import app.offlinecache.OfflineResourceManager;
import app.yoda.log.BridgeLogger;
import monitor.MonitorHelper;
import env.AppEnvInfo;
import log.upload.ExceptionLogger;
import session.LoadEventStat;

import androidx.navigation.fragment.b_2;
import com.facebook.internal.f_2;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PackageInfoUpdateFunction<T, R> implements Function<HybridPackage, HybridPackage> {
    public final OfflinePackageHandler manager;

    public PackageInfoUpdateFunction(OfflinePackageHandler offlinePackageHandler) {
        this.manager = offlinePackageHandler;
    }

    @Override
    public HybridPackage apply(HybridPackage it) {
        boolean z;
        Intrinsics.throwIllegalArgumentIfNull(it, "it");
        // Captured before any change, so the old URL and fields can be cancelled or compared
        // below; null when this id was never cached.
        OfflinePackageRequestInfo oldRequestInfo = this.manager.requestInfoMap.get(it.hyId);
        OfflinePackageRequestInfo packageInfo = new OfflinePackageRequestInfo(it.hyId);
        packageInfo.version = it.version;
        packageInfo.loadType = it.loadType;
        packageInfo.packageType = it.packageType;
        packageInfo.packageUrl = it.packageUrl;
        packageInfo.md5 = it.md5;
        packageInfo.isImportant = it.isImportant;
        packageInfo.updateMode = it.updateMode;
        // Inverts the domain -> files map into file -> domain
        Map<String, String> domainFileMap = new LinkedHashMap<>();
        for (Map.Entry<String, ? extends List<String>> entry : it.domainMap.entrySet()) {
            String group = entry.getKey();
            Iterator<String> it2 = entry.getValue().iterator();
            while (it2.hasNext()) {
                // A file listed under two domains keeps the domain seen last, since put overwrites
                // the earlier entry.
                domainFileMap.put(it2.next(), group);
            }
        }
        packageInfo.domainFileMap = domainFileMap;
        packageInfo.status = "NONE";
        packageInfo.isThrottled = it.isThrottled;
        PatchInfo next = it.patch;
        if (next != null) {
            OfflinePackagePatchInfo patchInfo2 = new OfflinePackagePatchInfo(next.md5);
            patchInfo2.sourceVersion = next.sourceVersion;
            patchInfo2.patchPackageUrl = next.patchPackageUrl;
            packageInfo.patch = patchInfo2;
        }
        // Called only once every field, the patch included, has been filled in.
        packageInfo.refreshStatus();
        String packageId = it.hyId;
        Yoda yoda = Yoda.get();
        Intrinsics.throwIllegalStateIfNull(yoda, "Yoda.get()");
        YodaInitConfig config = yoda.getConfig();
        // Unless the config reports preloading enabled for this id (a missing config passes null
        // to the check), load types 1 and 2 both become 3, so the later comparison with the cached
        // record uses the demoted value.
        if (!MonitorHelper.isTrue(config != null ? Boolean.valueOf(config.enablePreloadOfflinePackage(packageId)) : null)) {
            int loadType = packageInfo.loadType;
            if (loadType == 1 || loadType == 2) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                packageInfo.loadType = 3;
                BridgeLogger.INSTANCE.logInfo(ExceptionLogger.appendPair(new StringBuilder("change "), it.hyId, " load type from 1 to 3"));
            }
        }
        // An empty URL marks the package as deprecated; a non-empty one goes on to the change
        // check below.
        if (packageInfo.packageUrl.length() == 0) {
            BridgeLogger.INSTANCE.logInfo(ExceptionLogger.appendPair(new StringBuilder("The "), it.hyId, " is deprecated."));
            AppEnvInfo appEnvInfo = AppEnvInfo.instance;
            DownloadCanceller downloadCanceller = AppEnvInfo.downloader;
            String str = "";
            String packageUrl;
            // A missing old record or a missing old URL both fall back to the empty string, which
            // skips cancellation.
            if (oldRequestInfo == null || (packageUrl = oldRequestInfo.packageUrl) == null) {
                packageUrl = "";
            }
            if (packageUrl.length() > 0 && downloadCanceller != null) {
                if (oldRequestInfo != null) {
                    String oldPackageUrl = oldRequestInfo.packageUrl;
                    if (oldPackageUrl != null) {
                        str = oldPackageUrl;
                    }
                }
                int taskId = downloadCanceller.queryStatus(str);
                // queryStatus yields a task id, and only positive ids are cancelled.
                if (taskId > 0) {
                    downloadCanceller.cancelTask(taskId);
                }
            }
            // Clears the cached record, then the package directory and zip file, and, if the
            // resource manager is initialised, its code cache directory for this id.
            this.manager.removeRequestInfo(it.hyId);
            b_2.deleteRecursively(OfflinePackageHandler.getPackageDir(it.hyId));
            b_2.deleteRecursively(OfflinePackageHandler.getZipFile(it.hyId));
            OfflineResourceManager offlineResourceManager = OfflineResourceManager.instance;
            String hyId = it.hyId;
            Intrinsics.throwIllegalArgumentIfNull(hyId, "hyId");
            f_2.logInfo("YodaCodeCache", "dropCodeCache() called with: hyId = " + hyId);
            if (!offlineResourceManager.isInited()) {
                BridgeLogger.INSTANCE.flushIfDebug("YodaCodeCache", "Please call inited() first.");
            } else {
                f_2.logInfo("YodaCodeCache", "dropCodeCache: clear package dir");
                b_2.deleteRecursively(offlineResourceManager.getPackageDir(hyId));
            }
            String packageId2 = packageInfo.hyId;
            int version = packageInfo.version;
            int loadType2 = packageInfo.loadType;
            // Builds one REMOVE event with zeroed size and timings, carrying the new record's
            // version and load type, and hands the one-element list to the sampling filter.
            ArrayList<LoadEventStat> arrayList = new ArrayList<>();
            LoadEventStat loadEventStat = new LoadEventStat("hy");
            HybridStartupReport hybridStartupReport = new HybridStartupReport();
            hybridStartupReport.size = 0L;
            hybridStartupReport.updateTime = 0L;
            hybridStartupReport.startUpTime = 0L;
            hybridStartupReport.downloadCost = 0L;
            loadEventStat.setValue(hybridStartupReport);
            HybridLoadResult result = new HybridLoadResult();
            result.hyId = packageId2;
            result.version = String.valueOf(version);
            result.resultType = "REMOVE";
            result.loadType = String.valueOf(loadType2);
            result.isPatch = false;
            result.errorMessage = "The package is deprecated";
            loadEventStat.setDimension(result);
            loadEventStat.setEventClientTimeStamp(System.currentTimeMillis());
            arrayList.add(loadEventStat);
            DeviceUtils.filterSampledEvents(arrayList);
        } else if (oldRequestInfo == null || oldRequestInfo.version != packageInfo.version || oldRequestInfo.isThrottled != packageInfo.isThrottled || oldRequestInfo.loadType != packageInfo.loadType) {
            // Update mode 2 also drops the match info and removes this id's unpacked directory
            // under the app's files dir before the new record is stored.
            if (packageInfo.updateMode == 2) {
                BridgeLogger.INSTANCE.logInfo(ExceptionLogger.appendPair(new StringBuilder("The "), it.hyId, " should update immediately."));
                this.manager.removeMatchInfo(it.hyId);
                String hyId2 = it.hyId;
                Intrinsics.throwIllegalArgumentIfNull(hyId2, "hyId");
                Context context = AppEnvInfo.instance.getContext();
                File file = new File(context.getFilesDir(), "yoda_offline_package");
                // The parent and package directories are created if absent, so the recursive
                // delete is given an existing path.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file2 = new File(file, hyId2);
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                b_2.deleteRecursively(file2);
            }
            BridgeLogger.INSTANCE.logInfo(ExceptionLogger.appendPair(new StringBuilder("The "), it.hyId, " update request info."));
            this.manager.updateRequestInfo(packageInfo);
        } else {
            BridgeLogger.INSTANCE.logInfo(ExceptionLogger.appendPair(new StringBuilder("The "), it.hyId, " should not updated."));
        }
        // The input is returned as is, so later stages in the chain receive the original package.
        return it;
    }
}
