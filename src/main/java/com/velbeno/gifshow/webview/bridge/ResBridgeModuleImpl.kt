/*
 * Serves the "component" bridge namespace that saves web media. A base64 image is decoded, or a
 * URL is downloaded, into app storage, and the file is then copied into DCIM/Camera or kept in a
 * cache directory, with results reported through BridgeCallback. Album saves first go through an
 * interactive permission request. URL downloads are driven by ApkDownloader event streams whose
 * mStatus selects the progress, success, cancel or failure branch. Status 0 stores the download id
 * in mDownloadId, and cancelling the progress dialog uses it.
 */
package com.velbeno.gifshow.webview.bridge

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.format.DateFormat
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.dalrario.oversea.platform.kswitch.SwitchManager
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.dialog.ObservableBox
import com.velbeno.gifshow.fragment.NewProgressFragment
import com.velbeno.gifshow.util.InteractivePermissionUtil
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult
import com.velbeno.utility.TextUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.SoftReference
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import je.GameConfigManager
import je.StorageHelper
import crash.CrashGuard
import schedulers.AppSchedulers
import executor.TaskExecutor
import app.bridge.core.BridgeCallback
import app.download.DownloadRequest as DownloadTask
import logging.DownloadLogger
import app.util7.DrawableConverter
import y80.FileCopyTask
import com.kwai.frog.game.combus.utils.FileUtils
import p40.Base64SaveRequest
import p40.SaveMediaRequest
import p40.SaveResult
import bridge.BridgeCallNode
import downloader.ApkDownloader
import fragmentutil.FragmentHelper as FragmentLauncher
import app.device.DeviceInfo2

class ResBridgeModuleImpl: ResBridgeModule {

    companion object

    /**
     * Written by the status-0 branch of every download stream here and read by the dialog's cancel
     * listener. 0 means no download was created, so cancelling does nothing. All downloads of this
     * instance share the one field, so the latest created wins.
     */
    @JvmField
    var mDownloadId= 0

    override fun getNameSpace(): String {
        return "component"
    }

    /**
     * 显示下载进度条
     */
    fun showProgressBar(activityRef: SoftReference<FragmentActivity>): NewProgressFragment? {
        val activity: FragmentActivity? = activityRef.get()
        // Returns null without showing a dialog when this check fails. notifyProgress and
        // dismissProgressBar both accept that null.
        if (!com.airbnb.lottie.d.isAlive(activity)) {
            return null
        }

        val progressFragment = NewProgressFragment()
        progressFragment.style = 1
        // Placeholder maximum only; notifyProgress replaces it with each event's byte total.
        progressFragment.maxProgress = 1000
        progressFragment.setCancelable(true)
        // A stray touch outside the dialog does not fire the cancel listener below, but an
        // explicit cancel does.
        progressFragment.setCanceledOnTouchOutside(false)

        FragmentLauncher.show(activity!!, progressFragment)

        // The cancel runs on the computation scheduler, and both its result and any error are
        // discarded.
        progressFragment.cancelListener = DialogInterface.OnCancelListener {
            if (mDownloadId != 0) {
                Observable.fromCallable(CancelDownloadCallable(this))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
            }
        }

        return progressFragment
    }

    /**
     * 通知下载进度
     */
    fun notifyProgress(activityRef: SoftReference<FragmentActivity>, progress: Int, total: Int, progressFragment: NewProgressFragment?) {
        val activity: FragmentActivity? = activityRef.get()
        // Skipping a total of 0 avoids a zero maximum. For example, 250 of 1000 bytes sets
        // maxProgress to 1000 and passes 250/1000 to updateProgress.
        if (total == 0 || !com.airbnb.lottie.d.isAlive(activity)) {
            return
        }

        progressFragment?.let {
            it.maxProgress = total
            it.updateProgress(progress, total)
        }
    }

    /**
     * 删除进度条
     */
    fun dismissProgressBar(progressFragment: NewProgressFragment?) {
        progressFragment?.dismissSafely()
    }

