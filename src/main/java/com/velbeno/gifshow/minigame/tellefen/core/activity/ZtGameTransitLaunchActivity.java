/*
 * A short-lived page with no transition animation that reads a JSON string from the 'params' extra
 * and routes on its launchType. The routes are an authorization dialog, a login flow, an outbound
 * URL jump and a virtual payment, and any other value closes the page. Results go back as events
 * posted on EventHub or through the payment presenter. Most routes end with finish(), called
 * directly or from a callback, and the overridden finish() keeps the exit as free of animation as
 * the entry. The back key is swallowed, so the page leaves only through these paths.
 */
package com.velbeno.gifshow.minigame.tellefen.core.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.AuthDialogAnswerListener;
import com.dalrario.oversea.game.PrirobexMainPlugin;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.minigame.base.TelleFenBaseActivity;
import com.velbeno.gifshow.minigame.tellefen.core.event.ZtGameAuthCodeEvent;
import com.velbeno.gifshow.minigame.tellefen.core.event.ZtGameLoginResultEvent;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenAuthDialog;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.sybeno.PayPresenter;

import gameevent.CloseGameProcessEvent;

import app.logging.EventLogger;

import app.account.AccountSession;

import drm.ErrorLogger;

import runnables.PreConnectDomInfo;

import params.ElementParams;
import com.kwai.middleware.azeroth.utils.HandlerUtils;

import app.eventbus.EventHub;

import java.util.Objects;

import org.json.JSONObject;

public class ZtGameTransitLaunchActivity extends TelleFenBaseActivity{
    /**
     * Orientation as of onCreate; it is read later only to decide whether the auth dialog is
     * compact.
     */
    private int orientation;
    /**
     * Created on the first pay request and reused for any later request on this instance.
     */
    private PayPresenter presenter;

