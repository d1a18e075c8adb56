/*
 * Bridges a mini-game's JavaScript commands to host features: virtual payment, OAuth scope
 * authorization, login, sharing, toasts, settings and a few reports. postHandler dispatches each
 * command named in registerCMDs. Commands that finish later store their listener: payments by a
 * time-based key, authorizations by mapped scope, and login and share in single fields. EventBus
 * handlers registered in initKwaiGameEngine answer those listeners when result events arrive, then
 * drop them. Authorization requests run one at a time through pendingAuthScopes, and scopes the
 * user refused are kept in SharedPreferences per game so later requests for them fail at once.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import android.app.Activity;
import android.net.Uri;

import authreport.AuthorizeReporter;

import com.example.debugcontrol.SoGameDebugControlData;
import com.example.debugcontrol.SoGameDebugControlUtils;
import com.google.gson.JsonObject;
import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kwai.frog.game.KSFrogSDK;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.BizUtils;
import com.kwai.frog.game.combus.utils.FrogJsonUtils;
import com.kwai.frog.game.combus.utils.StringUtils;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameBridgeInterceptor;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.CMDRequest;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.ZtGameStartUpParam;
import com.kwai.library.widget.popup.toast.KSToast;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.events.LoginEvent;
import com.velbeno.gifshow.minigame.tellefen.core.activity.ZtGameTransitLaunchExpandActivity;
import com.velbeno.gifshow.minigame.tellefen.core.event.ZtGameAuthCodeEvent;
import com.velbeno.gifshow.minigame.tellefen.core.event.ZtGameLoginResultEvent;
import com.velbeno.gifshow.minigame.tellefen.pay.TelleFenInPayingEvent;
import com.velbeno.gifshow.minigame.tellefen.pay.TelleFenPayFinishEvent;
import com.velbeno.gifshow.minigame.tellefen.playstation.event.ShareResultEvent;
import com.velbeno.utility.TextUtils;

import app.device.DeviceInfo2;

import com.kwai.frog.game.combus.utils.EventBusUtils;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import params.ElementParams;

import tellefen.service.RelayPublishManager;

import runnables.IndexedRunnable;

import org.greenrobot.eventbus.Subscribe;

public class KwaiExpandBridges extends ZtGameBridgeInterceptor {

    private static final String TAG = "ZtGameKwaiExpandBridges";
    /**
     * Holds a single login listener set by the gotoLogin command and answered by both login event
     * handlers. It is never cleared in this class, so a newer gotoLogin simply replaces it.
     */
    public CmdHandlerCompleteListener loginCallback;
    /**
     * Holds a single share listener, replaced by each ks.shareAppMessage command and set to null
     * after any ShareResultEvent.
     */
    public CmdHandlerCompleteListener shareCallback;
    /**
     * Pending payment listeners keyed by the millisecond timestamp string sent to the pay page as
     * payKey; TelleFenPayFinishEvent looks them up by its uniqueSeq and removes the entry after
     * answering.
     */
    public final ConcurrentHashMap<String, CmdHandlerCompleteListener> payCallbacks = new ConcurrentHashMap<>(4);
    /**
     * Pending authorization listeners keyed by mapped scope ("user_info" or "relation,following"),
     * so at most one listener waits per scope; handleAuthCodeEvent answers and removes it.
     */
    public final ConcurrentHashMap<String, CmdHandlerCompleteListener> authCallbacks = new ConcurrentHashMap<>(8);
    /**
     * The appId from the latest Authorize.request, copied into every auth event built by
     * postAuthCodeEvent.
     */
    public String appId;
    /**
     * Lazily loaded cache of refused scopes; read only through getRefusedScopes so it is loaded
     * before use.
     */
    public Set<String> refusedScopes;
    /**
     * True only between a gotoLogin command and the next login event. LoginEvent uses it to tell a
     * login the game asked for from one it did not.
     */
    public boolean loginRequested = false;
    // 待处理的授权scope队列
    public final ConcurrentLinkedQueue<String> pendingAuthScopes = new ConcurrentLinkedQueue<>();

    @Override
    public String[] registerCMDs() {
        // Each name here has a matching case in postHandler's switch; a name added here without a
        // case is accepted but never answered.
        return new String[]{
                "KwaiGame.VirtualPay",
        "Authorize.request",
                "KwaiGame.Toast",
                "KwaiGame.Platform.gotoLogin",
                "ks.shareAppMessage",
                "KwaiGame.setSetting",
                "Report.Mini.AppId",
                "Kwai.Report.Apk.From"
        };
    }

    @Override
    public void initKwaiGameEngine(IGameEngine gameEngine) {
        // Registering after the superclass has stored the engine ensures event handlers can read
        // mGameEngine.
        super.initKwaiGameEngine(gameEngine);
        bus.EventBusHelper.registerEventBus(this);
    }

    @Override
    public void onEngineDestroy() {
        super.onEngineDestroy();
        // Unregistering stops pay, login, share and auth events from reaching a bridge whose
        // engine is gone.
        bus.EventBusHelper.unregisterEventBus(this);
        ZtGameLog.d(TAG, "onEngineDestroy: ");
    }

    /**
     * Runs on the main thread, so auth results delivered through the bus advance the scope queue
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZtGameAuthCodeEvent event) {
        handleAuthCodeEvent(event);
    }

    /**
     * 授权时检查已拒绝过的scope
     */
    public final Set<String> getRefusedScopes() {
        // Loads once from preferences under a per-game key, e.g. game id "g1" gives
        // "key_game_refuse_authored_scope_g1", defaulting to an empty set.
        if (this.refusedScopes == null) {
            try {
                String mGameId = this.mGameEngine.getGameId();
                this.refusedScopes = MiniGamePreferenceUtil.preferences.getStringSet("key_game_refuse_authored_scope_" + mGameId, new HashSet<>());
            } catch (Exception e) {
                ZtGameLog.d(TAG, e.toString());
                // Any failure, such as the engine not giving a game id, falls back to an empty set
                // so authorization still proceeds.
                this.refusedScopes = new HashSet<>();
            }
        }
        return refusedScopes;
    }

    /**
     * 每次只请求一个scope
     * 如果scope在已拒绝的列表中，则快速返回失败
     *
     * @param scope 请求的scope
     */
    public final void authorizeScope(String scope) {
        // A scope the user refused before is answered as a failure without asking again;
        // postAuthCodeEvent also advances the queue.
        if (getRefusedScopes().contains(scope)) {
            postAuthCodeEvent(scope, false);
        } else if ("user_info".equals(scope) || "relation,following".equals(scope)) {
            // Only the two mapped scopes are handed to the executor for the actual request.
            executor.TaskExecutor.execute(new IndexedRunnable(this, scope, 2));
        } else {
            // Any other scope fails immediately through the same path, so its listener is answered
            // and the queue keeps moving.
            postAuthCodeEvent(scope, false);
        }
    }

    public final void postAuthCodeEvent(String scope, boolean success) {
        // Builds a result event and passes it straight to handleAuthCodeEvent on the calling
        // thread instead of posting it to the bus. Success sets a non-null code and failure leaves
        // it null; eventFrom is not set here.
        ZtGameAuthCodeEvent codeEvent = new ZtGameAuthCodeEvent();
        codeEvent.setCode(success ? "kwai_response_code" : null);
        codeEvent.setResultCode(1);
        codeEvent.setAppId(this.appId);
        codeEvent.setScope(scope);
        this.handleAuthCodeEvent(codeEvent);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(TelleFenInPayingEvent event) {
        if (event == null) {
            ZtGameLog.e(TAG, "TelleFenInPayingEvent null");
            return;
        }
        // A null sequence becomes an empty key, which matches no payKey because payKeys are
        // non-empty timestamp strings.
        String uniqueSeq = StringUtils.getStringNotNull(event.getUniqueSeq());
        CmdHandlerCompleteListener callback = this.payCallbacks.get(uniqueSeq);
        if (callback != null) {
            ElementParams elementParams = new ElementParams();
            String gameId1 = this.mGameEngine.getGameId();
            elementParams.values.put("game_id", TextUtils.emptyIfNull(gameId1));
            // The paying event is logged while the request's listener waits; the entry is kept so
            // the finish event for this key can still answer the game.
            app.logging.EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_PAYING", elementParams.toJson());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        ZtGameLog.d(TAG, "LoginEvent ");
        if (event != null) {
            // Only a login the game asked for through gotoLogin is reported back to the game.
            if (this.loginRequested) {
                if (this.loginCallback != null) {
                    try {
                        JSONObject object = new JSONObject();
                        String gameId1 = this.mGameEngine.getGameId();
                        FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(gameId1);
                        if (gameInfo != null) {
                            // Only games whose cached info has engine type 5 also receive the
                            // platform user id.
                            if (5 == gameInfo.getEngineType()) {
                                object.put("platformUserId", app.auth.AuthManager.INSTANCE.getUserId());
                            }
                        }
                        object.put("isLoginSuccess", true);
                        // Answers with code 1 and isLoginSuccess true, passing the same object as
                        // both JSON and its string form.
                        this.loginCallback.onResponse(1, "", object, object.toString());
                        executor.TaskExecutor.execute(new aegon.chrome.base.m_2(this, 7));
                        JsonObject logJson = new JsonObject();
                        logJson.addProperty("event", "appLoginSuccess");
                        logJson.addProperty("game_id", gameId1);
                        app.logging.EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_LOGIN", logJson.toString());
                    } catch (Exception e) {
                        ZtGameLog.e(TAG, e.getMessage());
                    }
                }
            } else {
                // A login the game did not ask for ends the running game, presumably so it
                // restarts under the new account, rather than letting it continue.
                KSFrogSDK.killGameIfGameRunning(this.mGameEngine.getGameId());
            }
        }
        // Cleared on every LoginEvent, including a null one, so the next login needs a new
        // gotoLogin.
        this.loginRequested = false;
    }

    public void handleAuthCodeEvent(ZtGameAuthCodeEvent event) {
        if (event != null) {
            int resultCode = event.getResultCode();
            String code = event.getCode();
            String scope = event.getScope();
            // Every auth result is recorded in the debug panel data before any other handling.
            SoGameDebugControlUtils.addDebugData(DeviceInfo2.getApplication(), new SoGameDebugControlData("Info", "Oauth相关", "授权结果 resultCode:" + resultCode + " code:" + code + " scope:" + scope));
            // 记录被拒绝过的权限，code为空说明是拒绝过的
            if ("kwai_auth_refuse".equals(event.getEventFrom())
                    && TextUtils.isEmpty(event.getCode())
                    && !TextUtils.isEmpty(event.getScope())) {
                // Writes a fresh copy because the set returned by SharedPreferences.getStringSet
                // must not be modified in place. Passing that same instance back to putStringSet
                // may also not persist.
                Set<String> set = new HashSet<>(getRefusedScopes());
                if (!set.contains(event.getScope())) {
                    set.add(event.getScope());
                    this.refusedScopes = set;
                    String gameId = this.mGameEngine.getGameId();
                    // Only results that come from the refusal path, carry no code and name a scope
                    // are remembered; a scope already stored is not written again.
                    MiniGamePreferenceUtil.preferences.edit().putStringSet("key_game_refuse_authored_scope_" + gameId, set).apply();
                }
            }

            // 授权结果返回
            CmdHandlerCompleteListener mAuthorizeListener = this.authCallbacks.get(event.getScope());
            ZtGameLog.d(TAG, "ZtGameAuthCodeEvent " + event + "  listener" + mAuthorizeListener);
            if (mAuthorizeListener != null) {
                // The listener is answered on the executor and then removed, so a later
                // Authorize.request for the same scope can register again.
                executor.TaskExecutor.execute(new AuthCodeRunnable(this, event, mAuthorizeListener));
                this.authCallbacks.remove(event.getScope());
            }
            // 请求队列消费
            this.pendingAuthScopes.remove(event.getScope());
            String nextScope = this.pendingAuthScopes.peek();
            if (nextScope != null) {
                this.authorizeScope(nextScope);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ZtGameLoginResultEvent event) {
        // With no listener or no event there is nothing to answer, but the request flag is still
        // cleared.
        if (this.loginCallback == null || event == null) {
            this.loginRequested = false;
            return;
        }
        ZtGameLog.d(TAG, "ZtGameLoginResultEvent " + event.resultCode);

        // Only a failed or cancelled result is answered here; a RESULT_OK result sends no reply
        // from this handler, leaving success to the LoginEvent path.
        if (event.resultCode != Activity.RESULT_OK) {
            try {
                JSONObject object = new JSONObject();
                object.put("isLoginSuccess", false);
                this.loginCallback.onResponse(1, "", object, object.toString());

                //上报数据
                JsonObject logJson = new JsonObject();
                logJson.addProperty("event", "appLoginFail");
                logJson.addProperty("resultCode", event.resultCode);
                if (mGameEngine != null && mGameEngine.getGameId() != null) {
                    logJson.addProperty("game_id", mGameEngine.getGameId());
                }
                app.logging.EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_LOGIN", logJson.toString());
            } catch (Exception e) {
                ZtGameLog.e(TAG, e.getMessage());
            }
        }
        // Cleared after every handled result, success or failure.
        this.loginRequested = false;
    }

    /**
     * Priority 1 puts this handler ahead of lower-priority subscribers of the same event on the
     * bus.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.ASYNC)
    public void onEvent(TelleFenPayFinishEvent event) {
        if (event == null) {
            ZtGameLog.e(TAG, "TelleFenPayFinishEvent null");
            return;
        }
        String uniqueSeq = StringUtils.getStringNotNull(event.getUniqueSeq());
        // Only payments started by this bridge have an entry, so results for other keys are
        // ignored.
        CmdHandlerCompleteListener mPayListener = this.payCallbacks.get(uniqueSeq);
        if (mPayListener != null) {
            int payStatus = event.getPayStatus();
            String errMsg = event.getErrMsg();
            int providerId = event.getProviderId();
            ElementParams elementParams = new ElementParams();
            elementParams.values.put("code", payStatus);
            elementParams.values.put("msg", TextUtils.emptyIfNull(errMsg));
            String orderId = event.getOrderId();
            elementParams.values.put("orderID", TextUtils.emptyIfNull(orderId));
            String extJson = elementParams.toJson();
            // The game gets the pay status as its code, the error message, an orderID object, and
            // an ext JSON holding code, msg and orderID.
            mPayListener.onResponse(payStatus, errMsg, FrogJsonUtils.buildJSONObject("orderID", event.getOrderId()), extJson);

            elementParams = new ElementParams();
            String gameId1 = this.mGameEngine.getGameId();
            elementParams.values.put("game_id", TextUtils.emptyIfNull(gameId1));
            elementParams.values.put("pay_status", payStatus);
            elementParams.values.put("pay_ext", TextUtils.emptyIfNull(errMsg));
            // The provider id is logged only for providers 2 and 3.
            if (providerId == 3 || providerId == 2) {
                //渠道
                elementParams.values.put("provider_id", providerId);
            }
            app.logging.EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_PAY_RESULT", elementParams.toJson());
            //支付成功
            if (payStatus == 1) {
                // Game event 22 marks a successful payment, pairing with event 21 sent when the
                // pay page is launched.
                RelayPublishManager.getInstance().reportGameEvent(this.mGameEngine.getGameId(), 22, "", 0L);
            }
            // Removed after answering so each payment is answered once.
            this.payCallbacks.remove(uniqueSeq);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ShareResultEvent event) {
        // Results for another game are skipped, but the shareCallback is still cleared below.
        if (event != null && Objects.equals(event.gameId, mGameEngine.getGameId())) {
            ZtGameLog.d(TAG, "onShareResultEvent: " + event.errCode);
            if (this.shareCallback != null) {
                // errCode 1 means success and becomes code 1; any other value becomes -1 with the
                // event's message appended.
                if (event.errCode == 1) {
                    this.shareCallback.onResponse(1, "ks.shareAppMessage: OK", null, null);
                } else {
                    this.shareCallback.onResponse(-1, "ks.shareAppMessage: fail " + event.errMsg, null, null);
                }
                ElementParams elementParams = new ElementParams();
                String gameId1 = this.mGameEngine.getGameId();
                elementParams.values.put("game_id", TextUtils.emptyIfNull(gameId1));
                elementParams.values.put("share_status", event.errCode);
                String platformName = event.platformName;
                elementParams.values.put("platform_name", TextUtils.emptyIfNull(platformName));
                app.logging.EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_SHARE_RESULT", elementParams.toJson());
            }
        }
        // Runs for every ShareResultEvent, matched or not, so one listener is never answered
        // twice.
        this.shareCallback = null;
    }

    @Override
    public void postHandler(CMDRequest cmdParam) {
        String handler = cmdParam.getCmd();
        ZtGameLog.d(TAG, "handler: " + handler);
        String param = cmdParam.getParam();
        CmdHandlerCompleteListener cmdHandlerCompleteListener = cmdParam.getCmdHandlerCompleteListener();
        // Each case answers cmdHandlerCompleteListener itself, either at once or later from an
        // event handler.
        switch (handler) {
            case "Kwai.Report.Apk.From":
                ZtGameLog.d(TAG, "handleReportApkDownloadFrom ");
                // Runs on the executor; the task receives the raw param and listener and answers
                // on its own.
                executor.TaskExecutor.execute(new ReportApkDownloadFromTask(this, param, cmdHandlerCompleteListener));
                break;
            case "ks.shareAppMessage":
                //分享
                if (BizUtils.isFastDoubleClick(1000L)) {
                    return;
                }
                // Without a param the share uses templateId "1" and source "none".
                String templateId = "1";
                String from = "none";
                String ext = "";
                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject object = new JSONObject(param);
                        templateId = object.optString("templateId", "");
                        ext = object.optString("ext", "");
                        // templateId is itself parsed as JSON. Example: templateId
                        // {"fromNative":true} gives source "native_more_panel", while false or a
                        // missing key gives "inner_game". If the parse fails, templateId keeps the
                        // raw string and the source stays "none".
                        JSONObject templateIdJson = new JSONObject(templateId);
                        from = templateIdJson.optBoolean("fromNative", false)
                                ? "native_more_panel" : "inner_game";
                    } catch (JSONException e) {
                        e.getMessage();
                    }
                }

                // Stored before launching the share page so ShareResultEvent can answer it.
                this.shareCallback = cmdHandlerCompleteListener;

                // The panel's title, icon, message text and image come from the game's info, so
                // the share describes the game itself.
                FrogGameInfo gameInfo = getFrogGameInfoSync();
                me.SharePanelParams params = new me.SharePanelParams();
                params.setGameId(this.mGameEngine.getGameId());
                params.setTitle(gameInfo.getGameName());
                params.setIconUrl(gameInfo.getGameIcon());
                params.setDescription(gameInfo.getMessageText());
                params.setImageUrl(gameInfo.getMessageImageUrl());
                params.setShareQuery(templateId);
                params.setGameFrom(gameInfo.getFrom());
                params.setSceneFrom(gameInfo.getSceneFrom());
                params.setShareSource(from);
                params.setExt(ext);
                getGameEngine().startActivity(ZtGameTransitLaunchExpandActivity.Companion.createShareIntent(params));
                break;
            case "Report.Mini.AppId":
                try {
                    // A parse failure is only logged and the game gets no reply.
                    JSONObject object = new JSONObject(param);
                    String miniAppId = object.optString("appId");
                    if (!TextUtils.isEmpty(miniAppId)) {
                        ZtGameLog.d(TAG, "handleSendReportMini: appId " + miniAppId);
                    }
                    // Answers success whether or not an appId was present; the appId is only
                    // logged.
                    cmdHandlerCompleteListener.onResponse(1, "", null, null);
                } catch (Exception e) {
                    drm.ErrorLogger.logException(e, new StringBuilder("handleSendReportMini: ex "), TAG);
                }
                break;
            case "KwaiGame.setSetting":
                try {
                    JSONObject object = new JSONObject(param);
                    String scope = object.optString("scope");
                    boolean authorized = object.optBoolean("authorized");
                    // An empty or missing scope is answered with -2.
                    if (!TextUtils.isEmpty(scope)) {
                        // Stores the game's authorized flag for the scope under its game id.
                        tellefen.GameLogHelper.setScopeAuthorized(this.mGameEngine.getGameId(), scope, authorized);
                        cmdHandlerCompleteListener.onResponse(1, "", null, "");
                    } else {
                        cmdHandlerCompleteListener.onResponse(-2, "scope is null", null, "");
                    }
                } catch (Exception e) {
                    drm.ErrorLogger.logException(e, new StringBuilder("handleSetSetting: ex "), TAG);
                }
                break;
            case "Authorize.request":
                ZtGameLog.d(TAG, "onReceiveGameCommand: AuthorizeRequest ");
                SoGameDebugControlUtils.addDebugData(DeviceInfo2.getApplication(), new SoGameDebugControlData("Info", "Oauth相关", "开始授权"));
                try {
                    JSONObject object = new JSONObject(param);
                    // The appId is stored before validation, so even a rejected request replaces
                    // the value later auth events carry.
                    this.appId = object.optString("appId");
                    String scope = object.optString("scope");
                    String requestScope = null;
                    // A missing appId or scope ends the command without any reply.
                    if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(scope)) {
                        break;
                    }
                    // The game's scope name is matched case-insensitively and mapped to the
                    // request scope. A scope that already has a waiting listener, or an unknown
                    // scope, leaves requestScope null.
                    if (scope.equalsIgnoreCase("Scope.userInfo") && !this.authCallbacks.containsKey("user_info")) {
                        this.authCallbacks.put("user_info", cmdHandlerCompleteListener);
                        requestScope = "user_info";
                    } else if (scope.equalsIgnoreCase("Scope.socialInfo") && !this.authCallbacks.containsKey("relation,following")) {
                        this.authCallbacks.put("relation,following", cmdHandlerCompleteListener);
                        requestScope = "relation,following";
                    }
                    // The first request goes out at once only when nothing is pending; otherwise
                    // it waits in the queue and handleAuthCodeEvent starts it after the scope
                    // ahead of it finishes. A null requestScope is answered as a failure at once.
                    boolean queueEmpty = this.pendingAuthScopes.isEmpty();
                    // The scope is queued before it is requested, so the queue head stays the
                    // scope in flight; a repeat of a scope already waiting yields null and adds
                    // nothing.
                    if (requestScope != null) {
                        this.pendingAuthScopes.add(requestScope);
                    } else {
                        ZtGameLog.d(TAG, "Request exist no Add queue ");
                    }
                    // Only when the queue was empty does anything happen now: the request is
                    // reported, then the scope is asked or the game is told it is not supported.
                    if (queueEmpty) {
                        //请求数据上报
                        String gameId1 = this.mGameEngine.getGameId();
                        AuthorizeReporter.Holder.INSTANCE.report(gameId1, "handleAuthorize", true);
                        if (requestScope != null) {
                            this.authorizeScope(requestScope);
                        } else {
                            cmdHandlerCompleteListener.onResponse(-1, "scope is not supported", null, "");
                        }
                        ZtGameLog.d(TAG, "Queue is empty: request " + param);
                    }
                } catch (Exception e) {
                    drm.ErrorLogger.logException(e, new StringBuilder("bridge ex "), TAG);
                }
                break;
            case "KwaiGame.Platform.gotoLogin":
                // Set even without a listener, so the next LoginEvent is treated as requested and
                // does not end the game.
                this.loginRequested = true;
                ZtGameLog.d(TAG, "onReceiveGameCommand: TelleFenGotoLoginBridge ");
                if (cmdHandlerCompleteListener != null) {
                    this.loginCallback = cmdHandlerCompleteListener;
                    ElementParams elementParams = new ElementParams();
                    elementParams.values.put("launchType", 4);
                    // Launch type 4 opens the transit page for login.
                    this.mGameEngine.startActivity("com.velbeno.gifmaker.minigame.intent.TRANSIT_PAGE", elementParams.toJson());
                    JsonObject logJson = new JsonObject();
                    logJson.addProperty("event", "showAppLoginPage");
                    if (mGameEngine != null && mGameEngine.getGameId() != null) {
                        logJson.addProperty("game_id", mGameEngine.getGameId());
                    }
                    app.logging.EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_LOGIN", logJson.toString());
                }
                break;
            case "KwaiGame.Toast": {
                try {
                    JSONObject object = new JSONObject(param);
                    String message = object.optString("message");
                    // The toast is styled from the application context, not the game's activity.
                    KSToast.Builder mBuilder = KSToast.newBuilder();
                    mBuilder.applyStyle(DeviceInfo2.getApplication(), R.style.a56);
                    mBuilder.text = message;
                    // Duration 0 is passed unchanged to the toast builder.
                    mBuilder.duration = 0;
                    KSToast.buildAndShow(mBuilder);
                    // A malformed param is only logged, and the game gets no reply.
                    cmdHandlerCompleteListener.onResponse(1, "", null, null);
                } catch (JSONException e) {
                    ZtGameLog.e(TAG, e.getMessage());
                }
                break;
            }
            case "KwaiGame.VirtualPay": {
                ZtGameLog.d(TAG, "handleVirtualPay " + param);
                ElementParams elementParams = new ElementParams();
                String gameId1 = this.mGameEngine.getGameId();
                elementParams.values.put("game_id", TextUtils.emptyIfNull(gameId1));
                // The request is logged before validation, so rejected requests are counted too.
                app.logging.EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_PAY_REQUEST", elementParams.toJson());
                if (TextUtils.isEmpty(param)) {
                    cmdHandlerCompleteListener.onResponse(-1, "param is null", null, "");
                    return;
                }
                if (getGameEngine() == null || getZtGameStarUpParam() == null || getZtGameStarUpParam().getGameInfo() == null) {
                    cmdHandlerCompleteListener.onResponse(-1, "gameInfo is null", null, "");
                    return;
                }
                // The key is the current time in milliseconds as a string, e.g. "1700000000000";
                // it is sent to the pay page and returns as the finish event's uniqueSeq.
                String payKey = String.valueOf(System.currentTimeMillis());
                try {
                    // Registered before the page opens so the finish event can always find it.
                    this.payCallbacks.put(payKey, cmdHandlerCompleteListener);
                    String PAY_ACTIVITY_SCHEME = "com.velbeno.gifmaker.minigame.intent.TRANSIT_PAGE";
                    ZtGameStartUpParam startUpParam = getZtGameStarUpParam();
                    // Defaults to landscape if the start-up info cannot give the orientation.
                    boolean isHorizontalScreen = true;
                    if (startUpParam != null && startUpParam.getGameInfo() != null) {
                        isHorizontalScreen = startUpParam.getGameInfo().isHorizontalScreen();
                    }
                    JSONObject payJsonObject = new JSONObject();
                    // Launch type 8 opens the transit page for payment, carrying the game's raw
                    // pay data.
                    payJsonObject.put("launchType", 8);
                    payJsonObject.put("payData", param);
                    payJsonObject.put("payGameId", mGameEngine.getGameId());
                    ZtGameLog.d(TAG, "From=" + RelayPublishManager.getInstance().from);
                    try {
                        // Fills the shared from and scene_from values from the launchOptions JSON
                        // in the game's launch URL only when from is empty. Any parse error is
                        // ignored, so payment continues.
                        if (TextUtils.isEmpty(RelayPublishManager.getInstance().from)) {
                            String launchUrl = this.mGameEngine.getEngineContext().launchUrl();
                            //from 为空时，尝试从启动参数中获取from,scene_from值
                            if (!TextUtils.isEmpty(launchUrl)) {
                                Uri launchUri = Uri.parse(launchUrl);
                                String launchOptions = com.facebook.appevents.n.queryParameter(launchUri, "launchOptions");
                                JSONObject launchOptionsJson = new JSONObject(launchOptions);
                                String usefulFrom = launchOptionsJson.optString("from");
                                String sceneFrom = launchOptionsJson.optString("scene_from");
                                if (!TextUtils.isEmpty(usefulFrom)) {
                                    //获取有用的from信息，mark下
                                    ZtGameLog.d(TAG, "form is Empty Resume launch url" + usefulFrom);
                                    RelayPublishManager.getInstance().from = usefulFrom;
                                }
                                if (!TextUtils.isEmpty(sceneFrom)) {
                                    RelayPublishManager.getInstance().sceneFrom = sceneFrom;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    // 获取ext信息上报
                    JSONObject extObject = new JSONObject();
                    // Adds up to three fields from the launch URL's ext data. payExt is sent only
                    // when at least one was found.
                    fillLaunchExtras(extObject);
                    ZtGameLog.d(TAG, "ext size=" + extObject.length());
                    if (extObject.length() != 0 && !TextUtils.isEmpty(extObject.toString())) {
                        payJsonObject.put("payExt", extObject.toString());
                    }
                    payJsonObject.put("payKey", payKey);
                    payJsonObject.put("payAppId", getZtGameStarUpParam().getGameInfo().getAppId());
                    payJsonObject.put("payOrientation", isHorizontalScreen);
                    String payGameId = this.mGameEngine.getGameId();
                    ElementParams reportParams = new ElementParams();
                    reportParams.values.put("game_id", TextUtils.emptyIfNull(payGameId != null ? payGameId : ""));
                    reportParams.values.put("pay_status", TextUtils.emptyIfNull("bridge"));
                    app.logging.EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_PAY_REQUEST_HANDLE", reportParams.toJson());
                    // Game event 21 marks a pay request sent to the pay page.
                    RelayPublishManager.getInstance().reportGameEvent(this.mGameEngine.getGameId(), 21, "", 0L);
                    getGameEngine().startActivity(PAY_ACTIVITY_SCHEME, payJsonObject.toString());
                } catch (Exception e) {
                    // On any failure while building or launching, the entry is dropped so no stale
                    // listener remains; the game gets no reply.
                    this.payCallbacks.remove(payKey);
                    ZtGameLog.e(TAG, "handleVirtualPay->ex " + param);
                }
                break;
            }
        }
    }

    /**
     * Digs through three nested layers: the launch URL's launchOptions query value is JSON whose
     * scheme field is a URL, and that URL's ext query value is JSON. Example: ext {"photoId":"9"}
     * adds photoId "9" to jsonObject, and missing keys add nothing.
     */
    public final void fillLaunchExtras(JSONObject jsonObject) {
        if (mGameEngine.getEngineContext() == null || TextUtils.isEmpty(mGameEngine.getEngineContext().launchUrl())) {
            return;
        }
        Uri launchUrl = Uri.parse(mGameEngine.getEngineContext().launchUrl());
        if (launchUrl == null) {
            return;
        }
        String launchOptions = com.facebook.appevents.n.queryParameter(launchUrl, "launchOptions");
        // Any missing layer returns early and leaves jsonObject unchanged.
        if (TextUtils.isEmpty(launchOptions)) {
            return;
        }
        try {
            JSONObject optionsJson = new JSONObject(launchOptions);
            String schemeUrl = optionsJson.optString("scheme");
            Uri schemeUri = Uri.parse(schemeUrl);
            if (schemeUri != null) {
                String extString = com.facebook.appevents.n.queryParameter(schemeUri, "ext");
                //挑选"ext"中的字段
                if (!TextUtils.isEmpty(extString)) {
                    JSONObject extJsonObject = new JSONObject(extString);
                    // Only authorId, photoId and liveRoomId are copied, each as a string and only
                    // if present.
                    if (extJsonObject.has("authorId")) {
                        jsonObject.put("authorId", extJsonObject.optString("authorId"));
                    }
                    if (extJsonObject.has("photoId")) {
                        jsonObject.put("photoId", extJsonObject.optString("photoId"));
                    }
                    if (extJsonObject.has("liveRoomId")) {
                        jsonObject.put("liveRoomId", extJsonObject.optString("liveRoomId"));
                    }
                }
            }
        } catch (Exception e) {
            // A malformed layer is logged and stops the search; fields copied before the error
            // stay in jsonObject.
            drm.ErrorLogger.logException(e, new StringBuilder("parseLaunchOptions->ex "), TAG);
        }
    }
}
