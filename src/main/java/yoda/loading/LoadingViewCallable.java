package yoda.loading;

import com.kwai.yoda.kernel.loading.YodaLoadingView;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * The first step of the default loading: a show already running on the view is dropped.
 */
public final class LoadingViewCallable implements Callable<Unit> {
    public final YodaLoadingView loadingView;
    public final LoadingParams params;

    public LoadingViewCallable(YodaLoadingView loadingView, LoadingParams params) {
        this.loadingView = loadingView;
        this.params = params;
    }

    @Override
    public Unit call() {
        if (loadingView.loadingDisposable != null) {
            loadingView.loadingDisposable.dispose();
        }
        return Unit.INSTANCE;
    }
}
