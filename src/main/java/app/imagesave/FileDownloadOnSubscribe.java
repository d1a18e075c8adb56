/*
 * Runs a single-file download when an Observable built from it is subscribed. It checks the global
 * downloader, prepares the target directory and removes any old file at the target. It then hands
 * a request and a DownloadListener2 to the downloader, and the listener reports back through the
 * same emitter.
 */
package app.imagesave;

import env.AppEnvInfo;

import app.download.DownloadCanceller;
import app.download.DownloadRequest;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

import app.util7.BooleanAdapter;

public final class FileDownloadOnSubscribe<T> implements ObservableOnSubscribe<Long> {

    public final File file;
    public final String sourceUrl;

    public FileDownloadOnSubscribe(File file, String sourceUrl) {
        this.file = file;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final void subscribe(ObservableEmitter<Long> emitter) {
        // With no parent, as for a bare file name, the destination directory stays the empty
        // string.
        File parentFile = this.file.getParentFile();
        String parentPath = "";
        if (parentFile != null) {
            String absolutePath = parentFile.getAbsolutePath();
            if (absolutePath != null) {
                parentPath = absolutePath;
            }
        }

        String destDirPath = parentPath;
        String fileName = this.file.getName();
        DownloadCanceller downloader = AppEnvInfo.downloader;
        if (downloader == null) {
            // Without a downloader the stream fails at once, and no file or directory is touched.
            emitter.onError(new Exception("The azeroth downloader hasn't init"));
        } else {
            File parentDir = this.file.getParentFile();
            boolean parentExists = BooleanAdapter.isTrue(parentDir != null ? Boolean.valueOf(parentDir.exists()) : null);
            // A null parent also reaches this branch, but the inner null check then skips mkdirs.
            if (!parentExists) {
                File dirToCreate = this.file.getParentFile();
                if (dirToCreate != null) {
                    dirToCreate.mkdirs();
                }
            }

            // An earlier copy at the same path is removed so the download writes a fresh file.
            if (this.file.exists()) {
                this.file.delete();
            }

            DownloadRequest request = new DownloadRequest();
            request.setUrl(this.sourceUrl);
            request.setDestination(destDirPath, fileName);
            request.isMultiThread = false;
            request.setTag("apk");
            request.setCacheMode("enqueue");
            // The emitter is not signalled here; results arrive later through the listener
            // callbacks.
            downloader.startDownload(request, new DownloadListener2(fileName, emitter));
        }
    }

}
