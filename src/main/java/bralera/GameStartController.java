package bralera;

import app.splitinstall.ContextProvider;

import aegon.chrome.net.s_2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.ralnetra.engine.FrogActivity;
import com.ralnetra.engine.FrogCanvasHandler;
import com.ralnetra.engine.FrogRunGameResultListener;
import com.ralnetra.engine.R;
import com.kwai.yoda.kernel.loading.YodaLoadingView;
import com.kwai.yoda.model.LaunchModel;

import io.reactivex.Observable;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.connection.Intrinsics;
import app.schedulers.AzerothSchedulers;
import app.schedulers.AzerothSchedulers.Threads;
import app.splitinstall.SplitInstallSession;
import app.util7.ActivityContentHelper;
import video.headtrack.HeadTrackHolder;
import video.headtrack.SphereMesh;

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
import yoda.loading.model.LoadingConfig;
import yoda.loading.model.LoadingRes;

/**
 * target is untyped. Each method casts it to the type it needs: FrogActivity,
 * app.splitinstall.ContextProvider or YodaLoadingView. Only call the methods that match the object
 * passed in.
 */
public class GameStartController implements FrogRunGameResultListener, ContextProvider {
    public Object target;

    @Override
    public void onSuccess(FrogCanvasHandler frogCanvasHandler) {
        FrogActivity controller = (FrogActivity) this.target;
        // The handler is stored before the surface view is added, because line 282 reads it back
        // through mFrogGameHandler.
        controller.mFrogGameHandler = frogCanvasHandler;
        frogCanvasHandler.setConvertPointAfterSizeChangeSwitch(true);
        // Passing null selects the constructor that skips the ConfigHolder read.
        frogCanvasHandler.registerDelegate(new FrogPatchDelegate(null));
        controller.addSurfaceView(controller.mFrogGameHandler.getSurfaceView());
    }

    @Override
    public void onFail(int statusCode, String msg) {
        FrogActivity controller = (FrogActivity) this.target;
        Resources resources = controller.getResources();
        // A duration of 0 is Toast.LENGTH_SHORT. statusCode and msg are not shown to the user.
        Toast.makeText(controller, ActivityContentHelper.getString(resources, R.string.frog_start_game_failed), 0).show();
    }

    @Override
    public Object provideContext() {
        Context context = ((app.splitinstall.ContextProvider) target).getContext();
        // A new session is created on every call, keyed by the context's own package name.
        return new SplitInstallSession(context, context.getPackageName());
    }

    public GameStartController(Object instance) {
        this.target = instance;
    }

    /**
     * kind 1 builds a SphereMesh and kind 2 a HeadTrackHolder. Any other kind leaves target null
     * and calls nothing.
     */
    public GameStartController(int kind) {
        Object instance;
        if (kind != 1) {
            if (kind == 2) {
                instance = new HeadTrackHolder();
            } else {
                return;
            }
        } else {
            instance = new SphereMesh();
        }
        this.target = instance;
        // The new instance is used as s_2, and k() runs once on it right after construction.
        s_2 manager = (s_2) instance;
        if (manager != null) {
            manager.k();
        }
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
            Threads sp = AzerothSchedulers.threads;
            // The work runs on Threads.scheduler(), and the subscription is kept on the view as
            // loadingDisposable.
            ageLoadingView.loadingDisposable = first3.subscribeOn(Threads.scheduler()).flatMap(new LoadingViewMapper(ageLoadingView, params)).subscribe(LoadingSuccessHandler.INSTANCE, LoadingFailureHandler.INSTANCE, new LoadingCleanupAction(ageLoadingView, params), LoadingEmptyAction.INSTANCE);
            return;
        }

        int typeEmpty = 0;
        if (loadingType == null || loadingType.length() == 0) {
            typeEmpty = 1;
        }
        if (typeEmpty == 0 && !Intrinsics.objectsEqual(loadingType, "none")) {
            LoadingCacheManager loadingCacheManager = LoadingCacheManager.instance;
            Intrinsics.throwIllegalArgumentIfNull(loadingType, "layoutType");
            // Two cache lookups: by loading type, then by the config's resMd5. A miss or an empty
            // md5 at either step falls back to the default loading.
            LoadingConfig loadingConfig = LoadingCacheManager.configs.get(loadingType);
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
            LoadingRes resource = LoadingCacheManager.resources.get(md5);
            if (resource == null) {
                ageLoadingView.showDefaultLoading(params);
                return;
            }

            // The config's own loadingType, not the requested one, tags the logger and the
            // notifier.
            String loadingType2 = loadingConfig.loadingType;
            SetupLoadingViewTask setupTask = new SetupLoadingViewTask(ageLoadingView, params);
            Intrinsics.throwIllegalArgumentIfNull(loadingType2, "loadingType");
            Observable first = Observable.fromCallable(setupTask);
            Threads sp2 = AzerothSchedulers.threads;
            LoadingImageFunction imageFunction = new LoadingImageFunction(ageLoadingView, resource);
            LoadingSuccessLogger logger = new LoadingSuccessLogger(loadingType2);
            LoadingErrorHandler errHandler = new LoadingErrorHandler(ageLoadingView, params);
            LoadingCompleteAction completeAction = new LoadingCompleteAction(ageLoadingView,params);
            LoadingNotifier notifier = new LoadingNotifier(loadingType2);

            ageLoadingView.loadingDisposable = first.subscribeOn(Threads.scheduler()).flatMap(imageFunction).subscribe(logger, errHandler, completeAction, notifier);
            return;
        }

        // Reached for a null, empty or "none" loading type, so "none" still shows the default
        // loading.
        ageLoadingView.showDefaultLoading(params);
    }

}
