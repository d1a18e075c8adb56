/*
 * Logs what happens to a resource-based loading image request in Fresco's pipeline: success and
 * cancellation as info lines, and failure with its throwable. The success and failure messages
 * match those of LoadingControllerListener, so the log lines do not tell the two loading paths
 * apart.
 */
package app.ui.bar;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import app.yoda.log.BridgeLogger;

public final class LoadingRequestListener extends BaseRequestListener {
    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        BridgeLogger.INSTANCE.logInfo("Yoda fresco set loading image success.");
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        BridgeLogger bridgeLogger = BridgeLogger.INSTANCE;
        BridgeLogger.logger.log("", "Yoda fresco set loading image fail.", throwable);
    }

    @Override
    public void onRequestCancellation(String requestId) {
        BridgeLogger.INSTANCE.logInfo("Yoda fresco set loading image cancel.");
    }
}
