/*
 * Turns download events for a save-image request into progress-UI updates and a result on the JS
 * bridge callback. Type 1 forwards progress counts, type 2 queues a copy of the downloaded file
 * into a target file from the bridge module, type 3 reports success, and type 4 reports failure.
 * Every branch except 1 dismisses the progress fragment.
 */
package com.velbeno.gifshow.webview.bridge

import androidx.fragment.app.FragmentActivity
import com.kwai.library.widget.popup.toast.Toaster
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.fragment.NewProgressFragment
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult
import com.velbeno.utility.Handlers
import io.reactivex.functions.Consumer
import app.model3.DownloadEvent
import java.io.File
import java.lang.ref.SoftReference
import executor.TaskExecutor
import app.bridge.core.BridgeCallback
import logging.DownloadLogger
import y80.FileCopyTask

class SaveImageProgressConsumer<T>(
  val bridgeModule: ResBridgeModuleImpl,
  val activity: FragmentActivity,
  val progressFragment: NewProgressFragment?,
  val sourcePath: String,
  val imageName: String,
  val callback: BridgeCallback<JsSuccessResult>,
) : Consumer<T> {

  override fun accept(t: T) {
    // Any other event type makes this cast throw ClassCastException, so the consumer must only be
    // subscribed to DownloadEvent streams.
    val event = t as DownloadEvent
    when (event.type) {
      /** 1: progress */
      1 -> {
        // The activity goes in a SoftReference, so the bridge module does not hold it strongly
        // while progress keeps arriving.
        bridgeModule.notifyProgress(SoftReference(activity), event.progress.toInt(), event.total.toInt(),
          progressFragment)
      }

      /**
       * 2: complete
       */
      2 -> {
        bridgeModule.dismissProgressBar(progressFragment)

        // File name is the last path segment, ignoring a single trailing slash
        var path = sourcePath
        // Example: "/a/b/c.png/" loses its slash to become "/a/b/c.png", lastSlash is 4, and the
        // name is "c.png"; a path with no slash is used whole.
        if (path.endsWith("/")) {
          path = path.substring(0, path.length - 1)
        }
        val lastSlash = path.lastIndexOf("/")
        val fileName = if (lastSlash > 0 && lastSlash < path.length - 1) path.substring(lastSlash + 1) else path
        val targetFile = bridgeModule.generateTargetFile(fileName)
        DownloadLogger.logger.debug("SaveBase64Image2AlbumFunction",
          "copy from ${sourcePath} to ${targetFile.absolutePath}")

        val source = File(sourcePath)
        val subscribe = FileCopyTask(source, targetFile,
          AlbumCopyQuietCallback(callback))

        // The copy runs on the executor, and its outcome reaches the JS side only through
        // AlbumCopyQuietCallback, because this branch never calls callback itself.
        TaskExecutor.execute(subscribe)

        // This line is logged as soon as the copy task is queued.
        DownloadLogger.logger.info("SaveBase64Image2AlbumFunction",
          "save image task completed $imageName")
      }

      3 -> {
        // Unlike types 2 and 4, the dismissal here is posted as a runnable rather than called
        // inline.
        DismissProgressRunnable(bridgeModule, progressFragment).let {
          Handlers.post(it)
        }

        callback.onResult(0, null, null)
      }

      /**
       * 4: error
       */
      4 -> {
        bridgeModule.dismissProgressBar(progressFragment)
        Toaster.makeTextRes(R.string.e18)
        // The bridge gets code 412 after the toast; type 3 reports 0.
        callback.onResult(412, null, null)
      }

    }
  }


}
