/*
 * Acts on an untyped target in two roles. As the game-run result listener it treats target as a
 * FrogActivity: on success it stores the canvas handler there, configures it and adds its surface
 * view, and on failure it shows a short toast. As a context provider it treats target as a
 * ContextProvider and builds a SplitInstallSession from its context. Each method casts target
 * without a check, so only the role that matches what the constructor stored can be used.
 */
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

public class GameStartController implements FrogRunGameResultListener, ContextProvider {
    /**
     * Null when the int constructor gets a kind other than 1 or 2. A target of the wrong runtime
     * type makes the casts below throw ClassCastException.
     */
    public Object target;

    @Override
    public void onSuccess(FrogCanvasHandler frogCanvasHandler) {
        FrogActivity controller = (FrogActivity) this.target;
        // Stored first because the last line reads the surface view back through
        // controller.mFrogGameHandler.
        controller.mFrogGameHandler = frogCanvasHandler;
        frogCanvasHandler.setConvertPointAfterSizeChangeSwitch(true);
        frogCanvasHandler.registerDelegate(new FrogPatchDelegate(null));
        controller.addSurfaceView(controller.mFrogGameHandler.getSurfaceView());
    }

    @Override
    public void onFail(int statusCode, String msg) {
        FrogActivity controller = (FrogActivity) this.target;
        Resources resources = controller.getResources();
        // statusCode and msg are not shown to the user.
        Toast.makeText(controller, ActivityContentHelper.getString(resources, R.string.frog_start_game_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public Object provideContext() {
        Context context = ((app.splitinstall.ContextProvider) target).getContext();
        // The session is built from the context and that context's own package name.
        return new SplitInstallSession(context, context.getPackageName());
    }

    public GameStartController(Object instance) {
        this.target = instance;
    }

    /**
     * Kind 1 builds a SphereMesh and kind 2 a HeadTrackHolder, and k is then called on it. Kind 0
     * or 3 returns early, leaving target null and calling nothing.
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
        s_2 manager = (s_2) instance;
        if (manager != null) {
            manager.k();
        }
    }




}
