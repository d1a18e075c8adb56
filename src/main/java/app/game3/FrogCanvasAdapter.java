/*
 * Adapts the canvas engine to the GameEngineAdapter lifecycle of a game activity. attach must run
 * first: it sets the activity and creates the FrogCanvasListener bridge that callbackToGame and
 * sendMessageToGame use. runGame builds a FrogInitParam from the activity's game info and
 * configuration, then starts the engine with a result handler, a common callback and this
 * adapter's storage. Lifecycle events are posted as tasks to the executor created in the
 * constructor. The screen-record methods share the paused and resumed flags and report an error to
 * the registered listener when no surface id is available.
 */
package app.game3;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.ralnetra.engine.FrogCallGameListener;
import com.ralnetra.engine.FrogCanvas;
import com.ralnetra.engine.FrogCanvasHandler;
import com.ralnetra.engine.apm.IFrogApm;
import com.ralnetra.engine.data.FrogInitParam;
import com.ralnetra.engine.jsobject.FrogJSObject;
import com.ralnetra.engine.record.FrogInternalScreenRecord;
import com.ralnetra.engine.storage.FrogStorageDefaultImpl;
import com.google.firebase.messaging.p_2;
import com.google.firebase.messaging.q_2;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.data.KRTGameConfiguration;
import com.kwai.frog.game.engine.adapter.data.KRTGameInfo;
import com.kwai.frog.game.engine.adapter.engine.IScreenRecordListener;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.kwai.frog.game.service.IFrogSoLoaderProxy;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.velbeno.gifshow.log.ScreenRecordRelay;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import app.analytics.events.RestartTask;
import app.reflect.CleanupRunnable;
import app.reflect.TaskRunnable;
import com.kwai.frog.game.engine.adapter.engine.ScreenRecordListenerHolder;
import app.hardware.AppContextHolder;
import app.frog.launch.EventStateMachineManager;
import apm.ApmManager;
import app.threads.ThreadFactoryHelper;
import pengine.GameRuntimeManager;
import pengine.NativeCallbackTask;
import app.engine.GameEngineAdapter;
import app.tasks.DelayedTaskRunnable;

import org.json.JSONObject;

public class FrogCanvasAdapter implements GameEngineAdapter {
    /**
     * Set by attach. runGame and the callback classes dereference it without a null check.
     */
    public BaseGameEngineActivity activity;
    /**
     * Replaced on every attach call. callbackToGame uses it without a null check, so attach must
     * come first.
     */
    public FrogCanvasListener callbackBridge;
    /**
     * Every method here checks this for null before use, except getFrogApm, which returns it as
     * is. While it is null, the forwarding methods do nothing and the record methods report an
     * error.
     */
    public FrogCanvasHandler canvasHandler;
    public ThreadPoolExecutor executor;
    /**
     * paused and resumed suppress repeated calls. Pausing clears resumed, resuming clears paused,
     * and start, stop and destroy clear both.
     */
    public boolean paused;
    public boolean resumed;
    /**
     * The same storage instance is handed to FrogCanvas.runGame.
     */
    public FrogStorageDefaultImpl storage = new FrogStorageDefaultImpl();

    @Override // app.engine.GameEngineAdapter
    public File getTempDir() {
        // Returns null, not a File, while there is no handler.
        FrogCanvasHandler frogCanvasHandler = this.canvasHandler;
        if (frogCanvasHandler != null) {
            return new File(frogCanvasHandler.getTempAbsPath());
        }
        return null;
    }

    @Override // app.engine.GameEngineAdapter
    public IFrogApm getFrogApm() {
        return this.canvasHandler;
    }

    public FrogCanvasAdapter() {
        ThreadPoolExecutor eurekaThreadPool;
        // Every lifecycle task below runs on this executor, so the lifecycle callbacks return
        // without waiting for the work.
        eurekaThreadPool = ThreadFactoryHelper.newExecutor("minigame_canvas");
        this.executor = eurekaThreadPool;
    }

    @Override // app.engine.GameEngineAdapter
    public void onCreate(Bundle bundle) {
    }

    @Override // app.engine.GameEngineAdapter
    public void onRestart() {
        // onResume, onPause, onStop, onDestroy and onNewIntent follow the same pattern: each posts
        // a task that receives this adapter.
        this.executor.execute(new RestartTask(this, 1));
    }

    @Override // app.engine.GameEngineAdapter
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override // app.engine.GameEngineAdapter
    public void onStart() {
    }

    @Override // app.engine.GameEngineAdapter
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override // app.engine.GameEngineAdapter
    public void onRestoreInstanceState(Bundle bundle) {
    }

