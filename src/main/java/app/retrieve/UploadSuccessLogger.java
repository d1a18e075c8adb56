/*
 * Consumer for fetcher upload results that logs success at info level when the emitted Boolean is
 * true, and failure at error level when it is false.
 */
package app.retrieve;

import app.logging2.DownloadLogger;

import io.reactivex.functions.Consumer;

public final class UploadSuccessLogger<T> implements Consumer {

    public static final UploadSuccessLogger INSTANCE = new UploadSuccessLogger<>();

    @Override
    public void accept(Object bool) {
        if ((Boolean) bool) {
            DownloadLogger.INSTANCE.info("RetrieveInitModule", "retrieve upload success");
        } else {
            DownloadLogger.INSTANCE.error("RetrieveInitModule", "retrieve upload failed");
        }
    }
}
