package download;

import com.kwai.video.hodor.KlogObserver;

import runtime.KotlinUnit;

import functions.BinaryFunction;

/**
 * Adapts hodor log callbacks to a two-argument function whose result is discarded.
 */
public final class KlogCallbackAdapter implements KlogObserver {
    public final BinaryFunction<Integer, byte[], KotlinUnit> callback;

    public KlogCallbackAdapter(final BinaryFunction<? super Integer, ? super byte[], KotlinUnit> callback) {
        super();
        // Narrowing the wildcards is sound for calls, since a function accepting supertypes also
        // accepts Integer and byte[].
        this.callback = (BinaryFunction<Integer, byte[], KotlinUnit>) callback;
    }

    @Override
    public void onLog(final int n, final byte[] array) {
        this.callback.invoke(n, array);
    }
}
