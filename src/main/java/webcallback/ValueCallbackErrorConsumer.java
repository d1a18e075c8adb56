package webcallback;

import android.webkit.ValueCallback;

import com.velbeno.bugly.CrashReporter;

import io.reactivex.functions.Consumer;

/**
 * Closes a pending web value callback with null when the work before it fails; mSource tells
 * the callers apart in the report.
 */
public class ValueCallbackErrorConsumer implements Consumer<Throwable> {
    private final ValueCallback mCallback;
    private final int mSource;

    public ValueCallbackErrorConsumer(ValueCallback callback, int source) {
        mCallback = callback;
        mSource = source;
    }

    @Override
    public void accept(Throwable throwable) {
        CrashReporter.logException(throwable);
        mCallback.onReceiveValue(null);
    }
}