    /**
     * Base64字符串转bitmap
     */
    fun base64ToBitmap(base64String: String?): Bitmap {
        // Null or empty input throws here, and undecodable bytes throw NullPointerException below.
        if (base64String.isNullOrEmpty()) {
            throw IllegalArgumentException("base64ToBitmap : base64Code is empty")
        }

        // Everything through the first comma is dropped, so a prefix like "data:image/png;base64,"
        // is removed. With no comma, indexOf gives -1, delt becomes 0 and the whole string is
        // decoded.
        val delt = base64String.indexOf(",") + 1
        val resultBase64Str = base64String.substring(delt)

        val decodedString: ByteArray = Base64.decode(resultBase64Str, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            ?: throw NullPointerException("base64ToBitmap : bitmap = null")
    }

    /**
     * 校验文件名解析后仍位于目录内
     */
    private fun requireNameInDir(dir: String, fileName: String): String {
        // Canonicalizing resolves ".." and links before comparing. With dir "/files", "a/b.jpg"
        // becomes "/files/a/b.jpg" and passes, while "../b.jpg" becomes "/b.jpg" and throws.
        val base = File(dir).canonicalFile
        val target = File(base, fileName).canonicalFile
        // Requiring a separator after base rejects the directory itself and siblings like
        // "/files2/x". trimEnd avoids a doubled separator when dir is the root.
        if (!target.path.startsWith(base.path.trimEnd(File.separatorChar) + File.separator)) {
            throw IllegalArgumentException("invalid file name")
        }
        return fileName
    }

    /**
     * 生成相册中的目标文件，已存在且无法删除时改用哈希文件名
     */
    fun generateTargetFile(fileName: String, suffix: String? = null): File {
        val relativePath = if (suffix == null) "Camera/$fileName" else "Camera/$fileName$suffix"
        var file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), relativePath)
        // runCatching swallows exceptions from exists, delete or the recursion, which leaves file
        // as the first path.
        runCatching {
            if (file.exists() && !file.delete()) {
                // For example, "clip.mp4" becomes "<hashCode>.mp4" in the same folder, and the
                // recursion repeats the exists/delete check for that name.
                file = generateTargetFile(fileName.hashCode().toString(), "." + TextUtils.getFileExtension(fileName))
            }
        }
        return file
    }

    /**
     * 保存base64的图片到相册
     */
    override fun saveBase64ImageToAlbum(
        bridgeCallNode: BridgeCallNode?,
        saveMediaRequest: Base64SaveRequest?,
        callback: BridgeCallback<JsSuccessResult>
    ) {
        val currentActivity = DeviceInfo2.getHostInterface().currentActivity

        val builder = InteractivePermissionUtil.newBuilder()
        builder.activity = currentActivity
        builder.permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_MEDIA_IMAGES
            else
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        builder.requestCode = 947
        builder.tag = "SaveBase64Image2AlbumFunction"
        builder.hintTextId = R.string.e_q
        builder.titleTextId = R.string.e_t
        builder.positiveTextId = R.string.e_s
        builder.negativeTextId = R.string.e_r

        // No observeOn is applied, so the consumer below runs on whatever thread the request emits
        // on.
        val observable = builder.request()
            .subscribeOn(AppSchedulers.ioScheduler)

        observable.subscribe(Consumer { granted ->
            if (granted) {

                // If the request, param or data is null, base64ToBitmap throws. RxJava routes an
                // exception thrown by the next-consumer to the error consumer passed with it, here
                // ExportErrorConsumer, so onSuccess is skipped.
                val base64Code = saveMediaRequest?.mParam?.mData

                val bitmap = base64ToBitmap(base64Code)

                CrashGuard.initialize()
                val imageDir = StorageHelper.storage.getImageDir(currentActivity)
                val timeStamp = DateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance()).toString()
                // 同名文件已存在时追加序号
                var file = File(imageDir, "$timeStamp.jpg")
                // For example, if "<stamp>.jpg" exists, the loop tries "<stamp>1.jpg",
                // "<stamp>2.jpg" and so on until a free name. If all of them are taken, file stays
                // "<stamp>99.jpg".
                if (file.exists()) {
                    for (i in 1 until 100) {
                        file = File(imageDir, "$timeStamp$i.jpg")
                        if (!file.exists()) {
                            break
                        }
                    }
                }
                // The bitmap is first written to the app image directory, and that file is then
                // copied under a new name into DCIM/Camera.
                DrawableConverter.saveBitmapToFile(bitmap, file.absolutePath, 100)

                val relativePath1 = "Camera"
                // Adding milliseconds (SSS) means two saves in the same second get different names
                // unless they share the millisecond.
                val fileName1 = StringBuilder()
                    .append("IMG_")
                    .append(SimpleDateFormat("yyyyMMdd_kkmmssSSS", DateFormatSymbols(Locale.US)).format(Date()))
                    .append(".jpg")
                    .toString()

                val imgDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), relativePath1)
                val destFile = File(imgDir, fileName1)
                FileUtils.copyFile(file, destFile)
                // The scan broadcast asks the media scanner to index destFile. If it fails, the
                // error is only printed and success is still reported.
                try {
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(destFile)
                    currentActivity.sendBroadcast(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                callback.onSuccess(JsSuccessResult())
            } else {
                callback.fail(429, "NO_STORAGE_PERMISSION", null)
            }
        }, ExportErrorConsumer(callback))
    }

    /**
     * 保存图片和视频到相册
     */
    override fun saveMediaToAlbum(bridgeCallNode: BridgeCallNode?, saveMediaRequest: SaveMediaRequest?, callback: BridgeCallback<JsSuccessResult>) {
        val currentActivity = DeviceInfo2.getHostInterface().currentActivity

        val builder = InteractivePermissionUtil.newBuilder()
        builder.activity = currentActivity
        builder.permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_MEDIA_VIDEO
            else
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        builder.requestCode = 947
        builder.tag = "SaveMediaToAlbumFunction"
        builder.hintTextId = R.string.e_q
        builder.titleTextId = R.string.e_t
        builder.positiveTextId = R.string.e_s
        builder.negativeTextId = R.string.e_r

        // No scheduler is set here. The error consumer gets request errors as well as exceptions
        // thrown by PermissionResultConsumer.
        val observable = builder.request()
        observable.subscribe(PermissionResultConsumer(saveMediaRequest, this, callback, currentActivity), PermissionErrorConsumer(saveMediaRequest, callback))
    }


    /**
     * 下载图片和视频到临时文件
     */
    override fun saveMediaToTempDir(callNode: BridgeCallNode?, saveMediaRequest: SaveMediaRequest?, callback: BridgeCallback<SaveResult>) {
        // The feature is gated by this switch, which defaults to false. When the switch is off,
        // the call fails with 412 before the request is read.
        val switchOn = SwitchManager.instance.getBoolean(
            "commerce_to_product_with_magic_face_enable", false
        );
        if (!switchOn) {
            callback.fail(412, "switch is close", null);
            DownloadLogger.logger.info("SaveBase64Image2AlbumFunction", "switch close");
            return
        }

        // Any throwable below, including requireNameInDir rejecting the URL's name, fails the call
        // with 412 and the throwable's message.
        try {
            val url = saveMediaRequest?.mParam?.mUrl
            if (url.isNullOrEmpty()) {
                callback.fail(412, "url is null", null);
                return
            }

            val currentActivity = DeviceInfo2.getHostInterface().currentActivity

            CrashGuard.initialize()
            val manager = StorageHelper.storage
            val fileDir = manager.getDir(".generate_cache", true)
            val fileDir1 = fileDir.absolutePath

            val fileName = requireNameInDir(fileDir1, ApkDownloader.getFileName(url))
            val file = File(fileDir1, fileName)
            // The cache is keyed only by the file name derived from the URL. An existing file's
            // path is returned at once without downloading.
            if (file.exists()) {
                DownloadLogger.logger.info("SaveBase64Image2AlbumFunction", "file is exists, file path ${file.absolutePath}");
                callback.onSuccess(SaveResult(file.absolutePath))
                return
            }

            // 预下载，忽略下载结果
            if (saveMediaRequest?.mParam?.mPreload == true) {
                val observable = ApkDownloader.download(url, fileDir1, fileName)

                observable.subscribeOn(AppSchedulers.ioScheduler)
                    .observeOn(AppSchedulers.ioScheduler)
                    .subscribe(IgnoreResultConsumer, IgnoreErrorConsumer);
                // The preload reply carries the URL rather than a path and is sent before the
                // download ends. A later call for the same URL returns the cached path through the
                // exists check once the file is there.
                callback.onSuccess(SaveResult(url));
                return
            }

            // exeSaveMediaToTempDir downloads using this task's url, dir and fileName, and reports
            // its filePath on success.
            val task = DownloadTask()
            task.setUrl(url)

            task.setDestination(fileDir1, fileName)

            task.isSilent = false
            task.action = "enqueue"

            exeSaveMediaToTempDir(currentActivity, task, callback)
        } catch (t: Throwable) {
            callback.fail(412, t.message, null);
            DownloadLogger.logger.error("SaveBase64Image2AlbumFunction", t.message);
        }
    }

    /**
     * 无进度条下载媒体文件并复制到相册
     */
    fun exeSaveMediaToAlbumNoUI(url: String, callback: BridgeCallback<JsSuccessResult>) {
        // The file is downloaded into this directory and is copied into DCIM/Camera, under the
        // same name, only after completion.
        val rootDir = GameConfigManager.canonicalFilesDir.absolutePath
        val fileName = requireNameInDir(rootDir, ApkDownloader.getFileName(url))
        val task = DownloadTask()
        task.setUrl(url)
        task.setDestination(rootDir, fileName)
        task.isSilent = false
        task.setAction("enqueue")

        // There is no branch for status 1, so progress events are ignored on this path.
        ApkDownloader.download(task.url, rootDir, fileName).subscribe(Consumer { event ->
            // 0: 创建, 2: 完成, 3: 取消, 4: 失败
            when (event.mStatus) {
                0 -> mDownloadId = event.downloadId
                2 -> {
                    val file = File(rootDir, fileName)
                    val destFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/$fileName")
                    val copyCallback = AlbumCopyCallback(callback)
                    // The copy to the album runs in the background; the copy callback reports
                    // the result once it finishes.
                    TaskExecutor.execute(FileCopyTask(file, destFile, copyCallback))

                    DownloadLogger.logger.info("SaveBase64Image2AlbumFunction", "task completed" + task.fileName)
                }
                3 -> {
                    // A cancel reports code 0 and a failure reports 412; errors thrown by the
                    // stream go to DownloadErrorConsumer.
                    callback.fail(0, "task cancel", null);

                    DownloadLogger.logger.info("SaveBase64Image2AlbumFunction", "task cancel")
                }
                4 -> {
                    callback.fail(412, null, null);

                    DownloadLogger.logger.info("SaveBase64Image2AlbumFunction", "task error")
                }
            }
        }, DownloadErrorConsumer(callback))
    }

    /**
     * 执行保存媒体文件到临时目录
     */
    private fun exeSaveMediaToTempDir(activity: FragmentActivity, task: DownloadTask, callback: BridgeCallback<SaveResult>) {
        // The progress helpers reach the activity only through this soft reference; once it is
        // cleared, notifyProgress stops updating.
        val activityRef = SoftReference(activity)
        val progressFragment = showProgressBar(activityRef)

        val b = ApkDownloader.download(task.url, task.dir, task.fileName)

        b.subscribe(Consumer { event ->
            // 0: 创建, 1: 进度, 2: 完成, 3: 取消, 4: 失败
            when (event.mStatus) {
                0 -> mDownloadId = event.downloadId
                2 -> {
                    dismissProgressBar(progressFragment)

                    // The reported filePath is the same file that a later saveMediaToTempDir call
                    // finds through its exists check.
                    callback.onSuccess(SaveResult(task.filePath))

                    DownloadLogger.logger.info("SaveBase64Image2AlbumFunction", "task completed" + task.fileName)
                }
                1 -> {
                    // Byte counts are converted to Int. For example, 3 of 12 MB passes 3145728 and
                    // 12582912, and the bar's maximum becomes the total.
                    notifyProgress(activityRef, event.soFarBytes.toInt(), event.totalBytes.toInt(), progressFragment)
                }
                4 -> {
                    dismissProgressBar(progressFragment)

                    DownloadLogger.logger.info("SaveBase64Image2AlbumFunction", "task error")
                }
                3 -> {
                    callback.fail(0, "task cancel", null);

                    DownloadLogger.logger.info("SaveBase64Image2AlbumFunction", "task cancel")
                }
            }
        }, TempDownloadErrorConsumer(callback))

    }

    /**
     * 执行保存媒体文件到相册
     */
    fun exeSaveMediaToAlbum(activity: FragmentActivity, url: String, jsCallback: BridgeCallback<JsSuccessResult>) {
        // Uses the same directory and checked name as exeSaveMediaToAlbumNoUI; saveFilePath is
        // that file's full path.
        val rootDir = GameConfigManager.canonicalFilesDir.absolutePath
        val fileName = requireNameInDir(rootDir, ApkDownloader.getFileName(url))
        val saveFilePath = rootDir + File.separator + fileName

        // Observing on mainScheduler runs the lambda on the main thread, where the progress
        // fragment is created and shown. The lambda's url shadows the argument but has the same
        // value.
        ObservableBox.wrap(Observable.just(url))
            .subscribeOn(AppSchedulers.ioScheduler)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(Consumer { url ->

                val activityRef = SoftReference(activity)
                val progressFragment = showProgressBar(activityRef)

                val b = ApkDownloader.download(url, rootDir, fileName)

                // Download events go to SaveImageProgressConsumer along with the dialog and the
                // target paths built here, and stream errors go to DownloadErrorConsumer.
                b.subscribe(SaveImageProgressConsumer(this, activity, progressFragment, saveFilePath, fileName, jsCallback)
                    , DownloadErrorConsumer(jsCallback))
            })
    }

}
