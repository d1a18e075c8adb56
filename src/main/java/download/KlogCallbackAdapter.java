/*
 * Adapts a Kotlin two-argument function to KlogObserver: each onLog call passes the int and the
 * byte array straight to the callback and discards its Unit result.
 */
package download;

import com.kwai.video.hodor.KlogObserver;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class KlogCallbackAdapter implements KlogObserver {
    public final Function2<Integer, byte[], Unit> callback;

    public KlogCallbackAdapter(final Function2<? super Integer, ? super byte[], Unit> callback) {
        super();
        this.callback = (Function2<Integer, byte[], Unit>) callback;
    }

    @Override
    public void onLog(final int n, final byte[] array) {
        this.callback.invoke(n, array);
    }
}
