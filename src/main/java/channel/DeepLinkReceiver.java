/*
 * Handles the Facebook deferred app link callback. On every path it sets the shared NetworkSession
 * to state 2, stamps updateTime and publishes it through FbAppLinkInitTask.pendingResult. If the
 * target URI has a supported scheme and resolves to an intent, it reports the FB request timing
 * with code 0, posts an FBAppLinkEvent carrying the intent on the default EventBus, logs the
 * target and sends it to the server, whose outcome the nested consumers time. A null link or
 * missing target reports code -1, while an unsupported scheme or unresolvable intent only
 * publishes the session.
 */
package channel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.applinks.AppLinkData;
import com.google.gson.JsonObject;
import com.dalrario.oversea.platform.router.util.UriRouterUtils;
import com.velbeno.gifshow.events.FBAppLinkEvent;
import com.velbeno.gifshow.init.model.NetworkSession;
import com.velbeno.gifshow.init.tasks.FbAppLinkInitTask;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.ProcessStats;
import com.velbeno.utility.TextUtils;

import org.greenrobot.eventbus.EventBus;

import network.ApiResponse;

import io.reactivex.functions.Consumer;

import app.util7.ServiceProvider;

import java.util.Map;
import java.util.Objects;

public final class DeepLinkReceiver implements AppLinkData.CompletionHandler {
    public final long startTimeMillis;
    public final NetworkSession initModel;
    public final Context context;

    public DeepLinkReceiver(long startTimeMillis, NetworkSession initModel, Context context) {
        this.startTimeMillis = startTimeMillis;
        this.initModel = initModel;
        this.context = context;
    }

    /**
     * Reports the server collect call as successful (code 0), measured from the start time taken
     * just before that call.
     */
    public static final class DeepLinkCollectSuccess<T> implements Consumer {
        public final long startTimeMillis;

        public DeepLinkCollectSuccess(long startTimeMillis) {
            this.startTimeMillis = startTimeMillis;
        }

        @Override
        public void accept(Object o) {
            ApiResponse apiResponse = (ApiResponse) o;
            FbAppLinkInitTask.INSTANCE.reportTiming("SERVER_DEEP_LINK_COLLECT_REQUEST", startTimeMillis, System.currentTimeMillis(), 0);
        }
    }

    /**
     * Reports the server collect call as failed (code -1) after the retries are used up, with the
     * same start time as the success path.
     */
    public static final class DeepLinkCollectError<T> implements Consumer {
        public final long startTimeMillis;

        public DeepLinkCollectError(long startTimeMillis) {
            this.startTimeMillis = startTimeMillis;
        }

        @Override
        public void accept(Object o) {
            Throwable throwable = (Throwable) o;
            FbAppLinkInitTask.INSTANCE.reportTiming("SERVER_DEEP_LINK_COLLECT_REQUEST", startTimeMillis, System.currentTimeMillis(), -1);
        }
    }

    @Override
    public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        Uri uri;
        long requestStartMillis = this.startTimeMillis;
        // Captured on arrival, so the FB request timing spans from task start to this callback and
        // excludes the routing and network work below.
        long currentTimeMillis = System.currentTimeMillis();
        // Assigns uri inside the condition; both a null link and a link without a target URI fall
        // through to the -1 report at the end.
        if (appLinkData != null && (uri = appLinkData.getTargetUri()) != null) {
            // An unsupported scheme publishes the session and returns without any FB timing
            // report.
            if (!UriRouterUtils.isSupportedScheme(uri.getScheme())) {
                this.initModel.state = 2;
                TextUtils.sanitize("");
                this.initModel.updateTime = System.currentTimeMillis();
                FbAppLinkInitTask.pendingResult.setValue(this.initModel);
                return;
            }
            Uri uri2 = appLinkData.getTargetUri();
            Objects.toString(uri2);
            // Resolves the target into an Intent for this context; a null result means no route
            // matches, handled like an unsupported scheme.
            Intent intent = UriRouterUtils.createIntent(this.context, uri2, true, null);
            if (intent == null) {
                this.initModel.state = 2;
                TextUtils.sanitize("");
                this.initModel.updateTime = System.currentTimeMillis();
                FbAppLinkInitTask.pendingResult.setValue(this.initModel);
                return;
            }
            // Success timing is reported only once an intent exists, reusing the start and arrival
            // times captured at the top.
            FbAppLinkInitTask.INSTANCE.reportTiming("FB_DEEP_LINK_REQUEST", requestStartMillis, currentTimeMillis, 0);
            String targetUri = String.valueOf(uri2);
            this.initModel.state = 2;
            TextUtils.sanitize(targetUri);
            this.initModel.updateTime = System.currentTimeMillis();
            FbAppLinkInitTask.pendingResult.setValue(this.initModel);
            // The session is published before the event is posted and before the server call
            // starts.
            EventBus.getDefault().post(new FBAppLinkEvent(intent));
            System.currentTimeMillis();
            // A fresh start time for the collect request, so its timing covers only that call and
            // not the FB fetch.
            long startTimeMillis = System.currentTimeMillis();
            JsonObject json = new JsonObject();
            // Channel 0 is used both in this logged event and in the request below.
            json.addProperty("channel", 0);
            json.addProperty("target-uri", String.valueOf(uri2));
            LogManagerHolder.logManager.logEvent("promotion_collect_info", json.toString());
            Map serviceCache = ServiceProvider.serviceCache;
            // retry(2) resubscribes up to two more times on error, giving at most three attempts;
            // only the final outcome reaches DeepLinkCollectSuccess or DeepLinkCollectError.
            ServiceProvider.HttpsServiceHolder.service.sendPromotionCollectTargetUri(ProcessStats.getProcessName(this.context), 0, String.valueOf(uri2), null).retry(2).subscribe(new DeepLinkCollectSuccess(startTimeMillis), new DeepLinkCollectError(startTimeMillis));
            return;
        }
        if (appLinkData != null) {
            Uri uri3 = appLinkData.getTargetUri();
            if (uri3 != null) {
                uri3.toString();
            }
        }
        // Reached when appLinkData is null or has no target URI; the failure is timed with the
        // same start and arrival times.
        FbAppLinkInitTask.INSTANCE.reportTiming("FB_DEEP_LINK_REQUEST", requestStartMillis, currentTimeMillis, -1);
        this.initModel.state = 2;
        TextUtils.sanitize("");
        this.initModel.updateTime = System.currentTimeMillis();
        FbAppLinkInitTask.pendingResult.setValue(this.initModel);
    }
}
