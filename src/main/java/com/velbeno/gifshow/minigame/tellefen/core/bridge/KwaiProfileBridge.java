/*
 * Bridges minigame commands to host actions: opening a user profile, opening the page of a game's
 * official account, and deciding whether a game may open a URL scheme. initKwaiGameEngine
 * registers for EventBus events and onEngineDestroy unregisters them. In between, postHandler
 * dispatches each CMDRequest by its command string and replies through the request's completion
 * listener. URL decisions read urlSupportCache first. On a miss, SchemeVerifySubscriber checks
 * remotely on a background scheduler, and SchemeVerifySuccessConsumer or SchemeVerifyErrorConsumer
 * replies on the main scheduler, the former also filling the cache.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.google.gson.JsonObject;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.BizUtils;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameBridgeInterceptor;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameCommonBridgeInterceptor;
import com.kwai.frog.game.ztminigame.data.CMDRequest;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.TextUtils;

import bus.EventBusHelper;
import app.device.DeviceInfo2;
import org.greenrobot.eventbus.Subscribe;
import params.ElementParams;

import executor.TaskExecutor;
import schedulers.AppSchedulers;
import prefs.ShowProfileTask;
import event.ReleaseEvent;

import io.reactivex.Observable;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class KwaiProfileBridge extends ZtGameBridgeInterceptor {
    private static final String ASSET_MANAGE_ACTIVITY_ACTION = "com.velbeno.gifmaker.minigame.intent.TRANSIT_PAGE";
    public static final String IMPORT_COMMAND_CONTACT_GET_USERDATA = "KwaiGame.OpenUserProfile";
    public static final String IMPORT_COMMAND_SCHEME_VERIFY = "KwaiGame.OpenURL";
    public static final String TAG = "ZtGameKwaiProfileBridges";
    /**
     * Results of remote URL checks, keyed by URL: TRUE allows, FALSE denies, and no entry means
     * the URL is unchecked. Failed checks add no entry, so they are retried on the next request.
     */
    public final HashMap<String, Boolean> urlSupportCache = new HashMap<>(4);

    @Override
    public void onEngineDestroy() {
        super.onEngineDestroy();
        ZtGameLog.d(TAG, "onEngineDestroy: ");
        EventBusHelper.unregisterEventBus(this);
    }

    @Override
    public String[] registerCMDs() {
        return new String[]{IMPORT_COMMAND_SCHEME_VERIFY};
    }

    @Override
    public void initKwaiGameEngine(IGameEngine iGameEngine) {
        super.initKwaiGameEngine(iGameEngine);
        EventBusHelper.registerEventBus(this);
    }

    /**
     * Releases the engine only when the event's gameId matches this engine's game id; a null
     * engine or a null game id means the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReleaseEvent releaseEvent) {
        if (this.mGameEngine != null && this.mGameEngine.getGameId() != null && this.mGameEngine.getGameId().equals(releaseEvent.gameId)) {
            this.mGameEngine.release(true);
        }
    }

    /**
     * Returns "" when the type is empty, the startup game info is missing, or the game lacks
     * official authority. Only "CPServiceAccount" maps to an id, the game's official account; any
     * other type is logged and gives "".
     */
    public final String getAccountIdByType(String accountType) {
        FrogGameInfo gameInfo;
        String accountId;
        String empty = "";
        if (TextUtils.isEmpty(accountType) || (gameInfo = getZtGameStarUpParam().getGameInfo()) == null || !gameInfo.isHasOfficalAuthority()) {
            return empty;
        }
        if ("CPServiceAccount".equals(accountType)) {
            accountId = gameInfo.getOfficalAccount();
        } else {
            ZtGameLog.d(TAG, "accountType = " + accountType);
            accountId = empty;
        }
        return accountId;
    }

    @Override
    public void postHandler(CMDRequest request) {
        String command = request.getCmd();
        String param = request.getParam();
        CmdHandlerCompleteListener cmdHandlerCompleteListener = request.getCmdHandlerCompleteListener();
        ZtGameLog.d(TAG, "handler: " + command);
        // follow_uid_type for the action log stays 2 unless the type is CPServiceAccount.
        // forceAllow marks the one fixed game and URL pair that skips the check.
        int followUidType = 2;
        boolean forceAllow = false;
        switch (command) {
            case "ShowWholeScreenUserProfile":
                // A repeat within 1000 ms gets -1 "fast click" instead of starting a second
                // profile task.
                if (BizUtils.isFastDoubleClick(1000)) {
                    cmdHandlerCompleteListener.onResponse(-1, "fast click", null, null);
                } else {
                    TaskExecutor.execute(new ShowProfileTask(this, cmdHandlerCompleteListener, param, 1));
                }
                break;
            case IMPORT_COMMAND_CONTACT_GET_USERDATA:
                try {
                    JSONObject json = new JSONObject(param);
                    String accountType = json.optString("accountType");
                    String accountId = getAccountIdByType(accountType);
                    // An empty id covers every rejection in getAccountIdByType; the return skips
                    // both the page launch and the action log.
                    if (TextUtils.isEmpty(accountId)) {
                        sendErrorResponse(cmdHandlerCompleteListener, 0, "get accountid fail");
                        return;
                    }
                    ElementParams elementParams = new ElementParams();
                    elementParams.params.put("launchType", 3);
                    elementParams.params.put("userId", TextUtils.emptyIfNull(accountId));
                    // Opens the transit page in launchType 3 for that account, then replies code 1
                    // through the generic code-and-message reply.
                    this.mGameEngine.startActivity(ASSET_MANAGE_ACTIVITY_ACTION, elementParams.build());
                    sendErrorResponse(cmdHandlerCompleteListener, 1, "");
                    // from and scene_from are logged only when an engine context exists, and
                    // game_id only when it is known. Example: a CPServiceAccount request logs
                    // follow_uid_type 1 and follow_uid set to the official account id.
                    HashMap hashMap = new HashMap();
                    if (!(this.mGameEngine == null || this.mGameEngine.getEngineContext() == null)) {
                        hashMap.put("from", this.mGameEngine.getEngineContext().from());
                        hashMap.put("scene_from", this.mGameEngine.getEngineContext().sceneFrom());
                    }
                    if (!(this.mGameEngine == null || this.mGameEngine.getGameId() == null)) {
                        hashMap.put("game_id", this.mGameEngine.getGameId());
                    }
                    hashMap.put("scene", 1);
                    if ("CPServiceAccount".equals(accountType)) {
                        followUidType = 1;
                    }
                    hashMap.put("follow_uid_type", Integer.valueOf(followUidType));
                    hashMap.put("follow_uid", accountId);
                    ZtGameCommonBridgeInterceptor.addActionLog(new ZtGameActionLog("PRIROBEX_GAME_FOLLOW", 1, "PRIROBEX_COMMON_PAGE", hashMap));
                } catch (Exception e) {
                    ZtGameLog.e(TAG, e.getMessage());
                    sendErrorResponse(cmdHandlerCompleteListener, 0, e.getMessage());
                }
                break;
            case IMPORT_COMMAND_SCHEME_VERIFY:
                try {
                    String gameId = this.mGameEngine.getGameId();
                    String from = this.mGameEngine.getEngineContext() != null ? this.mGameEngine.getEngineContext().from() : "";
                    JSONObject json = new JSONObject(param);
                    String url = json.optString("url");
                    // jumpUrl defaults to true, so a param that omits it both checks and opens the
                    // URL.
                    boolean jumpUrl = json.optBoolean("jumpUrl", true);
                    Boolean cachedSupport = this.urlSupportCache.get(url);
                    if ("1001750".equals(gameId) && "coingame://main?tab=home&needLogin=true&closeGameProcess=true".equals(url)) {
                        forceAllow = true;
                    }
                    if (forceAllow) {
                        cachedSupport = Boolean.TRUE;
                    }
                    ZtGameLog.d(TAG, "TelleFenSchemeVerifyData getCache url support " + cachedSupport + " " + gameId + " " + from);
                    // On a miss the check runs asynchronously, and its consumer replies later.
                    // Example: the first OpenURL for a URL goes to the network; once it is
                    // verified, a repeat call takes the cached TRUE branch and sends no request.
                    if (cachedSupport == null) {
                        Observable.create(new SchemeVerifySubscriber(this, gameId, url)).subscribeOn(AppSchedulers.background).observeOn(AppSchedulers.main).subscribe(new SchemeVerifySuccessConsumer(this, jumpUrl, url, gameId, from, cmdHandlerCompleteListener), new SchemeVerifyErrorConsumer(this, cmdHandlerCompleteListener));
                    } else if (cachedSupport.booleanValue()) {
                        if (jumpUrl) {
                            openUrlPage(url, gameId, from);
                        }
                        sendAllowResponse(cmdHandlerCompleteListener, 1, true, "");
                    } else {
                        // A deny still replies code 1 because the check itself worked; isAllow
                        // false and a localized message carry the refusal, while code 0 means the
                        // check failed.
                        sendAllowResponse(cmdHandlerCompleteListener, 1, false, DeviceInfo2.getApplication().getString(R.string.e9q));
                    }
                } catch (Exception e) {
                    ZtGameLog.e(TAG, "onReceiveGameCommand: handleVerifyOpenUrl " + e.getMessage());
                    sendAllowResponse(cmdHandlerCompleteListener, 0, false, e.getMessage());
                }
                break;
            case "ShowHalfScreenUserProfile":
                // Half-screen profiles are refused with -1; unmatched commands reach default and
                // get no reply.
                cmdHandlerCompleteListener.onResponse(-1, "commond not support", null, null);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the transit page in launchType 6, passing the URL, game id and source as url, game_id
     * and from_type.
     */
    public final void openUrlPage(String url, String gameId, String from) {
        ElementParams elementParams = new ElementParams();
        elementParams.params.put("launchType", 6);
        elementParams.params.put("url", TextUtils.emptyIfNull(url));
        elementParams.params.put("game_id", TextUtils.emptyIfNull(gameId));
        elementParams.params.put("from_type", TextUtils.emptyIfNull(from));
        this.mGameEngine.startActivity(ASSET_MANAGE_ACTIVITY_ACTION, elementParams.build());
    }

    /**
     * Replies with the code and message as callback arguments and again as an errorCode/errorMsg
     * payload; it is also used for code 1 success. Does nothing for a null listener.
     */
    public final void sendErrorResponse(CmdHandlerCompleteListener cmdHandlerCompleteListener, int code, String message) {
        if (cmdHandlerCompleteListener != null) {
            ElementParams elementParams = new ElementParams();
            elementParams.params.put("errorCode", Integer.valueOf(code));
            elementParams.params.put("errorMsg", TextUtils.emptyIfNull(message));
            cmdHandlerCompleteListener.onResponse(code, message, null, elementParams.build());
        }
    }

    /**
     * Sends the result in two forms: an org.json object holding only isAllow, and a Gson string
     * with errorCode, isAllow and errorMsg. Example: a cached deny gives {"isAllow":false} plus a
     * string with errorCode 1, isAllow false and the message.
     */
    public final void sendAllowResponse(CmdHandlerCompleteListener cmdHandlerCompleteListener, int code, boolean allow, String message) {
        if (cmdHandlerCompleteListener != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("isAllow", allow);
            } catch (Exception e) {
                ZtGameLog.e(TAG, e.getMessage());
            }
            JsonObject result = new JsonObject();
            result.addProperty("errorCode", Integer.valueOf(code));
            result.addProperty("isAllow", Boolean.valueOf(allow));
            result.addProperty("errorMsg", message);
            cmdHandlerCompleteListener.onResponse(code, message, jsonObject, result.toString());
        }
    }
}
