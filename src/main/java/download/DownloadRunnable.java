/*
 * Runs one of two jobs chosen by kind, using three untyped arguments that run casts to the types
 * that branch needs. Kind 0 converts an app DownloadRequest into a DownloadTask.DownloadRequest
 * and enqueues it on DownloadGlobals.instance. The enqueue uses a DownloadListenerAdapter built
 * from the manager, listener and request. Any other kind calls
 * ZtGameLoginBridgeInterceptor.runUserLogin with its three arguments. Arguments that do not match
 * the kind's expected types throw ClassCastException when run is called.
 */
package download;

import app.download.DownloadRequest;
import app.download2.DownloadGlobals;
import app.download2.DownloadTask;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameLoginBridgeInterceptor;
import com.kwai.frog.game.ztminigame.data.FrogLoginData;
import com.kwai.middleware.azeroth.download.KwaiDownloadListener;
import com.velbeno.utility.TextUtils;

public final class DownloadRunnable implements Runnable {

    /**
     * 0 selects the download branch; every other value selects the login branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DownloadManagerImpl downloadManagerImpl = (DownloadManagerImpl) this.first;
                DownloadRequest downloadRequest = (DownloadRequest) this.second;
                KwaiDownloadListener kwaiDownloadListener = (KwaiDownloadListener) this.third;

                DownloadGlobals downloadGlobals = DownloadGlobals.instance;
                DownloadTask.DownloadRequest createDownloadRequest = new DownloadTask.DownloadRequest(downloadRequest.url);
                // A null or empty dir, filename or tag leaves that request field at its default.
                if (!TextUtils.isEmpty(downloadRequest.dir)) {
                    createDownloadRequest.setDestinationDir(downloadRequest.dir);
                }
                if (!TextUtils.isEmpty(downloadRequest.filename)) {
                    createDownloadRequest.setDestinationFileName(downloadRequest.filename);
                }
                if (!TextUtils.isEmpty("")) {
                    createDownloadRequest.setCustomExtension("");
                }
                if (!TextUtils.isEmpty(downloadRequest.tag)) {
                    createDownloadRequest.setBizType(downloadRequest.tag);
                }
                // Retries are fixed at three for every request.
                createDownloadRequest.setRetryTimes(3);
                // allowResume true gives network type 2, false gives 1.
                createDownloadRequest.setAllowedNetworkTypes(downloadRequest.allowResume ? 2 : 1);
                createDownloadRequest.setIsNotForceReDownload(false);
                // Only a cacheMode of exactly "pre_download" gives PRE_DOWNLOAD; null or any other
                // value gives IMMEDIATE, and equals on the literal is null-safe.
                createDownloadRequest.setDownloadTaskType("pre_download".equals(downloadRequest.cacheMode) ? DownloadTask.DownloadTaskType.PRE_DOWNLOAD : DownloadTask.DownloadTaskType.IMMEDIATE);
                createDownloadRequest.setNotificationVisibility(0);
                downloadGlobals.enqueue(createDownloadRequest, new DownloadListenerAdapter(downloadManagerImpl, kwaiDownloadListener, downloadRequest));
                return;

            default:
                ZtGameLoginBridgeInterceptor.runUserLogin((ZtGameLoginBridgeInterceptor)
                        this.first, (FrogLoginData) this.second, (CmdHandlerCompleteListener) this.third);

                return;
        }
    }

    /**
     * kind is the last parameter here but the first field; DownloadManagerImpl passes 0 to get the
     * download branch.
     */
    public DownloadRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
