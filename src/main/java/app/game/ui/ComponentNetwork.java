/*
 * Drives the start-up of a mini game: it decides whether resources must be downloaded, asks the
 * main process over IPC to download them, tracks the outcome in downloadState, and then runs the
 * game. onCreate and onTelleFenInfoGetReady each choose between downloadGame and runGame. A
 * download result arrives either in the IPC reply or later as a KwaiGame.Download.Status command
 * through filterSendToGameCommand. Progress stages are forwarded as events to the
 * EventStateMachineManager singleton by posting to its handler. downloadStartTime, stamped on
 * resume, is consumed by reportPreloadDuration to log how long loading took.
 */
package app.game.ui;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.facebook.appevents.n;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.velbeno.utility.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

import app.frog.launch.EventMessage;
import app.frog.launch.EventStateMachineManager;
import app.frog.launch.ResourceStatusTask;
import app.frog.launch.StateEventJsonTask;
import drm.ErrorLogger;
import tasks.ProgressCompleteTask;

/**
 * 小游戏下载相关
 */
public class ComponentNetwork extends BaseZtGameActivityComponent {

    private static final String TAG = "ZtGameResDownloadComponent";

    /**
     * Written by downloadGame, its IPC reply, onTelleFenInfoGetReady and filterSendToGameCommand;
     * onKeyDown reads it to block BACK while it is 1 or 3.
     */
    public int downloadState = 0; // 0- 没有开始 1-开始下载 2-下载完成 3-下载失败
    /**
     * -1 means no timing is pending; onResume stamps elapsedRealtime, and reportPreloadDuration
     * resets it to -1, so a start is logged at most once per resume.
     */
    public long downloadStartTime = -1;
    /**
     * Set to 1 in runGame when the engine library load task is launched.
     */
    public int engineLoadState = 0;
    /**
     * While true, download status messages are no longer forwarded to the state machine; nothing
     * in this class sets it.
     */
    public boolean resLoadDone;
    /**
     * Bound to the main looper, so RunGameTask and ProgressCompleteTask run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public String[] registerGameProcessImplCommands() {
        // The only game-process command this component claims.
        return new String[]{
            "FinishLoadJSSDK"
        };
    }

    @Override
    public void receiveGameCommand(String cmd,
                                   String requestData, CmdHandlerCompleteListener callback) {
        // Once the game reports that its JS SDK is loaded, posts load_engine_end with status 1 to
        // the state machine's own handler; any other command is ignored.
        if ("FinishLoadJSSDK".equals(cmd)) {
            EventStateMachineManager mInstance = EventStateMachineManager.getInstance();
            mInstance.mainHandler.post(new EventMessage(mInstance, "load_engine_end", 1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // elapsedRealtime is monotonic, so wall-clock changes cannot distort the measured preload
        // time; every resume restarts the measurement.
        downloadStartTime = SystemClock.elapsedRealtime();
    }

    public final String getExt() {
        try {
            JSONObject object = new JSONObject(mHost.getLaunchOption());
            String scheme = object.optString("scheme");
            if (!TextUtils.h(scheme)) {
                Uri ext1 = Uri.parse(scheme);
                return ext1.getQueryParameter("ext");
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("getExt error:"), TAG);
        }
        return "";
    }

    /**
     * A download is required whenever an eid read from the launch scheme passes TextUtils.h; with
     * no scheme or no eid, mZtGameStartUpParam.isNeedDownloadRes() decides, so callers check that
     * param for null first.
     */
    public final boolean isNeedDown() {
        String scheme = getValueFromLaunchOption("scheme");
        Uri uri = null;
        String eid = null;
        if (!TextUtils.h(scheme)) {
            uri = Uri.parse(scheme);
        }
        if (uri != null) {
            eid = n.queryParameter(uri, "eid");
        }
        if (TextUtils.h(eid)) {
            return mZtGameStartUpParam.isNeedDownloadRes();
        }
        return true;
    }

