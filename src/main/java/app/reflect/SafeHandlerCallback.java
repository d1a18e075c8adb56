package app.reflect;

import android.os.Handler;
import android.os.Message;


/**
 * Put in front of the main thread handler: each message goes to the handler's earlier callback or
 * the handler itself, and a throwable from it is reported instead of ending the process.
 */
public final class SafeHandlerCallback implements Handler.Callback {
    private final Handler mHandler;
    private final Handler.Callback mOriginal;

    public SafeHandlerCallback(Handler handler) {
        mHandler = handler;
        Handler.Callback original = null;
        try {
            original = (Handler.Callback) ReflectionFields.handlerCallbackField.get(handler);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        mOriginal = original;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            if (mOriginal == null || !mOriginal.handleMessage(msg)) {
                mHandler.handleMessage(msg);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }
}
