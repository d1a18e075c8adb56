package yoda.loading;

import com.kwai.yoda.kernel.loading.YodaLoadingView;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;

/**
 * Shows the default loading (the spinner styled by the params) once the first step is done.
 */
public final class LoadingViewMapper implements Function<Unit, Observable<Unit>> {
    public final YodaLoadingView loadingView;
    public final LoadingParams params;

    public LoadingViewMapper(YodaLoadingView loadingView, LoadingParams params) {
        this.loadingView = loadingView;
        this.params = params;
    }

    @Override
    public Observable<Unit> apply(Unit unit) {
        loadingView.showDefaultLoading(params);
        return Observable.just(Unit.INSTANCE);
    }
}
