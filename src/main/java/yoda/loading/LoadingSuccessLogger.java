/*
 * RxJava success callback that logs "Yoda show loading success - " followed by the name given at
 * construction; the DownloadResult itself is not examined.
 */
package yoda.loading;

import app.yoda.log.BridgeLogger;
import aegon.chrome.base.LogStringBuilder;
import download.DownloadResult;
import io.reactivex.functions.Consumer;

public final class LoadingSuccessLogger<T> implements Consumer<DownloadResult> {

    /**
     * Text appended to the log line, fixed for the life of this logger.
     */
    public final String name;

    public LoadingSuccessLogger(String name) {
        this.name = name;
    }

    @Override
    public void accept(DownloadResult downloadResult) {
        BridgeLogger.INSTANCE.logInfo(LogStringBuilder.create("Yoda show loading success - ")
                .append(name).toString());
    }
}
