package yoda.loading;

import com.kwai.yoda.kernel.loading.YodaLoadingView;
import io.reactivex.functions.Action;

/**
 * Once the loading is shown, hides it again after the params' timeout (ms); none or 0 keeps it up.
 */
public final class LoadingCompleteAction implements Action {
    public final YodaLoadingView loadingView;
    public final LoadingParams params;

    public LoadingCompleteAction(YodaLoadingView loadingView, LoadingParams params) {
        this.loadingView = loadingView;
        this.params = params;
    }

    @Override
    public void run() {
        if (params != null && params.loadingTimeout > 0) {
            loadingView.postDelayed(loadingView::hide, params.loadingTimeout);
        }
    }
}