    /**
     * 通知主进程开始下载游戏资源
     */
    public final void downloadGame() {
        // State 1 is set before the IPC is sent, so onKeyDown already blocks BACK while the
        // request is pending.
        if (mZtGameStartUpParam != null && isNeedDown()) {
            downloadState = 1;
            mHost.sendMessageToMainProcessByIPC("KwaiGame.Start.Download.Game", "",
                System.currentTimeMillis() + "", new CmdHandlerCompleteListener() {
                    @Override
                    public void onResponse(int code, String msg, JSONObject responseJson,
                                           String callbackId) {
                        ZtGameLog.d(TAG, "开始下载请求结果 code:" + code);
                        try {
                            // Only code 1 with downloadResult "finish" is acted on here; any other
                            // reply leaves downloadState at 1 and waits for status commands, and a
                            // null responseJson throws into the catch below.
                            if (code == 1) {
                                if ("finish".equals(responseJson.optString("downloadResult"))) {
                                    downloadState = 2;
                                    // Reports the duration first, then runs the game with
                                    // jsLoadFinish true, which also starts the engine library
                                    // load.
                                    reportPreloadDuration(SystemClock.elapsedRealtime());
                                    //运行游戏
                                    runGame(true);
                                }
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError(e, new StringBuilder(""), TAG);
                        }
                    }
                });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both onCreate and onTelleFenInfoGetReady choose between downloading and running, so either
        // can start the game.
        if (mZtGameStartUpParam != null && isNeedDown()) {
            ZtGameLog.i("ZtGameResDownloadComponent_start_proc", "downloadGame_1");
            // Same choice as in onTelleFenInfoGetReady, but made without checking whether the game
            // is disabled; runGame performs that check itself.
            downloadGame();
        } else {
            ZtGameLog.i("ZtGameResDownloadComponent_start_proc", "runGame_1");
            runGame(true);
        }
    }

    @Override
    public void onTelleFenInfoGetReady() {
        super.onTelleFenInfoGetReady();
        // Returns before starting anything when there is no start-up param or the game is
        // disabled.
        if (mZtGameStartUpParam == null) {
            return;
        }
        if (mZtGameStartUpParam.isDisable()) {
            ZtGameLog.d(TAG, "disable game");
            return;
        }

        // When no download is needed, resources count as complete (2), so BACK is not blocked once
        // runGame is reached below.
        if (!isNeedDown()) {
            downloadState = 2;
        }

        if (mZtGameStartUpParam != null && isNeedDown()) {
            ZtGameLog.i("ZtGameResDownloadComponent_start_proc", "downloadGame_2");
            downloadGame();
        } else {
            ZtGameLog.i("ZtGameResDownloadComponent_start_proc", "runGame_2");
            runGame(true);
        }
    }

    /**
     * Unless the game is disabled, this always posts RunGameTask to the main handler; the engine
     * library load starts on the background executor only when jsLoadFinish is true and a start-up
     * param exists. Several paths call this with true, and each such call launches a new
     * SoLoadTask.
     */
    public void runGame(boolean jsLoadFinish) {
        if (mZtGameStartUpParam != null && mZtGameStartUpParam.isDisable()) {
            ZtGameLog.d(TAG, "disable game");
            return;
        }
        if (jsLoadFinish && mZtGameStartUpParam != null) {
            engineLoadState = 1;
            mHost.onEngineSoLoadStart();
            new SoLoadTask(this).executeOnExecutor(com.velbeno.utility.AsyncExecutors.backgroundExecutor);
        }
        ZtGameLog.d(TAG, "run game");
        mainHandler.post(new RunGameTask(this, 0));
    }

    /**
     * The argument is an elapsedRealtime reading, not a length. The wrapper is notified on every
     * call, but the duration is logged only when a start time exists and the difference is
     * positive: a start of 5000 and an argument of 8200 log 3200 ms together with the launch
     * params, unique_seq and ext.
     */
    public void reportPreloadDuration(long duration) {
        mWrapper.notifyGameResDownloadSuccess();
        long downloadDuration = duration - downloadStartTime;
        if (downloadStartTime > 0 && downloadDuration > 0) {
            ZtGameLog.d(TAG, "上报预下载点:" + downloadDuration);
            try {
                HashMap<String, Object> map = getParamsFromLaunchOption();
                map.put("duration", downloadDuration);
                map.put("unique_seq", mUniqueSeq);
                map.put("ext", getExt());
                sendMessageToMainProcessByIPC("ActionLog", FrogUtils
                    .toJson(new ZtGameActionLog("PRIROBEX_GAME_PRELOADING_DURATION",
                        1, "PRIROBEX_COMMON_PAGE",
                        map)), null);
            } catch (Exception e) {
                ZtGameLog.e(TAG, e.getMessage());
            }
        }
        // Cleared even when nothing was logged, so a later call reports nothing until onResume
        // stamps a new start.
        downloadStartTime = -1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is consumed only while a download is running (1) or has failed (3) and the state
        // machine has not flagged start-up success; returning true stops further handling of the
        // key.
        if ((mZtGameStartUpParam != null) && (downloadState == 1 || downloadState == 3) &&
            event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!EventStateMachineManager.getInstance().isStartupSuccess) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 用于处理文件下载结果，进度等
     */
    @Override
    public boolean filterSendToGameCommand(String cmd, String params) {
        if ("KwaiGame.Download.Status".equals(cmd)) {
            ZtGameLog.d(TAG, "收到下载结果状态:" + params);
            try {
                JSONObject object = new JSONObject(params);
                String result = object.optString("downloadResult");
                // On finish: mark done, emit load_all_res_end with 1 unless resLoadDone, log
                // timing, store the engine and game paths sent by the main process, then run the
                // game.
                if ("finish".equals(result)) {
                    String enginePath = object.optString("engineFilePath");
                    String gamePath = object.optString("gameFilePath");

                    downloadState = 2;

                    if (!this.resLoadDone) {
                        EventStateMachineManager mInstance = EventStateMachineManager.getInstance();
                        // 资源加载结束
                        mInstance.mainHandler.post(new EventMessage(mInstance, "load_all_res_end", 1));
                    }

                    reportPreloadDuration(SystemClock.elapsedRealtime());
                    mZtGameStartUpParam.setGamePath(gamePath);
                    mZtGameStartUpParam.setEnginePath(enginePath);
                    runGame(true);
                } else if ("faild".equals(result)) {
                    downloadState = 3;
                    if (!this.resLoadDone) {
                        String failReason = object.optString("failReason");
                        EventStateMachineManager mInstance = EventStateMachineManager.getInstance();
                        // 资源加载结束
                        mInstance.mainHandler.post(new ResourceStatusTask(mInstance, "load_all_res_end", 0,
                            failReason));
                    }
                } else if ("game_res_download_success".equals(result) || "game_res_download_fail".equals(result)) {
                    // Per-stage game resource outcomes become load_game_res events, 1 on success
                    // and 0 on failure, carrying both timings; optInt yields 0 for a missing
                    // field.
                    if (!this.resLoadDone) {
                        int downloadDuration = object.optInt("download_duration");
                        int unzipDuration = object.optInt("unzip_duration");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("download_duration", downloadDuration);
                        jsonObject.put("unzip_duration", unzipDuration);
                        EventStateMachineManager mInstance = EventStateMachineManager.getInstance();
                        mInstance.mainHandler.post(new StateEventJsonTask(mInstance, "load_game_res",
                            "game_res_download_success".equals(result) ? 1 : 0, jsonObject));
                    }

                } else if ("engine_res_download_success".equals(result) || "engine_download_fail".equals(
                        result)) {
                    // Engine outcomes are handled the same way as a load_engine_res event, matched
                    // on exactly these two literals.
                    if (!this.resLoadDone) {
                        int downloadDuration = object.optInt("download_duration");
                        int unzipDuration = object.optInt("unzip_duration");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("download_duration", downloadDuration);
                        jsonObject.put("unzip_duration", unzipDuration);
                        EventStateMachineManager mInstance = EventStateMachineManager.getInstance();
                        mInstance.mainHandler.post(new StateEventJsonTask(mInstance, "load_engine_res",
                            "engine_res_download_success".equals(result) ? 1 : 0, jsonObject));
                    }
                }
            } catch (Exception e) {
                ZtGameLog.e(TAG, e.getMessage());
            }
            // The command counts as consumed even when its JSON failed to parse.
            return true;
        } else if ("KwaiGame.Download.Progress.Notify".equals(cmd)) {
            ZtGameLog.d(TAG, "收到下载进度结果:" + params);
            try {
                JSONObject object = new JSONObject(params);
                int progress = object.optInt("progressResult");
                // At 100% a ProgressCompleteTask is posted after 3 seconds; any other progress
                // value is only logged.
                if (progress == 100) {
                    mainHandler.postDelayed(new ProgressCompleteTask(this, 1), 3 * 1000);
                }
            } catch (Exception e) {
                ZtGameLog.e(TAG, e.getMessage());
            }
            return true;
        }
        // Any other command is left for other handlers.
        return false;
    }
}
