/*
 * Implements GameProcessMessageHandler for one BaseGameEngineActivity and passes most engine
 * requests straight to that activity. Messages for the main process get a request id built from
 * the shared counter. An optional completion listener is registered under that id, and it gets an
 * immediate failure reply when GameRuntimeManager cannot send. Launch options are parsed from the
 * activity's full params URL and extended for launchOptionToGame. Finishing queues a KillTask
 * before finishing the activity.
 */
package game.bridge;

import aegon.chrome.base.LogStringBuilder;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import drm.ErrorLogger;
import app.frog.launch.GameStatistics;
import app.hardware.AppContextHolder;
import app.game2.FrogActivityBase;
import abtest.DefaultPreferenceHelper;
import abtest.HotStartConfigHelper;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.frog.game.engine.adapter.data.KRTGameConfiguration;
import com.kwai.frog.game.engine.adapter.data.KRTGameInfo;
import com.kwai.frog.game.engine.adapter.data.KRTStartInfo;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;

import java.io.File;

import org.json.JSONObject;

import pengine.GameRuntimeManager;
import pengine.KillTask;

public class MessageHandler implements GameProcessMessageHandler {

    @Override
    public void sendMessageToGame(String targetFunction, String type, String params, boolean isSync) {
        activity.sendMessageToGame(targetFunction, type, params, isSync);
    }

    @Override
    public void sendMessageToMainProcessByIPC(String targetFunction, String type, String params, CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        // The id is the current time in milliseconds plus the counter value, so time 1000 with
        // counter 5 gives 1005. The listener is stored under String.valueOf(requestId).
        long nextInteger = ActivityHost.requestIdCounter.incrementAndGet();
        //实现唯一
        long requestId = System.currentTimeMillis() + nextInteger;
        GameStatistics.getInstance().totalCount += 1;
        if (cmdHandlerCompleteListener != null){
            activity.mCMDConfig.addCmdHandlerCompleteListener(String.valueOf(requestId), cmdHandlerCompleteListener);
        }
        boolean sendResult = GameRuntimeManager.getInstance().sendGameMessage(activity, activity.mEngineUniqueId, targetFunction, type, params, requestId, true);
        if (!sendResult){
            GameStatistics.getInstance().failedCount += 1;
        }
        // When sending fails, the listener is called with code -10008 and the same JSON body both
        // as an object and as its string.
        if (!sendResult && null != cmdHandlerCompleteListener) {
            try {
                JSONObject errorJson = new JSONObject();
                errorJson.put("code", -10008);
                errorJson.put("msg", "engine sdk exception");
                cmdHandlerCompleteListener.onResponse(-10008, "engine sdk exception", errorJson, errorJson.toString());
            }catch (Exception e){
                AppContextHolder.logException(e);
            }
        }
    }

    @Override
    public void invokeGameCallBack(int code, String msg, JSONObject callbackResult, String callbackResultString, long requestId) {
        activity.callBackToGame(code, msg, callbackResult, callbackResultString, requestId);
    }

    @Override
    public String getLaunchOption() {
        return buildLaunchOptions().toString();
    }

    @Override
    public String getMultiProcessExtraData() {
        Uri launchParamsUri = null;
        String launchParamsUrl = activity.mFullParamsUrl;
        // Returns "" when no params URL is set; otherwise it parses the URL with KRTStartInfo and
        // returns its multi-process extra.
        if (TextUtils.isEmpty(launchParamsUrl)) {
            return "";
        }
        launchParamsUri = Uri.parse(launchParamsUrl);
        KRTStartInfo kwaiEngineStartInfo = new KRTStartInfo(launchParamsUri);
        return kwaiEngineStartInfo.getMultiProcessExtra();
    }

    /**
     * 获取引擎lib
     */
    @Override
    public String[] getLibrary(EngineType engineType) {
        // UNITY gets null; FROG_CANVAS and any other value get the same three library names.
        switch (engineType) {
            case FROG_CANVAS:
                return new String[]{"openal", "kwai-v8", "bralera"};
            case UNITY:
                return null;
            default:
                return new String[]{"openal", "kwai-v8", "bralera"};
        }
    }

    @Override
    public void setLibraryLoaded(boolean isGSDKLib) {
        // Only a true flag is forwarded; false leaves the activity's load state unchanged.
        if (isGSDKLib) {
            activity.setEngineSoLoadSuccess(true);
        }
    }

    /**
     * GL相关操作交给activity的UI线程执行
     */
    @Override
    public void runGLThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    @Override
    public void handleMuteAudio(boolean mute) {
        activity.handleMuteAudio(mute);
    }

