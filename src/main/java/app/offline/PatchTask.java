/*
 * Rebuilds a package zip by applying a downloaded patch to it in place, then checks the result
 * against the expected MD5. The patch file is deleted whether or not patching succeeds. Any
 * failure surfaces as a YodaError with code PATCH_ERROR; on success the patched zip file is
 * returned.
 */
package app.offline;

import checks.Checks;
import com.kwai.kdiff.BSDiff;
import com.kwai.yoda.YodaError;
import app.offline.db.OfflinePackageRequestInfo;
import kdiff.KdiffHolder;
import app.yoda.log.BridgeLogger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class PatchTask implements Callable {
    public final OfflinePackageRequestInfo request;

    public PatchTask(OfflinePackageRequestInfo request) {
        this.request = request;
    }

    @Override
    public Object call() throws YodaError, IOException {
        File packageZip = OfflinePackageHandler.getZipFile(request.hyId);
        File patchFile = OfflinePackageHandler.getPatchFile(request.hyId);
        String md5 = request.md5;
        Integer result;

        BridgeLogger.INSTANCE.logInfo("Start to patch " + request.hyId + " with " + patchFile.getName() + '.');

        String type = "bsdiff";
        // Patching only runs when the kdiff holder has an instance. Otherwise result stays null
        // and the task fails below.
        if (KdiffHolder.Companion.getInstance().kdiff != null) {
            String absolutePath1 = packageZip.getAbsolutePath();
            Checks.throwIllegalStateIfNull(absolutePath1, "packageZip.absolutePath");
            String absolutePath2 = patchFile.getAbsolutePath();
            Checks.throwIllegalStateIfNull(absolutePath2, "patchFile.absolutePath");
            String absolutePath3 = packageZip.getAbsolutePath();
            Checks.throwIllegalStateIfNull(absolutePath3, "packageZip.absolutePath");
            int patchResult = -1;
            if (Checks.objectsEqual(type, "bsdiff")) {
                // The old and new paths are both the package zip, so the patch overwrites it. A
                // return of 0 maps to 1, the success value checked below; anything else leaves -1.
                int patchCode = BSDiff.patch(absolutePath1, absolutePath2, absolutePath3);
                int ignored = BSDiff.a;
                if (patchCode == 0) {
                    patchResult = 1;
                }
            }
            result = patchResult;
        } else {
            result = null;
        }

        androidx.navigation.fragment.b_2.deleteRecursively(patchFile);

        if (result == null || result.intValue() != 1) {
            BridgeLogger.INSTANCE.logInfo("Patch " + request.hyId + " fail.");
            throw new YodaError("PATCH_ERROR", "Patch " + request.hyId + " fail " + result + '.', null, 4, null);
        }

        // A patched zip whose MD5 differs from the request's value is rejected, even though the
        // zip has already been overwritten.
        if (!Checks.checkFileMd5(md5, packageZip)) {
            BridgeLogger.INSTANCE.logInfo("Patched " + request.hyId + " md5 is invalid.");
            throw new YodaError("PATCH_ERROR", "The new zip is invalid.", null, 4, null);
        }

        BridgeLogger.INSTANCE.logInfo("Patched " + request.hyId + " success.");

        return packageZip;
    }
}
