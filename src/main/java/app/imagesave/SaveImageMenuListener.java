/*
 * Handles a tap on a save-image menu item. For a valid, non-null URL it logs the request, and on
 * API 33 and above it starts a download into DCIM straight away. It then asks for write-storage
 * permission through an interactive dialog, and a granted result goes to
 * PermissionGrantedConsumer. Both places build the target path with the same rule, so a download
 * started there writes to the same file as the early one. The click is reported as handled
 * whatever happens.
 */
package app.imagesave;

import aegon.chrome.base.o_2;

import android.os.Build;
import android.os.Environment;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.n;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.util.InteractivePermissionUtil;

import app.download2.DownloadFileUtils;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.io.File;

import app.logging2.DownloadLogger;

import permissions.ActivityPermissions;

import schedulers.AppSchedulers;

public final class SaveImageMenuListener implements MenuItem.OnMenuItemClickListener {

    public final String sourceUrl;
    public final FragmentActivity activity;

    public SaveImageMenuListener(String sourceUrl, FragmentActivity activity) {
        this.sourceUrl = sourceUrl;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // An invalid URL turns the click into a no-op that still returns true.
        if (URLUtil.isValidUrl(this.sourceUrl)) {
            String sourceUrl = this.sourceUrl;
            if (sourceUrl != null) {

                FragmentActivity activity = this.activity;
                final String logPrefix = "dowloadImage: ";

                DownloadLogger.INSTANCE.info("SavePicUtl", o_2.concat(logPrefix, sourceUrl));
                ActivityPermissions permissionHelper = new ActivityPermissions(activity);
                boolean isApi33OrAbove = false;
                // TIRAMISU is API 33.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    isApi33OrAbove = true;
                }

                // from API 33 on the download starts right away, before the permission request below
                if (isApi33OrAbove) {
                    String dcim = "DCIM";
                    String dcimPath = Environment.getExternalStoragePublicDirectory(dcim).getAbsolutePath();

                    String ext = MimeTypeMap.getFileExtensionFromUrl(sourceUrl);
                    if (ext == null || ext.isEmpty()) {
                        ext = "jpg";
                    }

                    StringBuilder pathBuilder = new StringBuilder(dcimPath).append(File.separator);
                    String baseName = DownloadFileUtils.hashString(sourceUrl);
                    // Uses the same rule as PermissionGrantedConsumer: DCIM, a separator, the URL
                    // hash or the downLoadedImg fallback, a dot and the extension, with jpg when
                    // the URL yields no extension.
                    String filePath = n.appendAndBuild(pathBuilder, baseName == null ? "downLoadedImg" : baseName, ".", ext);
                    File file = new File(filePath);
                    // Success and failure reporting run on the result scheduler. The empty
                    // subscribe consumers keep errors away from RxJava's global error handler.
                    Observable.create(new FileDownloadOnSubscribe<>(file, sourceUrl)
                                    ).observeOn(AppSchedulers.resultScheduler
                                    ).doOnNext(new SaveSuccessConsumer<>(activity, file)
                                    ).doOnError(new SaveFailureConsumer<>(activity)
                                    ).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                }

                // The permission request is made on every API level, after any early download has
                // been started. Fields are set directly on the builder: request code 947, the
                // scene tag, and four string resources for the title, message, confirm and cancel
                // text.
                InteractivePermissionUtil.Builder permissionBuilder = InteractivePermissionUtil.newBuilder();
                permissionBuilder.permissionHelper = permissionHelper;
                permissionBuilder.activity = activity;
                permissionBuilder.permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                permissionBuilder.requestCode = 947;
                permissionBuilder.scene = "webview-save-image";
                permissionBuilder.titleRes = R.string.e_q;
                permissionBuilder.messageRes = R.string.e_t;
                permissionBuilder.confirmRes = R.string.e_s;
                permissionBuilder.cancelRes = R.string.e_r;

                // The consumer does nothing on a false result. Errors from the request go to an
                // empty consumer and are dropped.
                permissionBuilder.build().subscribe(
                        new PermissionGrantedConsumer<>(sourceUrl, activity),
                        Functions.emptyConsumer()
                );
            }
        }

        // Returning true marks the click as consumed even when the URL was rejected and nothing
        // was done.
        return true;
    }
    
}