    private static final String ZT_GAME_ACT_TAG = "ZtGame_TransitLaunchAct";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //去除进出动画
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        orientation = configuration.orientation;
        String params = IntentUtils.getStringExtra(getIntent(), "params");
        // A missing or empty 'params' extra closes the page before any JSON parsing.
        if (TextUtils.isEmpty(params)) {
            finish();
            return;
        }
        ZtGameLog.d(ZT_GAME_ACT_TAG, "params:----- " + params);
        try {
            JSONObject json = new JSONObject(params);
            int launchType = json.optInt("launchType");
            switch (launchType) {
                case 1:
                    String appId = json.optString("appId");
                    String scope = json.optString("scope");
                    launchAuthActivity(appId, scope);
                    break;
                case 3:
                    String userId = json.optString("userId");
                    launchFullProfileActivity(userId);
                    break;
                case 4:
                    showLoginPage();
                    break;
                case 6:
                    String url = json.optString("url");
                    String gameId = json.optString("game_id");
                    String fromType = json.optString("from_type");
                    jumpSchemaUrl(url, gameId, fromType);
                    break;
                case 8:
                    handleVirtualPayAction(json);
                    break;
                default:
                    finish();
            }
        } catch (Exception e) {
            // Malformed JSON, or any exception that escapes a route handler, is logged and closes
            // the page.
            ZtGameLog.d(ZT_GAME_ACT_TAG, new StringBuilder("params: ").append(e.getMessage()).toString());
            finish();
        }

    }



    /**
     * The page stays open until the dialog's listener acts; appId and scope go to that listener
     * and are not kept in fields.
     */
    private void launchAuthActivity(final String appId, final String scope) {
        showAuthDialog(this, scope, orientation, new AuthDialogAnswerListener(this, appId,scope));
    }

    /**
     * Agreement and refusal differ only in which of code and eventFrom is non-null: agreed sets a
     * fixed response code and leaves eventFrom null, while refused leaves code null and sets a
     * refusal marker; resultCode is 1 in both cases.
     */
    private void handleAuthResult(String appId, String scope, boolean agreed) {
        ZtGameAuthCodeEvent event = new ZtGameAuthCodeEvent();
        event.setCode(agreed ? "kwai_response_code" : null);
        event.setEventFrom(!agreed ? "kwai_auth_refuse" : null);
        event.setResultCode(1);
        event.setAppId(appId);
        event.setScope(scope);
        EventHub.getDefault().post(event);
        finish();
    }

    /**
     * Static entry that lets code outside this class reach the private handleAuthResult on a given
     * instance.
     */
    public static void onAuthResult(ZtGameTransitLaunchActivity activity, String appId, String scope, boolean agreed) {
        activity.handleAuthResult(appId, scope, agreed);
    }


    private void showLoginPage() {
        ZtGameLog.d(ZT_GAME_ACT_TAG, "showLoginPage: ");
        // In the result callback, the login result event is queued on the handler rather than
        // posted inline, so finish() runs first within that callback.
        AccountSession.startLoginWithOptions(
                -220,
                this,
                (requestCode, resultCode, data) -> {
                    Runnable postResult = () -> EventHub.getDefault().post(new ZtGameLoginResultEvent(resultCode));
                    HandlerUtils.handler.postDelayed(postResult, 0);
                    finish();
                }, null, 8);
    }

    @Override
    public void finish() {
        // super.finish() runs first, and the transition override must follow it to take effect on
        // the exit.
        super.finish();
        ZtGameLog.d(ZT_GAME_ACT_TAG, "finish: ");
        //去除退场动画
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed and do nothing, so back never closes this page; every other
        // key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getPageId() {
        return 777;
    }

    @Override
    public void immersive() {
        // Lays the window out edge to edge: on Android P and later the content may extend into
        // short-edge display cutouts, forced not-fullscreen is swapped for fullscreen, translucent
        // status is cleared, and both system bars are made fully transparent.
        Window window = getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
        }
    }

    @Override
    public void onFinishedAsTheLastActivity() {
    }


    private void jumpSchemaUrl(String url, String gameId, String fromType) {
        ZtGameLog.i(ZT_GAME_ACT_TAG, "jumpSchemaUrl url:" + url);
        if (!TextUtils.isEmpty(url)) {
            boolean match = false;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                match = true;
            }
            if (!match) {
                // '://' is appended to each prefix before the comparison, and the loop stops at
                // the first match.
                String[] prefixes = PluginManager.get(PrirobexMainPlugin.class).getAppSupportRoutePrefixes();
                int length = prefixes.length;
                int i = 0;
                while (i < length) {
                    if (!url.startsWith(prefixes[i] + "://")) {
                        i++;
                    } else {
                        match = true;
                        break;
                    }
                }
            }
            if (match) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    // Success is logged only once startActivity returns; a failure there, such as
                    // no activity handling the URL, is logged as unsuccessful, and the page still
                    // closes.
                    logJumpSchemaUrl(url, gameId, fromType, true);
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("showRewardAdPage error:"),ZT_GAME_ACT_TAG);
                    logJumpSchemaUrl(url, gameId, fromType, false);
                }
                finish();
                // This is a plain substring test, so the flag counts only when it is written as
                // '&closeGameProcess=true'; the close is requested after finish().
                if (url.contains("&closeGameProcess=true")) {
                    closeGameProcessByMainProcess(gameId);
                }
                return;
            }
        }
        logJumpSchemaUrl(url, gameId, fromType, false);
        finish();
    }


    /**
     * compact is true only in landscape, and the dialog is shown only when the activity is a
     * FragmentActivity.
     */
    private static void showAuthDialog(GifshowActivity activity, String scope, int orientation, TelleFenAuthDialog.HandleAuthDialogListener l) {
        TelleFenAuthDialog dialog = new TelleFenAuthDialog();
        dialog.scope = scope;
        dialog.compact = (orientation == Configuration.ORIENTATION_LANDSCAPE ? true : false);
        dialog.authListener = l;
        if (activity instanceof FragmentActivity)
            dialog.show(activity.getSupportFragmentManager(), "TelleFenAuthDialog");
    }

    private void logJumpSchemaUrl(String url, String gameId, String fromType, boolean success) {
        int urlType = -1;
        try {
            String host = String.valueOf(Uri.parse(url).getHost());
            switch (host.hashCode()) {
                case -309425751:
                    if (host.equals("profile")) {
                        urlType = 1;
                        break;
                    }
                    break;
                case 3322092:
                    if (host.equals("live")) {
                        urlType = 0;
                        break;
                    }
                    break;
            }
            if (urlType != 0) {
                if (urlType == 1) {
                    urlType = 2;
                }
            } else {
                urlType = 1;
            }
        } catch (Exception e) {
        }
        // A null game id, source type or URL is logged as an empty string, and the event is logged
        // for both success and failure.
        ElementParams params = new ElementParams();
        params.values.put("game_id", TextUtils.emptyIfNull(gameId));
        params.values.put("from_type", TextUtils.emptyIfNull(fromType));
        params.values.put("url", TextUtils.emptyIfNull(url));
        params.values.put("is_success", Boolean.valueOf(success));
        params.values.put("url_type", Integer.valueOf(urlType));
        EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_JUMP", params.build());
    }


    public static void postCloseGameEvent(String gameId) {
        // Posts a CloseGameProcessEvent carrying gameId for any EventHub subscriber.
        EventHub.getDefault().post(new CloseGameProcessEvent(gameId));
    }

    private void launchFullProfileActivity(final String userId) {
        TextUtils.isEmpty(userId);
        finish();
    }

    private void closeGameProcessByMainProcess(String gameId) {
        PreConnectDomInfo runnable = new PreConnectDomInfo(gameId,8);
        // The runnable is posted on HandlerUtils.handler with a 2000 ms delay rather than run
        // here, so it runs after this page has already called finish().
        HandlerUtils.handler.postDelayed(runnable, 2000);
    }

    /**
     * Logs receipt of the request, copies the pay fields from the JSON into the presenter, then
     * either fails with status 2 when payData is empty or logs the start of signing and calls
     * createOrder2.
     */
    private void handleVirtualPayAction(JSONObject json) {
        if (this.presenter == null) {
            this.presenter = new PayPresenter(this);
        }
        String payGameId = json.optString("payGameId");
        ElementParams params = new ElementParams();
        params.values.put("game_id", TextUtils.emptyIfNull(payGameId == null ? "" : payGameId));
        params.values.put("pay_status", TextUtils.emptyIfNull("transit_activity"));
        EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_PAY_REQUEST_HANDLE", params.build());
        PayPresenter gameConfigManager = this.presenter;
        Objects.requireNonNull(gameConfigManager);
        try {
            // optString returns an empty string, not null, for an absent key, so a missing payData
            // reaches the empty-data check below; payOrientation defaults to false.
            gameConfigManager.appId = json.optString("payAppId");
            gameConfigManager.uniqueId = json.optString("payKey");
            gameConfigManager.orderJson = json.optString("payData");
            gameConfigManager.gameId = json.optString("payGameId");
            json.optString("payExt");
            gameConfigManager.landscape = json.optBoolean("payOrientation");
            String str = gameConfigManager.orderJson;
            boolean z = true;
            // z stays true for null or empty order data; e.g. a payData of "" calls finishPay(2,
            // "pay data is null") and returns without creating an order.
            if (str != null && str.length() != 0) {
                z = false;
            }
            if (z) {
                gameConfigManager.finishPay(2, "pay data is null");
                return;
            }
            String gameId = gameConfigManager.gameId;
            ElementParams params2 = new ElementParams();
            if (gameId == null) {
                gameId = "";
            }
            params2.values.put("game_id", TextUtils.emptyIfNull(gameId));
            params2.values.put("pay_status", TextUtils.emptyIfNull("sign_pay_begin"));
            EventLogger.logEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_PAY_REQUEST_HANDLE", params2.build());
            gameConfigManager.createOrder2();
        } catch (Exception e) {
            // Any exception while reading fields or creating the order is reported through
            // finishPay with code 2 and a 'checkPayAction ' prefix on its message, then logged.
            gameConfigManager.finishPay(2, new StringBuilder("checkPayAction ").append(e.getMessage()).toString());
            ErrorLogger.logError(e, new StringBuilder().append("checkPayAction "), "ZtGameVirtualPayPresenter");
        }
    }

}
