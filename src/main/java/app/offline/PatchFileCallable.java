/*
 * Checks that patching can start and then returns the request's patch info. It first requires
 * KdiffHolder's instance to hold a kdiff and otherwise throws a STATE_ERROR YodaError. Next it
 * creates filesDir/yoda_offline_package/zip/<hyId> as an empty file when absent. It throws
 * PARAMETER_ERROR if that file is still missing or request.patch is null.
 */
package app.offline;

import app.connection.Intrinsics;
import com.kwai.yoda.YodaError;
import app.offline.db.OfflinePackagePatchInfo;
import app.offline.db.OfflinePackageRequestInfo;
import env.AppEnvInfo;
import kdiff.KdiffHolder;
import monitor.MonitorHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class PatchFileCallable implements Callable {
    public final OfflinePackageRequestInfo request;

    public PatchFileCallable(OfflinePackageRequestInfo request) {
        this.request = request;
    }

    @Override
    public Object call() throws YodaError, IOException {
        // MonitorHelper.isTrue receives TRUE only when kdiff is non-null, and null otherwise.
        if (!MonitorHelper.isTrue(KdiffHolder.Companion.getInstance().kdiff != null ? Boolean.TRUE : null)) {
            throw new YodaError("STATE_ERROR", "The kdiff has not been ready yet.", null, 4, null);
        }

        String hyId = request.hyId;
        Intrinsics.throwIllegalArgumentIfNull(hyId, "hyId");

        File rootDir = new File(AppEnvInfo.INSTANCE.getContext().getFilesDir(), "yoda_offline_package");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        File zipDir = new File(rootDir, "zip");
        if (!zipDir.exists()) {
            zipDir.mkdirs();
        }

        File file = new File(zipDir, hyId);
        if (!file.exists()) {
            file.createNewFile();
        }

        OfflinePackagePatchInfo patch = request.patch;
        if (!(file.exists() && patch != null)) {
            throw new YodaError("PARAMETER_ERROR", "The patch file info is null or empty.", null, 4, null);
        }

        return patch;
    }
}
