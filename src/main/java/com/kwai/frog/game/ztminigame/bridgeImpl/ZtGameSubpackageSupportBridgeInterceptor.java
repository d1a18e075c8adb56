/*
 * Handles the game's "KwaiGame.loadSubpackage" command and reports the results back to the game.
 * It looks the requested name up in a subpackage map copied from the game info, then checks the
 * game's config file on the async executor. It answers the command's listener and either reports a
 * subpackage that is already on disk or starts its download. Being registered on the event bus
 * from engine init until destroy, it turns download progress and status events into onProgress,
 * onSuccess and onFail commands for the game engine. The progress and status handlers share a set
 * of names that decides whether a 100% progress message still has to be sent. A start-time field
 * shared with the download path lets the status handler log how long a download took.
 */
package com.kwai.frog.game.ztminigame.bridgeImpl;

import android.util.Log;

import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.EventBusUtils;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.ztminigame.data.CMDRequest;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.FrogSubPackageInfo;
import com.kwai.frog.game.ztminigame.download.FrogSubPackageDownloadManager;
import com.kwai.frog.game.ztminigame.event.FrogGameSubPackageDownloadStatusChangeEvent;
import com.kwai.frog.game.ztminigame.event.FrogKwaiProgressEvent;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;
import com.velbeno.utility.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import frog.async.FrogAsyncExecutor;

import app.drm.DispatchRunnable;
import app.util2.GameUtils;

import org.greenrobot.eventbus.Subscribe;

import com.kwai.frog.game.combus.utils.FileUtils;

public class ZtGameSubpackageSupportBridgeInterceptor extends ZtGameBridgeInterceptor {

    /**
     * Keyed by subpackage name. It stays empty until initSubpackageInfo finds game info with a
     * subpackage map, and while it is empty every load request tries to fill it again.
     */
    private Map<String, FrogSubPackageInfo> mFrogSubPackageInfoMap = new HashMap<>();
    //已经触发完成的（100%下载进度）分包列表
    private final Set<String> mHasCallCompleteProgressNames = Collections.synchronizedSet(new HashSet<>());
    private static final String TAG = "ZtGameSubpackageSupport";
    /**
     * One field for all subpackages: each download start overwrites it, and the first completion
     * event logs the elapsed time and resets it to -1.
     */
    private long mStartDownloadTime = -1;

    /**
     * When the game info or its subpackage map is null, the current map is kept unchanged.
     */
    private void initSubpackageInfo() {
        FrogGameInfo gameInfo = getFrogGameInfoSync();
        if (gameInfo != null) {
            if (gameInfo.getSubPackageInfo() != null) {
                mFrogSubPackageInfoMap = new HashMap<>(gameInfo.getSubPackageInfo());
            }
        }
    }

    @Override
    public void onEngineDestroy() {
        super.onEngineDestroy();
        EventBusUtils.unRegisterSafely(this);
    }

    @Override
    public String[] registerCMDs() {
        return new String[]{
                "KwaiGame.loadSubpackage"
        };
    }

    private void handlerLoadSubpackage(final CMDRequest request) {
        // postHandler returns at once; parsing, lookup and the listener response all happen on the
        // executor thread.
        FrogAsyncExecutor.execute(new DispatchRunnable(this, request, 1));
    }

    /** The task handlerLoadSubpackage hands the executor (kind 1 of app.drm.DispatchRunnable). */
    public static void invokeLoadSubpackage(ZtGameSubpackageSupportBridgeInterceptor bridge, CMDRequest request) {
            try {
                // Covers a request that arrives before the background load from initKwaiGameEngine
                // has filled the map, or after that load found nothing.
                if (bridge.mFrogSubPackageInfoMap.size() <= 0) {
                    bridge.initSubpackageInfo();
                }
                JSONObject json = new JSONObject(request.getParam());
                String name = json.optString("name");
                // Drops everything up to the first slash, so "subpackages/stage1" becomes
                // "stage1". An empty name reaches loadSubPackageInfo, which returns without
                // answering the listener.
                if (!TextUtils.isEmpty(name) && name.startsWith("subpackages/")) {
                    name = name.substring(name.indexOf("/") + 1);
                }
                bridge.loadSubPackageInfo(name, request.getCmdHandlerCompleteListener());
            } catch (Exception e) {
                ZtGameLog.e(TAG, Log.getStackTraceString(e));
            }
    }

    @Override
    public void initKwaiGameEngine(IGameEngine gameEngine) {
        super.initKwaiGameEngine(gameEngine);
        EventBusUtils.registerSafely(this);
        // Runs on the executor so that engine init does not wait on getFrogGameInfoSync.
        FrogAsyncExecutor.execute(() -> initSubpackageInfo());
    }

    @Override
    public void postHandler(CMDRequest request) {
        ZtGameLog.i(TAG, "load Subpackage");
        if ("KwaiGame.loadSubpackage".equals(request.getCmd())) {
            handlerLoadSubpackage(request);
        }
    }

