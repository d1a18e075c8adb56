/*
 * Receives download callbacks for one startup display resource. When a download of type "lottie"
 * completes, it unpacks the downloaded archive into the same directory and deletes the archive.
 * The four fields, fixed at construction, say which file is handled and where it lives; cancel and
 * error only log, and the progress-style callbacks do nothing.
 */
package app.startup.display;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.FileUtils;
import archive.ZipUtils;
import com.kwai.frog.game.ztminigame.download.FrogDownloadListener;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class StartupDisplayDownloadListener extends FrogDownloadListener {
    public final String type;
    public final String url;
    public final String dir;
    public final String fileName;

    @Override
    public void started() {
    }

    @Override
    public void progress(long soFarBytes, long totalBytes) {
    }

    @Override
    public void paused(long soFarBytes, long totalBytes) {
    }

    @Override
    public void canceled() {
        ZtGameLog.e("StartupDisplayFrogDownloadListener", "canceled");
    }

    @Override
    public void pending(long soFarBytes, long totalBytes) {
    }

    @Override
    public void resumed(long soFarBytes, long totalBytes) {
    }

    @Override
    public void error(Throwable t) {
        ZtGameLog.e("StartupDisplayFrogDownloadListener", "error = " + t);
    }

    @Override
    public void completed() {
        ZtGameLog.i("StartupDisplayFrogDownloadListener", new StringBuilder("download completed url = ").append(url).toString());
        // Only the "lottie" type is treated as an archive; any other type is left as downloaded.
        // The archive path is dir plus separator plus fileName, and it unpacks into dir itself,
        // beside the archive.
        if (Intrinsics.areEqual(this.type, "lottie")) {
            String filePath = this.dir + File.separator + this.fileName;
            File file = new File(filePath);
            File destDir = new File(this.dir);
            boolean unzip = ZipUtils.unzip(file, destDir);
            if (unzip) {
                // The archive is deleted only after a successful unzip, so a failed unzip keeps it
                // on disk. A failed delete is logged, and the unpacked files stay in place.
                boolean zipDelete = FileUtils.deleteFile(file);
                ZtGameLog.i("StartupDisplayFrogDownloadListener", "unzip success");
                if (zipDelete) {
                    ZtGameLog.i("StartupDisplayFrogDownloadListener", "delete zip success");
                } else {
                    ZtGameLog.e("StartupDisplayFrogDownloadListener", "delete zip failed");
                }
            } else {
                ZtGameLog.e("StartupDisplayFrogDownloadListener", "unzip failed");
            }
        }
    }

    public StartupDisplayDownloadListener(String type, String url, String dir, String fileName) {
        super(null);
        this.type = type;
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }
}
