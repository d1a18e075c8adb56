/*
 * Uploads one safe-mode batch with empty headers, logs any throwable instead of letting it escape
 * the running thread, and then clears SafeModeUpload.running so a later safe-mode upload may
 * start.
 */
package logutil;

import com.kuaishou.client.log.packages.nano.ClientLog;

import java.util.HashMap;

import logupload.BatchUploader;

/**
 * Sends one safe-mode batch straight to the uploader, then lets the next one run.
 */
public class SafeModeUploadTask implements Runnable {
    public final BatchUploader<ClientLog.BatchReportEvent> uploader;
    public final ClientLog.BatchReportEvent batch;

    public SafeModeUploadTask(BatchUploader<ClientLog.BatchReportEvent> uploader, ClientLog.BatchReportEvent batch) {
        this.uploader = uploader;
        this.batch = batch;
    }

    @Override
    public void run() {
        try {
            uploader.upload(batch, new HashMap<String, String>());
        } catch (Throwable throwable) {
            LogUtil.logError(throwable, "failed to upload safe mode logs");
        } finally {
            SafeModeUpload.running.set(false);
        }
    }
}