    /**
     * ASYNC mode delivers this event on an event bus background thread, not on the poster's
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(FrogGameSubPackageDownloadStatusChangeEvent event) {
        if (event == null) {
            return;
        }
        // Every other download status is ignored.
        if (event.isDownloadFailedStatus() || event.isDownloadCompletedStatus()) {
            JSONObject json = new JSONObject();
            String subPackageName = event.getSubPackageName();
            // 下载完成时，检查是否触发过进度100%的时机，如果没有触发则在这里进行触发
            if (event.isDownloadCompletedStatus() && mHasCallCompleteProgressNames.add(subPackageName)) {
                JSONObject progressParams = new JSONObject();
                try {
                    progressParams.put("name", subPackageName);
                    progressParams.put("progress", 100);
                    progressParams.put("downloadedSize", event.getFileSize());
                    progressParams.put("totalSize", event.getFileSize());
                } catch (Exception e) {
                    ZtGameLog.e(TAG, e.getMessage());
                }
                mGameEngine.sendCommandToGame("KwaiGame.loadSubpackage.onProgress", progressParams, String.valueOf(System.currentTimeMillis()), null);
                mHasCallCompleteProgressNames.add(subPackageName);
            }
            String detailReason = event.getDetailReason();
            long endDownloadTime = System.currentTimeMillis();
            // The elapsed time is logged only when a start time is set, and resetting it stops a
            // later completion from logging the same interval again.
            if (event.isDownloadCompletedStatus() && mStartDownloadTime != -1) {
                ZtGameLog.consoleLog(TAG, event.getSubPackagePath() + " 分包下载完毕，耗时：" + (endDownloadTime - mStartDownloadTime) + "ms");
                mStartDownloadTime = -1;
            }
            try {
                json.put("name", subPackageName);
                if (event.isDownloadFailedStatus()) {
                    json.put("code", -1);
                    json.put("errorMsg", detailReason);
                } else {
                    json.put("path", event.getSubPackagePath());
                }
            } catch (Exception e) {
                ZtGameLog.e(TAG, Log.getStackTraceString(e));
            }
            // A failure sends onFail with code -1 and the detail reason; a completion sends
            // onSuccess with the subpackage path.
            String actionCMD = event.isDownloadFailedStatus() ? "KwaiGame.loadSubpackage.onFail" : "KwaiGame.loadSubpackage.onSuccess";
            mGameEngine.sendCommandToGame(actionCMD, json, String.valueOf(endDownloadTime), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FrogKwaiProgressEvent event) {
        // Only records whose download type passes GameUtils.isModeTwo are handled as subpackage
        // downloads.
        if (event.recordData != null && GameUtils.isModeTwo(event.recordData.getDownloadType())) {
            FrogAppDownloadRecordData recordData = event.recordData;
            long sofarBytes = event.sofarBytes;
            long totalBytes = event.totalBytes;
            JSONObject info;
            // If the record's extra cannot be parsed, the name stays "" and progress is still sent
            // under that empty name.
            String name = "";
            try {
                info = new JSONObject(recordData.getExtra());
                name = FrogSubPackageDownloadManager.getInstance().getSubPackageNameByExtra(info);
            } catch (Exception e) {
                ZtGameLog.e(TAG, Log.getStackTraceString(e));
            }
            // Multiplying before dividing keeps the percentage whole: 512 of 2048 bytes gives
            // 51200 / 2048 = 25.
            int progress = (int) (sofarBytes * 100 / totalBytes);
            if (progress == 100) {
                // Marks the name so that the completion event does not send a second 100% message.
                mHasCallCompleteProgressNames.add(name);
            }
            JSONObject progressParams = new JSONObject();
            try {
                progressParams.put("name", name);
                progressParams.put("progress", progress);
                progressParams.put("downloadedSize", sofarBytes);
                progressParams.put("totalSize", totalBytes);
            } catch (Exception e) {
                ZtGameLog.e(TAG, e.getMessage());
            }
            mGameEngine.sendCommandToGame("KwaiGame.loadSubpackage.onProgress", progressParams, String.valueOf(System.currentTimeMillis()), null);
        }
    }

    /**
     * Used when the subpackage is already on disk; the root directory is sent as its path.
     */
    private void callSubPackageSuccess(String name, String local) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("path", local);
        } catch (Exception e) {
            ZtGameLog.e(TAG, Log.getStackTraceString(e));
        }
        mGameEngine.sendCommandToGame("KwaiGame.loadSubpackage.onSuccess", jsonObject, String.valueOf(System.currentTimeMillis()), null);
    }

    /**
     * Both a missing key and a null entry answer code 0 with "not exists".
     */
    private void loadSubPackageInfo(String subPackName, CmdHandlerCompleteListener handlerListener) {
        if (TextUtils.isEmpty(subPackName)) {
            return;
        }
        if (mFrogSubPackageInfoMap.containsKey(subPackName)) {
            FrogSubPackageInfo subPackInfo = mFrogSubPackageInfoMap.get(subPackName);
            if (subPackInfo != null) {
                checkAndStartDownloadSubpackage(subPackName, subPackInfo.resourceUrl, subPackInfo.md5, handlerListener);
            } else {
                callResponse(0, "subpackage " + subPackName + " not exists", handlerListener);
            }
        } else {
            callResponse(0, "subpackage " + subPackName + " not exists", handlerListener);
        }
    }

    /**
     * Code and message are sent twice: under "errorMsg" in the result string and under "msg" in
     * the extras. An empty message is left out, so code 1 with "" gives {"code":1}. With a null
     * listener nothing is sent.
     */
    private void callResponse(int code, String msg, CmdHandlerCompleteListener handlerListener) {
        if (handlerListener != null) {
            JSONObject result = new JSONObject();
            try {
                result.put("code", code);
                if (!TextUtils.isEmpty(msg)) {
                    result.put("errorMsg", msg);
                }
            } catch (Exception e) {
                ZtGameLog.e(TAG, Log.getStackTraceString(e));
            }

            JSONObject extras = new JSONObject();
            try {
                extras.put("code", code);
                if (!TextUtils.isEmpty(msg)) {
                    extras.put("msg", msg);
                }
            } catch (Exception e) {
                ZtGameLog.e(TAG, Log.getStackTraceString(e));
            }
            handlerListener.onResponse(code, msg, extras, result.toString());
        }
    }

    private void checkAndStartDownloadSubpackage(String name, String url, String md5, CmdHandlerCompleteListener handlerListener) {
        // Because the work runs on the executor, the listener may be called from a background
        // thread.
        FrogAsyncExecutor.execute(() -> {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(md5)) {
                callResponse(0, "subpackage url is null", handlerListener);
                return;
            }
            FrogGameInfo gameInfo = getFrogGameInfoSync();
            if (gameInfo == null) {
                callResponse(0, "tellefenInfo is null ", handlerListener);
                return;
            }
            String eid = getEid();
            ZtGameLog.i(TAG, "checkAndStartDownloadSubpackage eid:" + eid);
            File gameResFile;
            if (TextUtils.isEmpty(eid)) {
                gameResFile = FrogResourceBiz.findLatestGameResFile(gameInfo);
            } else {
                gameResFile = FrogResourceBiz.getGameResDir(gameInfo);
            }
            if (gameResFile != null) {
                ZtGameLog.d(TAG, "gameResFile:" + gameResFile.getAbsolutePath());
            }
            // "game.config.json" is preferred and "kwai-game-config.json" is the fallback. If
            // gameResFile is null, new File(null, name) is just a relative path.
            File configFile = new File(gameResFile, "game.config.json");
            if (!configFile.exists()) {
                configFile = new File(gameResFile, "kwai-game-config.json");
            }
            if (!configFile.exists()) {
                callResponse(0, "config file not exists", handlerListener);
                return;
            }
            String configContent = FileUtils.readFileToString(configFile.getAbsoluteFile());
            try {
                JSONObject configJson = new JSONObject(configContent);
                // A missing or non-array "subpackages" key throws, and the catch below then
                // answers code 0 with "exception " plus the message.
                JSONArray subPackagesJson = configJson.getJSONArray("subpackages");
                if (subPackagesJson.length() <= 0) {
                    callResponse(0, "subpackage config is null", handlerListener);
                    return;
                }
                JSONObject subJson = null;
                for (int i = 0; i < subPackagesJson.length(); i++) {
                    JSONObject item = subPackagesJson.getJSONObject(i);
                    if (item != null) {
                        // Names are compared without regard to case, and the first matching entry
                        // wins.
                        if (name.equalsIgnoreCase(item.optString("name"))) {
                            subJson = item;
                            break;
                        }
                    }
                }
                if (subJson == null) {
                    callResponse(0, "subpackage " + name + " no exists", handlerListener);
                    return;
                }
                String root = subJson.optString("root");
                // Only one trailing slash is removed, so "stage1/" becomes "stage1".
                if (!TextUtils.isEmpty(root) && root.lastIndexOf("/") == root.length() - 1) {
                    root = root.substring(0, root.length() - 1);
                }
                // Success is sent before the on-disk check and the download start, so a later
                // download failure reaches the game only as an onFail command.
                callResponse(1, "", handlerListener);
                // The flag is true when there is no eid, the same choice that picked gameResFile
                // above.
                if (FrogSubPackageDownloadManager.getInstance().checkExistedSubGameFile(gameInfo, TextUtils.isEmpty(getEid()), root)) {
                    callSubPackageSuccess(name, root);
                    return;
                }
                //分包下载开始时机
                ZtGameLog.consoleLog(TAG, root + " 分包下载开始");
                // Set before the download starts so that the completion handler can measure the
                // whole download time.
                mStartDownloadTime = System.currentTimeMillis();
                FrogSubPackageDownloadManager.getInstance().startDownload(gameInfo, TextUtils.isEmpty(getEid()), name, root, url, md5);
            } catch (Exception e) {
                ZtGameLog.e(TAG, Log.getStackTraceString(e));
                callResponse(0, "exception " + e.getMessage(), handlerListener);
            }
        });
    }
}
