package app.bellelor;

import app.network2.RequestTransformer;

import com.velbeno.gifshow.anitspider.BelleLorFunction;

import coroutine.adapter.Call2;

import io.reactivex.Observable;

public final class BelleLorRetryTransformer implements RequestTransformer {
    public static final BelleLorRetryTransformer INSTANCE = new BelleLorRetryTransformer();

    @Override
    public final Observable transform(Observable source, Call2 call) {
        // retryWhen resubscribes to the source each time the stream built by BelleLorFunction
        // for this call emits.
        return source.retryWhen(new BelleLorFunction(call));
    }
}
