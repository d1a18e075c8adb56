package rxhelpers;

import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * Retries a call once, after a second, when it failed on the way (an IOException); an HTTP error
 * or an answer with a failed result is passed on as it is.
 */
public class RetryHandler implements Function<Observable<Throwable>, ObservableSource<?>> {

    public static final int MAX_RETRIES = 1;
    public static final long DELAY_MS = 1000L;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        final int[] retries = {0};
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable error) {
                boolean onTheWay = error instanceof IOException && !(error instanceof HttpException)
                        && !(error instanceof KwaiException);
                if (onTheWay && retries[0] < MAX_RETRIES) {
                    retries[0]++;
                    return Observable.timer(DELAY_MS, TimeUnit.MILLISECONDS);
                }
                return Observable.error(error);
            }
        });
    }
}
