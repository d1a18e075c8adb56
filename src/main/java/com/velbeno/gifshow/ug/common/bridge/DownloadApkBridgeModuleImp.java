/*
 * Downloads an APK requested through the "ug" bridge namespace and then opens the system installer
 * on it, showing a progress dialog while it runs. downloadApk picks a URL and a target file name.
 * downloadByAzeroth moves to a background scheduler, then to the main one, and hands off to
 * DownloadStartConsumer, which shows the dialog and starts ApkDownloader. DownloadStateConsumer
 * then calls back into this class for progress, dismissal, the bridge result and the install.
 * mDownloadId is the shared state: it is written when the download reports its id and read when
 * the user cancels the dialog.
 */
package com.velbeno.gifshow.ug.common.bridge;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.device.DeviceInfo2;
import com.airbnb.lottie.d;
import com.velbeno.gifshow.dialog.ObservableBox;
import com.velbeno.gifshow.fragment.NewProgressFragment;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;
import com.velbeno.utility.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.SoftReference;

import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;
import commonutil.CommonUtils;
import deviceconfig.DeviceConstants;
import fragmentutil.FragmentHelper;
import schedulers.AppSchedulers;
import ugmodel.ApkDownloadInfo;

public final class DownloadApkBridgeModuleImp implements DownloadApkBridgeModule {
    /**
     * Zero means no download id has been reported yet, and in that case cancelDownload does
     * nothing.
     */
    public int mDownloadId;
    /**
     * Log tag that DownloadStateConsumer reads for its download log lines.
     */
    public final String TAG = "DownloadApkBridgeModuleImp";

    public final void dismissProgressBar(NewProgressFragment newProgressFragment) {
        // The fragment may be null because showProgressBar returns null when the activity is not
        // alive.
        if (newProgressFragment != null) {
            newProgressFragment.dismissDialog();
        }
    }

    // Prefers the 64-bit package on devices that support a 64-bit ABI
    private final String getApkUrl(ApkDownloadInfo apkDownloadInfo) {
        int deviceFlag = DeviceConstants.value;
        // A 64-bit device with no apkUrl64 falls through to apkUrl32. If neither URL is set, or
        // the info is null, the result is the empty string.
        if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
            if (apkDownloadInfo != null && apkDownloadInfo.apkUrl64 != null) {
                return apkDownloadInfo.apkUrl64;
            }
        }
        if (apkDownloadInfo != null && apkDownloadInfo.apkUrl32 != null) {
            return apkDownloadInfo.apkUrl32;
        }
        return "";
    }

    private final Uri getUriForFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(DeviceInfo2.getApplication(), DeviceInfo2.getApplication().getPackageName() + ".fileprovider", file);
        }
        Uri fromFile = Uri.fromFile(file);
        return fromFile;
    }

    public final NewProgressFragment showProgressBar(SoftReference<FragmentActivity> softReference) {
        FragmentActivity fragmentActivity = softReference.get();
        // Returns null rather than showing a dialog on an activity that is not alive.
        // dismissProgressBar and notifyProgress both check the fragment for null.
        if (!d.isAlive(fragmentActivity)) {
            return null;
        }
        NewProgressFragment newProgressFragment = new NewProgressFragment();
        newProgressFragment.style = 1;
        // Starting maximum only; notifyProgress replaces it with the reported total on each
        // progress event.
        newProgressFragment.maxProgress = 1000;
        newProgressFragment.setCancelable(true);
        newProgressFragment.setIndeterminate(false);
        FragmentHelper.show(fragmentActivity, newProgressFragment);
        // The dialog is cancelable, and cancelling it runs cancelDownload for this module, so the
        // dialog also serves as the way to cancel.
        newProgressFragment.cancelListener = dialogInterface -> cancelDownload(this);
        return newProgressFragment;
    }

    // Cancels the started download off the main thread
    private static void cancelDownload(DownloadApkBridgeModuleImp downloadApkBridgeModuleImp) {
        // Before the state-0 event has stored an id there is nothing to cancel. Errors from the
        // callable are dropped by the empty error consumer.
        if (downloadApkBridgeModuleImp.mDownloadId != 0) {
            Observable.fromCallable(new CancelDownloadCallable<>(downloadApkBridgeModuleImp)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }

    public final void wakeInstallApk(File file) {
        Application application = DeviceInfo2.getApplication();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri uriForFile = getUriForFile(file);
        intent.setDataAndType(uriForFile, TextUtils.getMimeType(file.getName()));
        PackageManager packageManager = application.getPackageManager();
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            // The value 3 is read (1) plus write (2). Granting it to each resolved package lets
            // whichever activity handles the intent open the content URI.
            application.grantUriPermission(resolveInfo.activityInfo.packageName, uriForFile, 3);
        }
        application.startActivity(intent);
    }

    @Override // com.velbeno.gifshow.ug.common.bridge.DownloadApkBridgeModule
    public void downloadApk(BridgeCallNode bridgeCallNode, ApkDownloadInfo apkDownloadInfo, BridgeCallback<JsSuccessResult> bridgeCallback) {
        String dirPath;
        String extension;
        String apkUrl = getApkUrl(apkDownloadInfo);
        File externalFilesDir = DeviceInfo2.getApplication().getExternalFilesDir(null);
        // If there is no external files directory, the directory falls back to the empty string.
        if (externalFilesDir == null || (dirPath = externalFilesDir.getAbsolutePath()) == null) {
            dirPath = "";
        }
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(apkUrl);
        // A URL with no recognizable extension, such as the empty URL getApkUrl returns when no
        // URL is set, gets "apk".
        if (fileExtensionFromUrl == null || fileExtensionFromUrl.isEmpty()) {
            extension = "apk";
        } else {
            extension = fileExtensionFromUrl;
        }
        StringBuilder sb = new StringBuilder();
        String baseName = CommonUtils.getFileNameFromUrl(apkUrl);
        if (baseName == null) {
            baseName = "downLoadedApk";
        }
        // The name is the base, a dot and the extension. For example, no base name and no
        // extension gives "downLoadedApk.apk".
        sb.append(baseName);
        sb.append('.');
        sb.append(extension);
        downloadByAzeroth(bridgeCallNode, apkUrl, dirPath, sb.toString(), bridgeCallback);
    }

    @Override // com.kwai.bridge.api.namespace.UGBridgeModule
    public String getNameSpace() {
        return "ug";
    }

    public final void notifyProgress(SoftReference<FragmentActivity> softReference, int current, int total, NewProgressFragment newProgressFragment) {
        FragmentActivity fragmentActivity = softReference.get();
        // A total of 0 is skipped so the dialog's maximum is never set to zero. A dead activity or
        // a null dialog also skips the update.
        if (total != 0 && d.isAlive(fragmentActivity) && newProgressFragment != null) {
            newProgressFragment.maxProgress = total;
            newProgressFragment.setProgress(current, total);
        }
    }

    private final void downloadByAzeroth(BridgeCallNode bridgeCallNode, String url, String dirPath, String fileName, BridgeCallback<JsSuccessResult> bridgeCallback) {
        // Built here so the state consumer logs and installs the file at the same directory and
        // name that are passed to the downloader.
        File file = new File(dirPath, fileName);
        // Emitting the URL on BACKGROUND and observing on MAIN makes DownloadStartConsumer.accept,
        // and so showProgressBar, run on the main thread.
        ObservableBox.wrap(Observable.just(url)).subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN).subscribe(new DownloadStartConsumer<>(bridgeCallNode, this, dirPath, fileName, file, bridgeCallback));
    }
}
