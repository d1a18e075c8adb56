/*
 * Runs the login flow without a visible screen of its own. onCreate picks the page name, opens
 * LoginUiActivity for result with request 111 and logs show events; the UI's result code then
 * selects Google (21), Facebook (22) or closing (77). A chosen channel starts 300 ms later through
 * delayRun, and the SSO activity reports back through GoogleLoginCallback or
 * FacebookLoginCallback, which call handleSignInResult. That method trades the auth token through
 * WalletApi.loginByThird off the main thread and ends in showHintAndFinish. pageName and isNewUser
 * feed every stats event.
 */
package com.torrotra.prirobex.pages.profile.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import loginsupport.FacebookLoginAction;
import loginsupport.GoogleLoginAction;
import app.login.LoginErrorConsumer;
import app.login.LoginResultConsumer;

import com.google.android.gms.common.api.ApiException;
import com.google.gson.JsonObject;
import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.BaseActivity;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.zygote.login.activity.FacebookSSOActivity;
import com.velbeno.gifshow.zygote.login.activity.GoogleSSOActivity;
import com.velbeno.utility.StringChecks;

import app.account.AccountSession;
import prefs.PreferenceHolder;
import prefs.PrefsWriter;

import helpers.ErrorLogger;

import schedulers.AppSchedulers;

import kotlin.Unit;

import app.wallet2.WalletApi;

import game.stats.FrogGameStats;

import app.logging2.LogManager3;

import com.kwai.middleware.azeroth.utils.HandlerUtils;
import app.util7.ActivityContentHelper;

import kotlin.jvm.functions.Function0;

import loginconfig.LoginChannelConfig;

import page.PageContract;

public final class LoginActivity extends BaseActivity implements PageContract {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in onCreate and used as the page for every stats event this activity logs.
     */
    private String pageName = "";
    /**
     * Captured when the instance is constructed, so a login finished during this activity does not
     * change the "is_new" value sent in later events.
     */
    private boolean isNewUser = !AccountSession.isLoggedIn();

    /**
     * Request code 778 must match the one FacebookLoginCallback checks, or the result is ignored;
     * the click stat is logged right after the SSO screen is launched.
     */
    public final void facebookLogin() {
        FacebookSSOActivity.startAuthForCallback(this, 778, false, new FacebookLoginCallback(778, this));
        reportItemClickDig("facebook");
    }

    /**
     * Google uses 777, which GoogleLoginCallback checks; the boolean passed here is true, where
     * the Facebook launch passes false.
     */
    public final void googleLogin() {
        GoogleSSOActivity.startAuthForCallback(this, 777, true, new GoogleLoginCallback(777, this));
        reportItemClickDig("google");
    }

    /**
     * Google's show event is logged only when that channel is enabled, in step with the UI, which
     * hides the Google item otherwise; Facebook and both agreement links are always logged.
     */
    private final void reportShowDig() {
        if (LoginChannelConfig.isGoogleLoginEnabled()) {
            reportShowDig$showItemDig(this, "google");
        }
        reportShowDig$showItemDig(this, "facebook");
        reportShowDig$showProtocolDig(this, "privacy_policy");
        reportShowDig$showProtocolDig(this, "terms_of_service");
    }

    /**
     * Zero animations make this activity appear and leave without a transition; the call is made
     * both on create and on finish.
     */
    private final void setOverridePendingTransition() {
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        setOverridePendingTransition();
    }

    /**
     * Wraps the action in a DelayedAction and posts it on the shared handler 300 ms later, instead
     * of running it inside onActivityResult.
     */
    private final void delayRun(Function0<Unit> action) {
        DelayedAction delayedAction = new DelayedAction(action);
        HandlerUtils.handler.postDelayed(delayedAction, 300L);
    }

    private final void reportItemClickDig(String loginChannel) {
        String pageName = this.pageName;
        JsonObject payload = ErrorLogger.createPayload("login_channel", loginChannel);
        payload.addProperty("is_new", this.isNewUser);
        FrogGameStats.logClick(pageName, "PRIROBEX_LOGIN_POPUP", payload.toString());
    }

    /**
     * Logs the outcome as "login_result" under LOGIN_RESULT for the current page.
     */
    private final void reportLoginResult(int i) {
        String str = this.pageName;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("login_result", i);
        FrogGameStats.logShow(str, "LOGIN_RESULT", jsonObject.toString());
    }