    /**
     * This callback, onGameDidiError, onEngineSoLoadStart and onJSException are empty here, so the
     * onGameDidiError call in BaseCmdHandler.sendErrorToGame has no effect with this handler.
     */
    @Override
    public void onGameReady() {

    }


    /**
     * @param code 错误码
     * @param msg  错误信息
     */
    @Override
    public void onGameDidiError(int code, String msg) {

    }

    @Override
    public void initGame() {
        activity.initRuntimeThenStartGame();
    }

    @Override
    public void onEngineSoLoadStart() {

    }

    @Override
    public void runJavaScriptFile(String sourcePath) {
        if (null != activity && null != activity.getGameEngineAdapter()) {
            activity.getGameEngineAdapter().runJavaScriptFile(sourcePath);
        }
    }

    @Override
    public void onJSException(String title, String content) {
    }

    @Override
    public void moveTaskToBack() {
        try {
            if (activity != null) {
                // With false, Android moves the task back only when this activity is the root of
                // its task. Exceptions are logged under TAG and not rethrown.
                activity.moveTaskToBack(false);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, LogStringBuilder.create(""), TAG);
        }
    }

    @Override
    public File getGameCacheDir() {
        if (activity != null && null != activity.getGameEngineAdapter()) {
            return activity.getGameEngineAdapter().getTempDir();
        }
        return null;
    }

    @Override
    public String getGameId() {
        return activity.mGameId;
    }

    /**
     * Adds platformGameId when the game id is not empty. A missing URL or unparsable options both
     * give an empty object, so callers, including getLaunchOption, always get a non-null
     * JSONObject.
     */
    public final JSONObject buildLaunchOptions() {
        Uri launchParamsUri = null;
        String launchParamsUrl = activity.mFullParamsUrl;
        if (TextUtils.isEmpty(launchParamsUrl)) {
            return new JSONObject();
        }
        launchParamsUri = Uri.parse(launchParamsUrl);
        KRTStartInfo gameInfo = new KRTStartInfo(launchParamsUri);
        try {
            JSONObject launchOptionsJson = new JSONObject(gameInfo.getLaunchOptions());
            if (!TextUtils.isEmpty(activity.mGameId)) {
                launchOptionsJson.put("platformGameId", activity.mGameId);
            }
            return launchOptionsJson;
        } catch (Exception e) {
            AppContextHolder.logException(e);
            return new JSONObject();
        }
    }

    @Override
    public String launchOptionToGame() {
        // Optional fields are added only when present. country is put without any check. An
        // exception stops further additions, but the fields already added stay and the object is
        // still returned.
        JSONObject result = buildLaunchOptions();
        FrogActivityBase myActivityWrapper = activity.mKwaiGameActivityWrapper;
        String appId = null;
        if (myActivityWrapper != null) {
            appId = myActivityWrapper.getAppId();
        }
        try {
            //用户ID
            KRTGameConfiguration kwaiGameConfiguration = activity.getKwaiGameConfiguration();
            if (kwaiGameConfiguration != null && !TextUtils.isEmpty(kwaiGameConfiguration.getUserId())) {
                result.put("platformUserId", kwaiGameConfiguration.getUserId());
            }
            //游戏版本号
            KRTGameInfo gameInfo = activity.getKwaiEngineGameInfo();
            if (gameInfo != null) {
                result.put("gameVersion", gameInfo.getGameVersion());
            }
            //APPID
            if (!TextUtils.isEmpty(appId)) {
                result.put("appId", appId);
            }
            //国家
            result.put("country", DefaultPreferenceHelper.getCountryIso());
            String bucket = HotStartConfigHelper.getBucket();
            if (!TextUtils.isEmpty(bucket)) {
                result.put("bucket", bucket);
            }
        } catch (Exception e) {
            ZtGameLog.e(TAG, Log.getStackTraceString(e));
        }

        return result.toString();
    }

    /**
     * Only runJavaScriptFile, moveTaskToBack and getGameCacheDir check this reference for null
     * before using it.
     */
    public BaseGameEngineActivity activity;

    private static final String TAG = "Pengine";

    @Override
    public void finishActivity() {
        GameRuntimeManager manager = GameRuntimeManager.getInstance();
        // The KillTask for this engine id is queued before the activity's own finish(true) runs.
        manager.postTask(new KillTask(manager, activity.mEngineUniqueId, false, activity), false);
        activity.finish(true);
    }

    public MessageHandler(BaseGameEngineActivity activity) {
        this.activity = activity;
    }
}
