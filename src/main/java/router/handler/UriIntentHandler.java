/*
 * The main link-routing interceptor. Links that LinkRouter rejects go down the chain. Valid links
 * go to a registered default UriHandler when there is one. Otherwise LinkRouter builds an intent,
 * and game-page URIs are handed to the mini-game plugin. The intent then gets referrer, push and
 * flag extras, and is started unless a login requirement blocks it. appReferrer is copied onto
 * every intent this handler starts.
 */
package router.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.account.AccountSession;
import app.util2.GameUtils;
import app.hosts.UriHandler;
import app.intercept2.Interceptor2;
import app.intercept2.InterceptorChain;
import app.router.LinkRouter;
import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.dalrario.oversea.platform.router.util.UriRouterUtils;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

public final class UriIntentHandler implements Interceptor2 {

    public String appReferrer;

    public UriIntentHandler(String appReferrer) {
        this.appReferrer = appReferrer;
    }


    @Override
    public void intercept(Chain chain) {
        InterceptorChain handlerChain = ((InterceptorChain) chain);

        // The cast runs before any check, so every chain reaching this handler must carry an
        // Activity context.
        Activity activity = ((Activity) handlerChain.context);

        if (!LinkRouter.INSTANCE.isValidLink(handlerChain.uri)) {
            handlerChain.proceed(handlerChain.context, handlerChain.uri, handlerChain.extras);
            return;
        }

        Intent intent;

        UriHandler defaultHandler = LinkRouter.defaultHandler;
        // A registered default handler takes every valid link, and no intent is built or started
        // here.
        if (defaultHandler != null) {
            defaultHandler.handle(handlerChain.context, handlerChain.uri);
            handlerChain.finish();
            return;
        } else intent = LinkRouter.buildIntent(handlerChain.context, handlerChain.uri);

        boolean needBlockStartActivity = false;
        Uri debugUri = handlerChain.uri;
        // When the mini-game plugin is present and claims the URI, it handles the link and the
        // chain finishes without starting an activity.
        if (debugUri != null && PluginManager.get(MiniGameEntrancePlugin.class) != null && PluginManager.get(MiniGameEntrancePlugin.class).isUriForGamePage(debugUri)) {
            PluginManager.get(MiniGameEntrancePlugin.class).handleGameUrlIntercept(handlerChain.context, debugUri, handlerChain.extras);
            needBlockStartActivity = true;
        }
        if (needBlockStartActivity) {
            handlerChain.finish();
            return;
        }
        // A null built intent is replaced by an empty Intent so the extras below can still be
        // attached.
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra("app_referrer", this.appReferrer);
        if (UriRouterUtils.hasPushServerKey(handlerChain.extras)) {
            intent.putExtra("key_push_server_key", UriRouterUtils.getPushServerKey(handlerChain.extras));
            intent.putExtra("key_landing_page_return_to", UriRouterUtils.getLandingPageReturnTo(handlerChain.extras));
        } else {
            intent.putExtra("key_raw_data", NetworkUtils2.toStringOrEmpty(handlerChain.uri));
        }

        // Both flags are copied only when present and true; null extras or a false value leave
        // them off the intent.
        if (handlerChain.extras != null && handlerChain.extras.getBoolean("fromPushDialog")) {
            intent.putExtra("fromPushDialog", true);
        }

        if (handlerChain.extras != null && handlerChain.extras.getBoolean("arg_auto_follow")) {
            intent.putExtra("arg_auto_follow", true);
        }

        // Login is forced when only_login or need_login is true in the query, or loginCheck is
        // exactly "1"; for example "?loginCheck=1" forces it.
        final boolean forceLogin = GameUtils.getBooleanQueryParam(handlerChain.uri, "only_login", false)
                || GameUtils.getBooleanQueryParam(handlerChain.uri, "need_login", false)
                || TextUtils.equals(GameUtils.getQueryParamOrEmpty(handlerChain.uri, "loginCheck"), "1");

        // When login is forced, no activity is started and this method calls neither finish nor
        // proceed.
        if (forceLogin) {
            needBlockStartActivity = true;
        } else {
            Uri uri = intent.getData();
            String host = uri == null || TextUtils.isEmpty(uri.getHost()) ? "" : uri.getHost();
            boolean defaultNeedLogin = false;

            // These four hosts count as needing login when no need_login extra is set.
            switch (host) {
                case "myprofile":
                case "messages":
                case "notifications":
                case "news":
                    defaultNeedLogin = true;
                    break;
                default:
                    break;
            }

            // The result is blocked only for a logged-out user, and only when the built intent or
            // the current activity's intent has need_login true. A missing extra falls back to the
            // host default. For example, with host "messages" and no extras a logged-out user is
            // blocked. For host "feed" only an explicit true blocks.
            needBlockStartActivity = !AccountSession.isLoggedIn()
                    && (intent.getBooleanExtra("need_login", defaultNeedLogin) ||
                    activity.getIntent().getBooleanExtra("need_login", defaultNeedLogin));
        }

        // Only the unblocked path starts the intent and finishes the chain.
        if (!needBlockStartActivity) {
            handlerChain.context.startActivity(intent);
            handlerChain.finish();
        }
    }
}
