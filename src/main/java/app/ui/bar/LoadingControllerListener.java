/*
 * Logs the result of a file-based loading image set through a Fresco controller: an info line once
 * the final image is set, and the failure together with its throwable.
 */
package app.ui.bar;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;

import app.yoda.log.BridgeLogger;

public final class LoadingControllerListener extends BaseControllerListener<Object> {
    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        BridgeLogger.INSTANCE.logInfo("Yoda fresco set loading image success.");
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        BridgeLogger bridgeLogger = BridgeLogger.INSTANCE;
        BridgeLogger.logger.log("", "Yoda fresco set loading image fail.", throwable);
    }
}
