package loading;

import android.view.View;

import com.kwai.yoda.kernel.loading.YodaLoadingView;
import com.kwai.yoda.model.LaunchModel;

import io.reactivex.Observable;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.connection.Intrinsics;
import app.perf.block.AzerothSchedulers;

import yoda.loading.LoadingCacheManager;
import yoda.loading.LoadingCleanupAction;
import yoda.loading.LoadingCompleteAction;
import yoda.loading.LoadingEmptyAction;
import yoda.loading.LoadingErrorHandler;
import yoda.loading.LoadingFailureHandler;
import yoda.loading.LoadingImageFunction;
import yoda.loading.LoadingNotifier;
import yoda.loading.LoadingParams;
import yoda.loading.LoadingSuccessHandler;
import yoda.loading.LoadingSuccessLogger;
import yoda.loading.LoadingViewCallable;
import yoda.loading.LoadingViewMapper;
import yoda.loading.SetupLoadingViewTask;
import model.LoadingConfig;
import model.LoadingRes;

/**
 * Shows and hides a page's Yoda loading view. target is that view, or null when the page has none.
 */
public class LoadingViewHelper {
    public Object target;

    public LoadingViewHelper(Object instance) {
        this.target = instance;
    }

    /**
     * Returns 1 when a visible loading view was hidden. Returns 2 when target is null or the view
     * is not VISIBLE.
     */
    public int dismissLoading() {
        if (this.target == null || ((YodaLoadingView) this.target).getVisibility() != View.VISIBLE) {
            return 2;
        }
        ((YodaLoadingView) this.target).hide();
        return 1;
    }


    /**
     * Returns 2 without hiding while dismissBlocked is set. Otherwise it gives the same result as
     * dismissLoading.
     */
    public int dismissLoadingIfIdle() {
        if (this.target == null || ((YodaLoadingView)this.target).dismissBlocked) {
            return 2;
        }
        return dismissLoading();
    }

    /**
     * The launch model's loading type decides the path. "default" builds the view asynchronously.
     * A cached type with a known resource loads that resource. Everything else shows the default
     * loading.
     */
    public void showLoading(LaunchModel launchModel) {
        YodaLoadingView ageLoadingView = (YodaLoadingView)target;
        if (ageLoadingView == null) {
            return;
        }
        String loadingType = null;

        LoadingParams params = null;
        // Without a launch model, params stays null and the loading type is treated as empty.
        if(launchModel != null) {
            params = new LoadingParams();
            params.loadingType = launchModel.getLoadingType();
            params.defaultLoadingColor = launchModel.getDefaultLoadingColor();
            params.loadingText = launchModel.getLoadingText();
            params.loadingOffsetTop = launchModel.getLoadingOffsetTop();
            params.loadingTimeout = launchModel.getLoadingTimeout();
            params.loadingTextColor = launchModel.getLoadingTextColor();
            params.loadingHeight = launchModel.getLoadingHeight();
            params.loadingWidth = launchModel.getLoadingWidth();
            params.loadingBgColor = launchModel.getLoadingBgColor();
            params.webViewBgColor = launchModel.getWebViewBgColor();
        }
        Objects.requireNonNull(ageLoadingView);
        if(params != null) {
            loadingType = params.loadingType;
        }
        // objectsEqual is used because loadingType may be null here.
        if (Intrinsics.objectsEqual(loadingType, "default")) {
            Callable task = new LoadingViewCallable(ageLoadingView, params);
            Observable first3 = Observable.fromCallable(task);
            AzerothSchedulers.Companion sp = AzerothSchedulers.Companion;
            // The work runs on the io scheduler, and the subscription is kept on the view as
            // loadingDisposable.
            ageLoadingView.loadingDisposable = first3.subscribeOn(sp.ioThread()).flatMap(new LoadingViewMapper(ageLoadingView, params)).subscribe(LoadingSuccessHandler.INSTANCE, LoadingFailureHandler.INSTANCE, new LoadingCleanupAction(ageLoadingView, params), LoadingEmptyAction.INSTANCE);
            return;
        }

        int typeEmpty = 0;
        if (loadingType == null || loadingType.length() == 0) {
            typeEmpty = 1;
        }
        if (typeEmpty == 0 && !Intrinsics.objectsEqual(loadingType, "none")) {
            LoadingCacheManager loadingCacheManager = LoadingCacheManager.INSTANCE;
            Intrinsics.throwIllegalArgumentIfNull(loadingType, "layoutType");
            // Two cache lookups: by loading type, then by the config's resMd5. A miss or an empty
            // md5 at either step falls back to the default loading.
            LoadingConfig loadingConfig = LoadingCacheManager.loadingConfigMap.get(loadingType);
            if (loadingConfig == null) {
                ageLoadingView.showDefaultLoading(params);
                return;
            }
            String md5 = loadingConfig.resMd5;
            boolean md5NotExist = (md5 == null || md5.length() == 0);
            if (md5NotExist) {
                ageLoadingView.showDefaultLoading(params);
                return;
            }
            Intrinsics.throwIllegalArgumentIfNull(md5, "md5");
            LoadingRes resource = LoadingCacheManager.mCachedLoadingResInfo.get(md5);
            if (resource == null) {
                ageLoadingView.showDefaultLoading(params);
                return;
            }

            // The config's own loadingType, not the requested one, tags the logger and the
            // notifier.
            String configLoadingType = loadingConfig.loadingType;
            SetupLoadingViewTask setupTask = new SetupLoadingViewTask(ageLoadingView, params);
            Intrinsics.throwIllegalArgumentIfNull(configLoadingType, "loadingType");
            Observable first = Observable.fromCallable(setupTask);
            AzerothSchedulers.Companion sp = AzerothSchedulers.Companion;
            LoadingImageFunction imageFunction = new LoadingImageFunction(ageLoadingView, resource);
            LoadingSuccessLogger logger = new LoadingSuccessLogger(configLoadingType);
            LoadingErrorHandler errHandler = new LoadingErrorHandler(ageLoadingView, params);
            LoadingCompleteAction completeAction = new LoadingCompleteAction(ageLoadingView,params);
            LoadingNotifier notifier = new LoadingNotifier(configLoadingType);

            ageLoadingView.loadingDisposable = first.subscribeOn(sp.ioThread()).flatMap(imageFunction).subscribe(logger, errHandler, completeAction, notifier);
            return;
        }

        // Reached for a null, empty or "none" loading type, so "none" still shows the default
        // loading.
        ageLoadingView.showDefaultLoading(params);
    }
}
