package channel;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

/**
 * Makes the Handler of a HandlerThread when the lazy that holds it is first read (split out of
 * app.login.LoginDispatcher, its HandlerThread kind).
 */
public final class ThreadHandlerSupplier implements Function0 {
    public final Object target;

    public ThreadHandlerSupplier(Object target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        HandlerThread thread = ( HandlerThread ) target;
        // getLooper returns null if the thread was never started.
        return new Handler( thread.getLooper() );
    }
}
