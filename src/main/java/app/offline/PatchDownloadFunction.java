/*
 * Takes the OfflinePackagePatchInfo from upstream and makes sure
 * filesDir/yoda_offline_package/patch/<hyId> exists as a file. It then returns
 * handler.downloadPackageFile for that file. The download URL comes from the argument, while the
 * expected md5 comes from the bound request's own patch field.
 */
package app.offline;

import app.connection.Intrinsics;
import app.offline.db.OfflinePackagePatchInfo;
import app.offline.db.OfflinePackageRequestInfo;
import env.AppEnvInfo;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;

/**
 * The patch download task.
 */
public final class PatchDownloadFunction<T, R> implements Function {
    public final OfflinePackageHandler handler;
    public final OfflinePackageRequestInfo request;

    public PatchDownloadFunction(OfflinePackageHandler handler, OfflinePackageRequestInfo request) {
        this.handler = handler;
        this.request = request;
    }

    /**
     * Download the patch file.
     */
    @Override
    public Object apply(Object o) throws IOException {
        OfflinePackagePatchInfo it = (OfflinePackagePatchInfo) o;
        Intrinsics.throwIllegalArgumentIfNull(it, "it");

        String hyId = request.hyId;
        Intrinsics.throwIllegalArgumentIfNull(hyId, "hyId");

        File rootDir = new File(AppEnvInfo.INSTANCE.getContext().getFilesDir(), "yoda_offline_package");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        File patchDir = new File(rootDir, "patch");
        if (!patchDir.exists()) {
            patchDir.mkdirs();
        }

        // createNewFile leaves an existing file in place; any later overwrite is up to
        // downloadPackageFile.
        File file = new File(patchDir, hyId);
        if (!file.exists()) {
            file.createNewFile();
        }

        OfflinePackageRequestInfo requestInfo = request;
        OfflinePackagePatchInfo patch = requestInfo.patch;
        // A request without patch info throws a NullPointerException here, after the directories
        // and the file have already been created.
        if (patch == null) {
            Intrinsics.throwNullPointerException();
            throw null;
        }

        return handler.downloadPackageFile(it.patchPackageUrl, file, patch.md5, requestInfo);
    }
}
