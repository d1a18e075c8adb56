/*
 * Wraps a main-looper Handler that passes each message to a replaceable MessageHandlerCallback, so
 * messages are handled on the UI thread.
 */
package minigame.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler {
    public MessageHandlerCallback callback;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // With no callback set, messages are dropped silently.
            if (callback != null) {
                callback.customHandleMessage(msg);
            }
        }
    };

    public CallbackHandler(MessageHandlerCallback callback) {
        this.callback = callback;
    }

}
