package com.kwai.frog.game.ztminigame.component;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.frog.game.ztminigame.KSFrogActivityWrapper;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.data.ZtGameStartUpParam;
import com.kwai.frog.game.ztminigame.delegate.ZtGameBridgeDelegate;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Base of the game activity's components: KSFrogActivityWrapper hands each one the activity, its
 * layouts and the game-process host in init, then forwards the activity lifecycle, the game's
 * state and the game's commands to it. Every hook does nothing here.
 */
public class BaseZtGameActivityComponent {

    /**
     * How long sendMessageToMainProcessByIPCBlock waits for the main process to answer.
     */
    private static final long IPC_BLOCK_TIMEOUT_MS = 3000;

    public RxFragmentActivity mGameActivity;
    public FrameLayout mContainerView;
    public FrameLayout containerInnerView;
    public GameProcessMessageHandler mHost;
    public KSFrogActivityWrapper mWrapper;
    public String mUniqueSeq;
    public ZtGameBridgeDelegate mZtGameBridgeDelegate;
    public ZtGameStartUpParam mZtGameStartUpParam;

    public void init(RxFragmentActivity activity,
                     FrameLayout gameFrameLayout,
                     FrameLayout overlayFrameLayout,
                     GameProcessMessageHandler msgHandler,
                     KSFrogActivityWrapper wrapper,
                     String processId,
                     ZtGameBridgeDelegate bridgeDelegate) {
        mGameActivity = activity;
        mContainerView = gameFrameLayout;
        containerInnerView = overlayFrameLayout;
        mHost = msgHandler;
        mWrapper = wrapper;
        mUniqueSeq = processId;
        mZtGameBridgeDelegate = bridgeDelegate;
    }

    public void setGameInfoAndEngineInfo(ZtGameStartUpParam startUpParam) {
        mZtGameStartUpParam = startUpParam;
    }

    /**
     * A component meant only for VIP games returns true; the wrapper then adds it only when the
     * launch allows VIP games.
     */
    public boolean isSupportForVipGame() {
        return false;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * True consumes the key, and the wrapper asks no further component.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void dispatchTouchEvent(MotionEvent event) {
    }

    public void onDrawFrame() {
    }

    public void onGameReady() {
    }

    public void onInterceptBeforeLoadGameInfo() {
    }

    public void onInterceptStartGame() {
    }

    public void onTelleFenInfoGetReady() {
    }

    public void onTelleFenInfoGetFaild() {
    }

    public void onTelleFenInfoDisabled() {
    }

    public void onJSException(String errorType, int line, int column, String cause, String detail) {
    }

    public void onLog(int level, JSONArray messages) {
    }

    public void onCallMoveToBackAndNoAnim() {
    }

    /**
     * Moves the game's task to the back; overrides do their own work first and then call this.
     */
    public void moveToBackAndNoAnim() {
        if (mHost != null) {
            mHost.moveTaskToBack();
        }
    }

    /**
     * True stops the command from being sent to the game.
     */
    public boolean filterSendToGameCommand(String command, String data) {
        return false;
    }

    /**
     * The commands from the game this component answers in the game process; null for none.
     */
    public String[] registerGameProcessImplCommands() {
        return null;
    }

    public void receiveGameCommand(String command, String data, CmdHandlerCompleteListener listener) {
    }

    /**
     * The game id and the launch's from and scene_from; keys read before a bad launch option stay.
     */
    public HashMap<String, Object> getParamsFromLaunchOption() {
        HashMap<String, Object> params = new HashMap<>();
        if (mHost == null) {
            return params;
        }
        try {
            params.put("game_id", mHost.getGameId());
            JSONObject scheme = new JSONObject(mHost.getLaunchOption());
            params.put("from", scheme.opt("from"));
            params.put("scene_from", scheme.opt("scene_from"));
        } catch (Exception e) {
            // the launch option is not JSON: the game id alone goes out
        }
        return params;
    }

    /**
     * The launch option's value under the key, as a string; "" when it is missing or the launch
     * option is not JSON.
     */
    public String getValueFromLaunchOption(String key) {
        if (mHost == null) {
            return "";
        }
        try {
            return new JSONObject(mHost.getLaunchOption()).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The multi-process extra data's value under the key, as a string; "" when it is missing or
     * the data is not JSON.
     */
    public String getValueFromMultiProcessExtraData(String key) {
        if (mHost == null) {
            return "";
        }
        try {
            return new JSONObject(mHost.getMultiProcessExtraData()).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Adds this launch's log sequence and the ext parameter of its scheme to a statistics event's
     * params.
     */
    public void fillExtraDigInfo(Map<String, Object> params) {
        if (params == null) {
            return;
        }
        params.put("unique_seq", mUniqueSeq);
        String scheme = getValueFromLaunchOption("scheme");
        String ext = "";
        try {
            if (!scheme.isEmpty()) {
                ext = Uri.parse(scheme).getQueryParameter("ext");
            }
        } catch (Exception e) {
            // an unreadable scheme gives no ext
        }
        params.put("ext", ext == null ? "" : ext);
    }

    /**
     * Sends one statistics event (action, action type, page and params) to the main process's
     * action log.
     */
    public void sendStaticalEvent(String action, String pageName, int actionType, HashMap<String, Object> params) {
        if (mHost != null) {
            ZtGameActionLog log = new ZtGameActionLog(action, actionType, pageName, params);
            mHost.sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(log), String.valueOf(System.currentTimeMillis()), null);
        }
    }

    public void sendMessageToMainProcessByIPC(String cmd, String data, CmdHandlerCompleteListener listener) {
        if (mHost != null) {
            mHost.sendMessageToMainProcessByIPC(cmd, data, null, listener);
        }
    }

    /**
     * Sends the command and waits for the main process's answer; null when it does not answer in
     * time or the wait is interrupted.
     */
    public JSONObject sendMessageToMainProcessByIPCBlock(String cmd, String params) {
        final CountDownLatch latch = new CountDownLatch(1);
        final JSONObject[] result = new JSONObject[1];
        sendMessageToMainProcessByIPC(cmd, params, new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int code, String msg, JSONObject payload, String extra) {
                result[0] = payload;
                latch.countDown();
            }
        });
        try {
            latch.await(IPC_BLOCK_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result[0];
    }
}
