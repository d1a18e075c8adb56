/*
 * Callable that applies LoadingParams to a loading view in a fixed order (style, background
 * colour, layout, then text) and returns Unit.
 */
package yoda.loading;

import com.kwai.yoda.kernel.loading.YodaLoadingView;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SetupLoadingViewTask implements Callable<Unit> {

    public final YodaLoadingView loadingView;
    public final LoadingParams config;

    public SetupLoadingViewTask(YodaLoadingView loadingView, LoadingParams config) {
        this.loadingView = loadingView;
        this.config = config;
    }

    @Override
    public Unit call() {
        YodaLoadingView view = this.loadingView;
        view.applyLoadingStyle(this.config);
        view.setLoadingBgColor(this.config);
        // The second argument is the fixed value 80.
        view.applyLoadingLayout(this.config, 80);
        // config may be null: the three calls above receive null as it is, and here the text and
        // text colour fall back to null.
        view.setLoadingText(this.config != null ? this.config.loadingText : null, this.config != null ? this.config.loadingTextColor : null);
        return Unit.INSTANCE;
    }

}
