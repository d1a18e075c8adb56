// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): the handle of a started game; it shows a plain surface and runs no script.
package com.ralnetra.engine;

import android.app.Activity;
import android.view.KeyEvent;

import com.ralnetra.engine.apm.FrogApmHelper;
import com.ralnetra.engine.apm.IFrogApm;
import com.ralnetra.engine.data.FrogInitParam;
import com.ralnetra.engine.jsobject.FrogJSObject;
import com.ralnetra.engine.view.FrogRender;
import com.ralnetra.engine.view.FrogSurfaceView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The handle of one started game: its surface, the host's command handlers and delegate, its
 * lifecycle, and the engine's performance monitors (FrogApmHelper on the game's render core). The
 * stand-in runs no script: the commands sent to the game are kept for it, and a game's own call of
 * a host command comes through callHostCommand.
 */
public class FrogCanvasHandler implements IFrogApm {
    private final Activity mActivity;
    private final FrogInitParam mInitParam;
    private final FrogCommonListener mCommonListener;
    private final FrogSurfaceView mSurfaceView;
    private final FrogRender mRender;
    private final FrogApmHelper mApmHelper;
    private final Map<String, Object> mGameCommands = new HashMap<>();
    /** The commands the host sent the game, in order. */
    public final List<String> sentToGame = new CopyOnWriteArrayList<>();
    private FrogCanvasDelegate mDelegate;
    private boolean mMuted;
    private boolean mPaused;
    private boolean mConvertPointAfterSizeChange;

    FrogCanvasHandler(Activity activity, FrogInitParam initParam, FrogCommonListener commonListener) {
        mActivity = activity;
        mInitParam = initParam;
        mCommonListener = commonListener;
        mSurfaceView = new FrogSurfaceView(activity, this);
        mRender = new FrogRender(activity.getApplicationContext(), mSurfaceView, commonListener);
        mApmHelper = new FrogApmHelper(mRender, true);
    }

    public FrogSurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    /** The game's scratch folder, under the host's cache folder. */
    public String getTempAbsPath() {
        File dir = new File(mActivity.getCacheDir(), "frog_tmp");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public void registerDelegate(FrogCanvasDelegate delegate) {
        mDelegate = delegate;
    }

    /** Handlers by command name: FrogAsyncRequestListener or FrogSyncRequestListener. */
    public void registerGameCommand(Map handlers) {
        mGameCommands.putAll(handlers);
    }

    public void setConvertPointAfterSizeChangeSwitch(boolean on) {
        mConvertPointAfterSizeChange = on;
    }

    public void handleAudioMute(boolean mute) {
        mMuted = mute;
    }

    /** No script runs in the stand-in; the request is logged. */
    public void runJavaScriptFile(String path) {
        if (mCommonListener != null && mCommonListener.useConsoleMode()) {
            mCommonListener.onLog("INFO", new org.json.JSONArray().put("runJavaScriptFile " + path));
        }
    }

    /**
     * A host command the game's script calls: the handler the host registered under its name takes
     * it, and answers through the listener (a synchronous one at once). False when the host has no
     * handler of that name.
     */
    public boolean callHostCommand(String command, FrogJSObject params, FrogCommandResponseListener listener) {
        Object handler = mGameCommands.get(command);
        if (handler instanceof FrogAsyncRequestListener) {
            ((FrogAsyncRequestListener) handler).onResponse(params, listener);
            return true;
        }
        if (handler instanceof FrogSyncRequestListener) {
            FrogJSObject answer = ((FrogSyncRequestListener) handler).onResponse(params);
            if (listener != null) {
                listener.onResponse(answer);
            }
            return true;
        }
        return false;
    }

    /**
     * The command is taken by the renderer, kept in order for the game's script (sentToGame), and
     * the listener, if any, is told so.
     */
    public void sendCommandToGame(String command, FrogJSObject params, FrogCallGameListener listener) {
        sentToGame.add(command);
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** Called by the surface once it is shown: the game has started and drawn its first frame. */
    public void onSurfaceShown() {
        if (mDelegate != null) {
            mDelegate.onWillStart();
            mDelegate.onDidStart();
            mDelegate.onFirstFrameRender();
        }
    }

    public void onResume() {
        mPaused = false;
        mApmHelper.onForeground();
    }

    public void onPause() {
        mPaused = true;
        mApmHelper.onBackground();
    }

    public void onStop() {
        mPaused = true;
    }

    public void onRestart() {
        mPaused = false;
    }

    /** The activity was started again with a new intent; the running game goes on as it was. */
    public void onNewIntent() {
    }

    public void onDestroy() {
        if (mDelegate != null) {
            mDelegate.onWillStop();
        }
        mDelegate = null;
        mGameCommands.clear();
        mApmHelper.release();
    }

    @Override
    public void startCPUMonitor(long interval) {
        mApmHelper.startCPUMonitor(interval);
    }

    @Override
    public void startFPSMonitor(long interval) {
        mApmHelper.startFPSMonitor(interval);
    }

    @Override
    public void startJankMonitor(int level) {
        mApmHelper.startJankMonitor(level);
    }

    @Override
    public void startMemoryMonitor(long interval) {
        mApmHelper.startMemoryMonitor(interval);
    }

    @Override
    public void stopCPUMonitor() {
        mApmHelper.stopCPUMonitor();
    }

    @Override
    public void stopFPSMonitor() {
        mApmHelper.stopFPSMonitor();
    }

    @Override
    public void stopJankMonitor() {
        mApmHelper.stopJankMonitor();
    }

    @Override
    public void stopMemoryMonitor() {
        mApmHelper.stopMemoryMonitor();
    }
}
