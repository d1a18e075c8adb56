/*
 * Forwards each success or error of a bridge call, paired with its request, to the listener read
 * from the bridge center config at that moment. It then always passes the outcome on to the
 * wrapped callback.
 */
package bridge;

import android.os.Bundle;

import com.kwai.bridge.BridgeCenter;
import com.kwai.bridge.callback.CallbackListener;

import app.bridge.core.BridgeCallback;
import app.bridge3.BridgeRequestContext;
import game.config.BridgeCenterConfig;

/**
 * Tells the bridge center's callback listener how a call ended, then the call's own callback.
 */
public class BridgeCallbackWrapper<T> implements BridgeCallback<T> {
    private final BridgeRequestContext mRequest;
    private final BridgeCallback<T> mCallback;

    public BridgeCallbackWrapper(BridgeRequestContext request, BridgeCallback<T> callback) {
        mRequest = request;
        mCallback = callback;
    }

    @Override
    public void onSuccess(T result) {
        CallbackListener listener = listener();
        if (listener != null) {
            listener.onSuccess(mRequest, result);
        }
        mCallback.onSuccess(result);
    }

    @Override
    public void onError(int code, String message, Bundle bundle) {
        CallbackListener listener = listener();
        if (listener != null) {
            listener.onError(mRequest, code, message, bundle);
        }
        mCallback.onError(code, message, bundle);
    }

    /**
     * Read on every outcome rather than at construction, so a config or listener set after the
     * call began is still used. With no config there is no listener, and only the wrapped callback
     * hears.
     */
    private static CallbackListener listener() {
        BridgeCenterConfig config = BridgeCenter.config;
        return config != null ? config.callbackListener : null;
    }
}
