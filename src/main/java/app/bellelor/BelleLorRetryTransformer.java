package app.bellelor;

import app.network2.SessionPageInfo;

import com.velbeno.gifshow.anitspider.BelleLorFunction;

import retrofit2.Call;

import io.reactivex.Observable;

public final class BelleLorRetryTransformer implements SessionPageInfo {
    public static final BelleLorRetryTransformer INSTANCE = new BelleLorRetryTransformer();

    @Override
    public final Observable transform(Observable source, Call<Object> call) {
        // retryWhen resubscribes to the source each time the stream built by BelleLorFunction
        // for this call emits.
        return source.retryWhen(new BelleLorFunction(call));
    }
}
