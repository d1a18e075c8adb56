/*
 * Consumer for fetcher upload errors that logs the throwable through DownloadLogger under the
 * "RetrieveInitModule" tag.
 */
package app.retrieve;

import app.logging2.DownloadLogger;

import io.reactivex.functions.Consumer;

public final class UploadErrorLogger<T> implements Consumer {

    public static final UploadErrorLogger INSTANCE = new UploadErrorLogger<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        // The message is built from the throwable's toString, so its class name appears in the log
        // along with any message.
        DownloadLogger.INSTANCE.error("RetrieveInitModule", "retrieve upload failed, " + th);
    }
}