    /**
     * Finishes first, then shows a toast and reports 1 for success or 0 for failure; only success
     * sets the "key_prirobex_has_login" preference.
     */
    public final void showHintAndFinish(boolean z) {
        finish();
        if (z) {
            Toaster.makeTextRes(R.string.c47);
            reportLoginResult(1);
            PrefsWriter.putBoolean(PreferenceHolder.preferences, "key_prirobex_has_login", true);
        } else {
            Toaster.makeTextRes(R.string.c48);
            reportLoginResult(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AutoLogHelper.logComponentOnCreate(this, savedInstanceState);
        setOverridePendingTransition();
        super.onCreate(savedInstanceState);
        ActivityContentHelper.setContentViewLayout(this, R.layout.a4);
        // A loginSource extra of -220 forces the page name "PRIROBEX_COMMON_PAGE". Otherwise the
        // "key_intent_page_name" extra is used, and null becomes "", so a launch without that
        // extra passes "" on to the UI.
        if (getIntent().getIntExtra("loginSource", 0) == -220) {
            this.pageName = "PRIROBEX_COMMON_PAGE";
        } else {
            String stringExtra = getIntent().getStringExtra("key_intent_page_name");
            this.pageName = stringExtra == null ? "" : stringExtra;
        }
        String str = this.pageName;
        Intent intent = new Intent(this, LoginUiActivity.class);
        intent.putExtra("key_intent_page_name", str);
        // The result comes back to onActivityResult under request 111; show stats are logged after
        // the UI is launched.
        startActivityForResult(intent, 111);
        reportShowDig();
    }

    /**
     * Both static helpers take the activity explicitly and log a show event on
     * "PRIROBEX_LOGIN_POPUP": one with the channel and the is_new flag, the other with the
     * agreement name only.
     */
    private static final void reportShowDig$showItemDig(LoginActivity loginActivity, String loginChannel) {
        String pageName = loginActivity.pageName;
        JsonObject payload = ErrorLogger.createPayload("login_channel", loginChannel);
        payload.addProperty("is_new", loginActivity.isNewUser);
        FrogGameStats.logShow(pageName, "PRIROBEX_LOGIN_POPUP", payload.toString());
    }

    private static final void reportShowDig$showProtocolDig(LoginActivity loginActivity, String agreement) {
        String pageName = loginActivity.pageName;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("agreement", agreement);
        FrogGameStats.logShow(pageName, "PRIROBEX_LOGIN_POPUP", jsonObject.toString());
    }

    public final void handleSignInResult(Intent intent, String type) {
        String token;
        boolean hasEmail;
        String openId = "";
        try {
            // keeps the ApiException handler below legal for the compiler
            if (false) {
                throw (ApiException) null;
            }
            // A null intent or a missing "auth_token" gives an empty token, which skips the
            // network call and reports failure. "has_email" defaults to false and "open_id" to "",
            // and both are only logged.
            if (intent == null || (token = intent.getStringExtra("auth_token")) == null) {
                token = "";
            }
            hasEmail = intent != null ? intent.getBooleanExtra("has_email", false) : false;
            if (intent != null) {
                String stringExtra = intent.getStringExtra("open_id");
                if (stringExtra != null) {
                    openId = stringExtra;
                }
            }
            LogManager3.logger.info("LoginActivity", "type = " + type + ", openId: " + openId + ", hasEmail: " + hasEmail);
            if (StringChecks.isNotEmpty(token)) {
                // The success consumer and the error consumer both report to this listener, so
                // either path ends in showHintAndFinish with the flag passed to onLoginBack.
                LoginBackListener loginBackListener = new LoginBackListener() {
                    @Override
                    public void onLoginBack(boolean isSuccess, String accountInfo) {
                        LogManager3.logger.info("LoginActivity", aegon.chrome.base.o_2.concat("中台接口返回数据：", accountInfo));
                        LoginActivity.this.showHintAndFinish(isSuccess);
                    }
                };
                // The request runs on the IO scheduler and its result is observed on the main
                // scheduler, so showHintAndFinish touches the UI on the main thread.
                WalletApi.service.loginByThird("https://id.service.example/pass/coingame/sns/login/accessToken", type, "coingame.api", token).subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.MAIN).subscribe(new LoginResultConsumer(loginBackListener), new LoginErrorConsumer(loginBackListener));
            } else {
                showHintAndFinish(false);
            }
        } catch (ApiException e) {
            LogManager3.logger.error("LoginActivity", e.toString());
            showHintAndFinish(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogManager3.logger.info("LoginActivity", ErrorLogger.joinArgs("onActivityResult: requestCode = ", requestCode, ", resultCode =", resultCode));
        // Only the LoginUiActivity request (111) is handled here; any other request code returns
        // after logging.
        if (requestCode != 111) {
            return;
        }
        // Codes 21 and 22 start Google or Facebook sign-in after the delay, 77 (close or back in
        // the UI) finishes this activity, and any other code, such as 0, takes no action.
        if (resultCode == 21) {
            delayRun(new GoogleLoginAction(this, 0));
        } else if (resultCode == 22) {
            delayRun(new FacebookLoginAction(this, 0));
        } else if (resultCode != 77) {
        } else {
            finish();
        }
    }

    @Override
    public void immersive() {
    }

    @Override
    public void onResume() {
        AutoLogHelper.logComponentOnResume(this);
        super.onResume();
    }

    @Override
    public String getUrl() {
        return "prirobex://login_invisible";
    }

    /** Opens the login screen from the given page (the companion's launch, for Kotlin callers). */
    public static void start(Activity activity, String pageName) {
        Companion.launch(activity, pageName);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker m_2Var) {
        }

        /**
         * A null activity is ignored. The intent carries only the page name, so loginSource is
         * absent and onCreate uses this name.
         */
        public final void launch(Activity activity, String pageName) {
            if (activity != null) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("key_intent_page_name", pageName);
                activity.startActivity(intent);
            }
        }
    }

    private static final Unit onActivityResult$lambda$1(LoginActivity loginActivity) {
        loginActivity.facebookLogin();
        return Unit.INSTANCE;
    }

    private static final Unit onActivityResult$lambda$0(LoginActivity loginActivity) {
        loginActivity.googleLogin();
        return Unit.INSTANCE;
    }

    /**
     * These public static entry points run facebookLogin or googleLogin on the given activity and
     * return Unit.
     */
    public static Unit invokeFacebookLogin(LoginActivity loginActivity) {
        return onActivityResult$lambda$1(loginActivity);
    }

    public static Unit invokeGoogleLogin(LoginActivity loginActivity) {
        return onActivityResult$lambda$0(loginActivity);
    }
}