    @Override // app.engine.GameEngineAdapter
    public void onResume() {
        this.executor.execute(new DelayedTaskRunnable(this, 1));
    }

    @Override // app.engine.GameEngineAdapter
    public void onPause() {
        this.executor.execute(new TaskRunnable(this, 1));
    }

    @Override // app.engine.GameEngineAdapter
    public void onStop() {
        this.executor.execute(new p_2(this, 1));
    }

    @Override // app.engine.GameEngineAdapter
    public void onDestroy() {
        this.executor.execute(new CleanupRunnable(this, 1));
    }

    @Override // app.engine.GameEngineAdapter
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override // app.engine.GameEngineAdapter
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override // app.engine.GameEngineAdapter
    public void onBackPressed() {
    }

    @Override // app.engine.GameEngineAdapter
    public void onWindowFocusChanged(boolean z) {
    }

    @Override // app.engine.GameEngineAdapter
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
    }

    @Override // app.engine.GameEngineAdapter
    public void stopScreenRecord() {
        ZtGameLog.d("BraleRaAdapter", "stopRecord: ");
        // Both flags are cleared here even if the stop below is skipped, so the next pause or
        // resume acts again.
        this.paused = false;
        this.resumed = false;
        String str = null;
        FrogCanvasHandler frogCanvasHandler = this.canvasHandler;
        if (frogCanvasHandler != null && frogCanvasHandler.getSurfaceView() != null) {
            str = this.canvasHandler.getSurfaceView().getUniqueId();
        }
        ZtGameLog.d("FrogScreenRecord", "StopRecord: " + str);
        // TextUtils.isEmpty treats a null id and an empty id alike. The error goes out only if
        // setScreenRecordListener has stored a listener; otherwise the call ends silently.
        if (TextUtils.isEmpty(str)) {
            if (ScreenRecordListenerHolder.screenRecordListener != null) {
                ScreenRecordListenerHolder.screenRecordListener.RecordScreenError("surfaceView or handler is null");
                return;
            }
            return;
        }
        FrogInternalScreenRecord.StopRecord(str);
    }

    @Override // app.engine.GameEngineAdapter
    public void destroy() {
        // Uses the same surface-id lookup and error path as stopScreenRecord, but ends with
        // FrogInternalScreenRecord.Destory.
        ZtGameLog.d("BraleRaAdapter", "Record destroy: ");
        this.paused = false;
        this.resumed = false;
        String str = null;
        FrogCanvasHandler frogCanvasHandler = this.canvasHandler;
        if (frogCanvasHandler != null && frogCanvasHandler.getSurfaceView() != null) {
            str = this.canvasHandler.getSurfaceView().getUniqueId();
        }
        ZtGameLog.d("FrogScreenRecord", "Destroy:  " + str);
        if (TextUtils.isEmpty(str)) {
            if (ScreenRecordListenerHolder.screenRecordListener != null) {
                ScreenRecordListenerHolder.screenRecordListener.RecordScreenError("surfaceView or handler is null");
                return;
            }
            return;
        }
        FrogInternalScreenRecord.Destory(str);
    }

    @Override // app.engine.GameEngineAdapter
    public void resumeScreenRecord() {
        ZtGameLog.d("BraleRaAdapter", "resumeRecord: " + this.resumed);
        this.paused = false;
        // Example: pause, pause, resume, resume calls PauseRecord once and ResumeRecord once.
        // resumed is set before the id check, so if the id is missing, further resumes are skipped
        // until a pause, start or stop clears the flag.
        if (!this.resumed) {
            this.resumed = true;
            String str = null;
            FrogCanvasHandler frogCanvasHandler = this.canvasHandler;
            if (frogCanvasHandler != null && frogCanvasHandler.getSurfaceView() != null) {
                str = this.canvasHandler.getSurfaceView().getUniqueId();
            }
            if (TextUtils.isEmpty(str)) {
                if (ScreenRecordListenerHolder.screenRecordListener != null) {
                    ScreenRecordListenerHolder.screenRecordListener.RecordScreenError("surfaceView or handler is null");
                    return;
                }
                return;
            }
            FrogInternalScreenRecord.ResumeRecord(str);
        }
    }

    @Override // app.engine.GameEngineAdapter
    public void pauseScreenRecord() {
        ZtGameLog.d("BraleRaAdapter", "pauseRecord: " + this.paused);
        this.resumed = false;
        // This mirrors resumeScreenRecord. paused is set before the id lookup, so a failed pause
        // still blocks later pauses until a resume, start or stop clears it.
        if (!this.paused) {
            this.paused = true;
            String str = null;
            FrogCanvasHandler frogCanvasHandler = this.canvasHandler;
            if (frogCanvasHandler != null && frogCanvasHandler.getSurfaceView() != null) {
                str = this.canvasHandler.getSurfaceView().getUniqueId();
            }
            ZtGameLog.d("FrogScreenRecord", "PauseRecord: " + str);
            if (TextUtils.isEmpty(str)) {
                if (ScreenRecordListenerHolder.screenRecordListener != null) {
                    ScreenRecordListenerHolder.screenRecordListener.RecordScreenError("surfaceView or handler is null");
                    return;
                }
                return;
            }
            FrogInternalScreenRecord.PauseRecord(str);
        }
    }

    @Override // app.engine.GameEngineAdapter
    public void runGame() {
        ZtGameLog.d("BraleRaAdapter", "runGame: ");
        // The engine is initialised before the game info is checked, so this step runs even when
        // the method then does nothing.
        FrogCanvas.init(new FrogCanvasInitializer(this.activity));
        KRTGameInfo kwaiEngineGameInfo = this.activity.getKwaiEngineGameInfo();
        KRTGameConfiguration kwaiGameConfiguration = this.activity.getKwaiGameConfiguration();
        // If either the game info or the configuration is null, nothing else happens and the
        // engine is not started.
        if (kwaiEngineGameInfo != null && kwaiGameConfiguration != null) {
            String gamePath = kwaiEngineGameInfo.getGamePath();
            String enginePath = kwaiGameConfiguration.getEnginePath();
            BaseGameEngineActivity baseGameEngineActivity = this.activity;
            String gameId = kwaiEngineGameInfo.getGameId();
            String userId = kwaiGameConfiguration.getUserId();
            String str = "";
            // The storage root is <filesDir>/frog/<gameId>/<userId>, and each level is created
            // when it is absent. For example, game "g1" and user "u9" give files/frog/g1/u9. If
            // the game id is empty, str keeps its empty initial value.
            if (baseGameEngineActivity != null && !TextUtils.isEmpty(gameId)) {
                File file = new File(baseGameEngineActivity.getFilesDir().getPath(), "frog");
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file2 = new File(file, gameId);
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                File file3 = new File(file2, userId);
                if (!file3.exists()) {
                    file3.mkdirs();
                }
                str = file3.getAbsolutePath();
            }
            FrogInitParam frogInitParam = new FrogInitParam();
            frogInitParam.setScriptName("game.js");
            frogInitParam.setLandScapeGame(kwaiEngineGameInfo.isLandscape());
            frogInitParam.setGamePath(gamePath);
            frogInitParam.setTrustLoadSoLib(this.activity.escrowLoadNativeLibraries());
            frogInitParam.setJsPluginRootDir(enginePath);
            frogInitParam.setJsPluginName("index.js");
            frogInitParam.setFileSystemRootDir(str);
            JSONObject jSONObject = null;
            try {
                // If the launch option text fails to parse, the exception is logged and a null
                // launch option is passed on.
                jSONObject = new JSONObject(this.activity.getLaunchOptionToGame());
            } catch (Exception e) {
                AppContextHolder.logException(e);
            }
            frogInitParam.setLaunchOption(jSONObject);
            frogInitParam.setEnableDebugger(this.activity.supportChromeDebug());
            String multiProcessExtraData = this.activity.mMessageHandler.getMultiProcessExtraData();
            boolean useFfmpeg = false;
            // The extra data may name a class in extra_so_loader. That class is instantiated by
            // reflection and asked whether it supports FFmpeg. Any failure, including null or
            // malformed extra data, a missing class or a class of the wrong type, leaves useFfmpeg
            // false.
            try {
                String strOptString = new JSONObject(multiProcessExtraData).optString("extra_so_loader");
                if (!TextUtils.isEmpty(strOptString)) {
                    try {
                        useFfmpeg = ((IFrogSoLoaderProxy) Class.forName(strOptString).newInstance()).supportUseFFmpeg();
                    } catch (Exception e) {
                        ZtGameLog.e("BraleRaAdapter", "loadLibrary error" + e);
                        useFfmpeg = false;
                    }
                }
            } catch (Throwable th) {
                ZtGameLog.e("BraleRaAdapter", Log.getStackTraceString(th));
                useFfmpeg = false;
            }
            frogInitParam.setUseFfmpeg(useFfmpeg);
            // This is false when stateHolder is null. The same null guard applies to useNative2D
            // below.
            frogInitParam.setReportPrefLogger(AppContextHolder.stateHolder != null && AppContextHolder.stateHolder.expanded);
            frogInitParam.setEnableReportFrogJsError(ApmManager.getInstance().perfConfig.jsError != null && ApmManager.getInstance().perfConfig.jsError.isEnabled());
            ApmManager apmManager = ApmManager.getInstance();
            if (apmManager.perfConfig.jsError != null && apmManager.perfConfig.jsError.interval >= 0) {
                ZtGameLog.i("FrogPerfReportM", "mFrogPerfFlag.jsError.interval : " + apmManager.perfConfig.jsError.interval);
            } else {
                ZtGameLog.i("FrogPerfReportM", "mFrogPerfFlag.jsError.interval : 3");
            }
            // The configured jsError interval is used when it exists and is at least 0; otherwise
            // the value is 3. For example, an interval of -1 gives 3 and an interval of 0 gives 0.
            // The log lines above report the same choice.
            frogInitParam.setReportJsErrorInterval(apmManager.perfConfig.jsError != null && apmManager.perfConfig.jsError.interval >= 0 ? apmManager.perfConfig.jsError.interval : 3);
            boolean useNative2D = AppContextHolder.stateHolder != null && AppContextHolder.stateHolder.selected;
            frogInitParam.setUseNative2D(useNative2D);
            HashMap map = new HashMap();
            map.put("game_id", this.activity.mGameId);
            map.put("useNative2D", Boolean.valueOf(useNative2D));
            // The action log with the game id and the native-2D flag goes to the main process over
            // IPC before the check below, so it is sent even when the engine is not started.
            this.activity.mMessageHandler.sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(new ZtGameActionLog("PRIROBEX_GAME_USE_NATIVE_2D", 1, "PRIROBEX_COMMON_PAGE", map)), String.valueOf(System.currentTimeMillis()), null);
            // When the activity loads native libraries through escrowLoadNativeLibraries but
            // mEngineSoLoadSuccess is false, the method returns without calling runGame.
            if (this.activity.escrowLoadNativeLibraries() && !this.activity.mEngineSoLoadSuccess) {
                return;
            }
            // This passes the fully built parameters, a result handler and a common callback that
            // both hold this adapter, and the shared storage.
            FrogCanvas.runGame(this.activity, frogInitParam, new RunGameResultHandler(this), new FrogCommonCallback(this), this.storage);
        }
    }

    @Override // app.engine.GameEngineAdapter
    public void handleMuteAudio(boolean z) {
        // Muting, and running a script file below, are dropped without notice while there is no
        // handler.
        FrogCanvasHandler frogCanvasHandler = this.canvasHandler;
        if (frogCanvasHandler != null) {
            frogCanvasHandler.handleAudioMute(z);
        }
    }

    @Override // app.engine.GameEngineAdapter
    public void runJavaScriptFile(String str) {
        FrogCanvasHandler frogCanvasHandler = this.canvasHandler;
        if (frogCanvasHandler != null) {
            frogCanvasHandler.runJavaScriptFile(str);
        }
    }

    @Override // app.engine.GameEngineAdapter
    public void attach(BaseGameEngineActivity baseGameEngineActivity) {
        this.activity = baseGameEngineActivity;
        // A new bridge is created on each call. Listeners stored in a previous bridge are not
        // carried over.
        this.callbackBridge = new FrogCanvasListener(baseGameEngineActivity);
    }

    @Override // app.engine.GameEngineAdapter
    public void setScreenRecordListener(IScreenRecordListener iScreenRecordListener) {
        ZtGameLog.d("BraleRaAdapter", "setScreenRecordListener: " + iScreenRecordListener);
        // The listener is held in a static holder, so it is shared by every adapter instance and
        // used by all the record error paths. The engine's own record listener is set to the relay
        // singleton.
        ScreenRecordListenerHolder.screenRecordListener = iScreenRecordListener;
        FrogInternalScreenRecord.setListener(ScreenRecordRelay.INSTANCE);
    }

    @Override // app.engine.GameEngineAdapter
    public boolean isGameReady(KRTGameInfo kRTGameInfo) {
        // Only game.js, the script name runGame passes to the engine, must exist under the game
        // path for the game to count as ready.
        String[] strArr = {"game.js"};
        for (int i = 0; i < 1; i++) {
            if (!new File(kRTGameInfo.getGamePath(), strArr[i]).exists()) {
                return false;
            }
        }
        return true;
    }

    @Override // app.engine.GameEngineAdapter
    public void onNewIntent(Intent intent) {
        this.executor.execute(new q_2(this, 1));
    }

    @Override // app.engine.GameEngineAdapter
    public void sendEventToGame(String str, JSONObject jSONObject) {
        // Events are sent without a completion listener. Conversion or send exceptions are logged
        // and swallowed.
        if (this.canvasHandler != null) {
            try {
                FrogJSObject frogJSObject = new FrogJSObject();
                FrogJSObject.fromJSObject(jSONObject, frogJSObject);
                this.canvasHandler.sendCommandToGame(str, frogJSObject, null);
            } catch (Exception e) {
                AppContextHolder.logException(e);
            }
        }
    }

    @Override // app.engine.GameEngineAdapter
    public void callbackToGame(int code, String message, JSONObject result, String callbackId, long requestId) {
        ZtGameLog.d("BraleRaAdapter", "callbackToGame: " + result);
        // A null result is replaced by an empty object, so the response always has a result key.
        // For example, code 0, an empty message and a null result give {"code":0,"result":{}}.
        // requestId is passed to the bridge unchanged.
        if (result == null) {
            this.callbackBridge.dispatchResponse(buildResponse(code, message, new JSONObject()).toString(), requestId);
        } else {
            this.callbackBridge.dispatchResponse(buildResponse(code, message, result).toString(), requestId);
        }
    }

    @Override // app.engine.GameEngineAdapter
    public void startScreenRecord(int i, int i2, int i3, int i4, int i5) {
        // The five ints are passed unchanged to StartRecord. The log shows only i5, i and i2.
        ZtGameLog.d("BraleRaAdapter", "startRecord: " + i5 + "  " + i + "  " + i2);
        this.paused = false;
        this.resumed = false;
        FrogCanvasHandler frogCanvasHandler = this.canvasHandler;
        String uniqueId = (frogCanvasHandler == null || frogCanvasHandler.getSurfaceView() == null) ? null : this.canvasHandler.getSurfaceView().getUniqueId();
        ZtGameLog.d("FrogScreenRecord", "StartRecord: " + uniqueId);
        if (TextUtils.isEmpty(uniqueId)) {
            if (ScreenRecordListenerHolder.screenRecordListener != null) {
                ScreenRecordListenerHolder.screenRecordListener.RecordScreenError("surfaceView or handler is null");
                return;
            }
            return;
        }
        FrogInternalScreenRecord.StartRecord(i, i2, i3, i4, i5, uniqueId);
    }

    @Override // app.engine.GameEngineAdapter
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // KEYCODE_BACK is consumed, never reaching the engine, until startup
        // reports success.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && !EventStateMachineManager.getInstance().isStartupSuccess) {
            return true;
        }
        // Other keys, and the back key once startup has succeeded, go to the handler. Without a
        // handler the key is not consumed.
        FrogCanvasHandler frogCanvasHandler = this.canvasHandler;
        if (frogCanvasHandler != null) {
            return frogCanvasHandler.onKeyDown(i, keyEvent);
        }
        return false;
    }

    /**
     * The message is added only when it is non-empty. If a put throws, the error is logged and
     * whatever was already added is returned.
     */
    public static JSONObject buildResponse(int code, String msg, JSONObject result) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", code);
            if (!TextUtils.isEmpty(msg)) {
                response.put("msg", msg);
            }
            response.put("result", result);
        } catch (Exception e) {
            AppContextHolder.logException(e);
        }
        return response;
    }

    /**
     * data must be JSON text; otherwise the error is logged and nothing is sent. When the game
     * acknowledges, a NativeCallbackTask for command and callbackId runs on the runtime manager.
     */
    @Override // app.engine.GameEngineAdapter
    public void sendMessageToGame(final String command, String data, final String callbackId, final boolean keepCallback) {
        if (this.canvasHandler != null) {
            try {
                FrogJSObject frogJSObject = new FrogJSObject();
                // A null or malformed data string throws here and is logged by the catch below, so
                // nothing is sent.
                FrogJSObject.fromJSObject(new JSONObject(data), frogJSObject);
                this.canvasHandler.sendCommandToGame(command, frogJSObject, new FrogCallGameListener() {
                    @Override // com.ralnetra.engine.FrogCallGameListener
                    public void onSuccess() {
                        FrogCanvasListener bridge = FrogCanvasAdapter.this.callbackBridge;
                        GameRuntimeManager gameRuntimeManager = GameRuntimeManager.getInstance();
                        BaseGameEngineActivity gameActivity = bridge.activity;
                        // The task is built from the bridge's activity, which is the one given to
                        // attach, and from the command and callbackId captured in this call.
                        gameRuntimeManager.postTask(new NativeCallbackTask(gameRuntimeManager, gameActivity.mEngineUniqueId, command, callbackId, "", gameActivity), true);
                    }
                });
            } catch (Exception e) {
                AppContextHolder.logException(e);
            }
        }
    }
}
