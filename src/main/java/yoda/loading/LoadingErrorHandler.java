package yoda.loading;

import app.yoda.log.BridgeLogger;
import com.kwai.yoda.kernel.loading.YodaLoadingView;
import io.reactivex.functions.Consumer;

/**
 * A cached loading image that fails is logged and the default loading is shown instead.
 */
public final class LoadingErrorHandler implements Consumer<Throwable> {
    public final YodaLoadingView loadingView;
    public final LoadingParams params;

    public LoadingErrorHandler(YodaLoadingView loadingView, LoadingParams params) {
        this.loadingView = loadingView;
        this.params = params;
    }

    @Override
    public void accept(Throwable error) {
        BridgeLogger.INSTANCE.logThrowable(error);
        loadingView.showDefaultLoading(params);
    }
}
