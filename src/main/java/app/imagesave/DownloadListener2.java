/*
 * Turns download-task callbacks into events on one RxJava emitter. A start is only logged. A
 * completion pushes the task's cost time as the next value. A cancel or a failure ends the stream
 * with an error that names the file. The file name is used only to build these log and error
 * messages.
 */
package app.imagesave;

import aegon.chrome.base.LogStringBuilder;
import com.kwai.middleware.azeroth.download.DefaultKwaiDownloadListener;

import log.upload.ExceptionLogger;

import app.download.DownloadTask;

import download.DownloadTaskAdapter;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import app.logging2.DownloadLogger;

public final class DownloadListener2 extends DefaultKwaiDownloadListener {

    public final String fileName;
    public final ObservableEmitter<Long> emitter;

    public DownloadListener2(String fileName, ObservableEmitter<Long> emitter) {
        this.fileName = fileName;
        this.emitter = emitter;
    }

    @Override
    public void onCancel(DownloadTask downloadTask) {
        DownloadLogger.INSTANCE.info("SavePicUtl", ExceptionLogger.appendPair(
                new StringBuilder("Download "), fileName, " canceled."));
        // A cancel reaches subscribers as a plain Exception, while a failure arrives as an
        // IOException.
        emitter.onError(new Exception(ExceptionLogger.appendPair(
                new StringBuilder("The download task "), fileName, " canceled.")
        ));
    }

    @Override
    public void onComplete(DownloadTask downloadTask) {
        // The cast requires each completed task to be a DownloadTaskAdapter; any other task type
        // throws ClassCastException here.
        this.emitter.onNext(((DownloadTaskAdapter) downloadTask).task.getCostTime());
    }

    @Override
    public void onStart(DownloadTask downloadTask) {
        DownloadLogger.INSTANCE.info("SavePicUtl", ExceptionLogger.appendPair(
                new StringBuilder("Start to download "), fileName, " file.")
        );
    }

    @Override
    public void onFail(DownloadTask downloadTask, Throwable error) {
        // When error is null, null is passed where the message text would go.
        emitter.onError(new IOException(
                LogStringBuilder.appendWithSuffix(new StringBuilder("Download ").append(fileName)
                        .append(" failed - "), error != null ? error.getMessage() : null, '.')
        ));
    }

}
