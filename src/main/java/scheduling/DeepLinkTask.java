/*
 * Task object with two uses that share three generic slots and a long. When built from an
 * EventStore, execute records a failure for a batch of events and pushes the context's next call
 * time forward by the stored amount. When built from a SharePlatform, onResult handles a deep-link
 * lookup result. It reports the request outcome, finishes or begins the network session and
 * publishes it through the shared observable value. On success it also stores the campaign id,
 * logs the link and sends it to the promotion API with retries.
 */
package scheduling;

import android.content.Context;
import android.net.Uri;

import sync.TaskQueue;

import channel.CollectErrorConsumer;
import channel.CollectSuccessConsumer;

import app.observable.ObservableValue;

import app.util7.PreferencesHolder;
import app.util7.ServiceProvider;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.init.model.NetworkSession;
import com.velbeno.gifshow.init.tasks.SharePlatform;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.ProcessStats;

import java.util.Objects;

import media.MediaPeriodInfo;

import time.Clock;

/**
 * 深链接任务
 */
public final class DeepLinkTask implements TaskQueue.Task2, SharePlatform.Callback {
    public final Object owner;
    public final Object data;
    public final Object extra;
    public final long startTime;

    /**
     * In this form startTime holds a delay in clock units, which execute adds to the clock's
     * current time.
     */
    public DeepLinkTask(EventStore store, Iterable events, MediaPeriodInfo context, long next) {
        this.owner = store;
        this.data = events;
        this.extra = context;
        this.startTime = next;
    }

    public DeepLinkTask(final SharePlatform sharePlatform, final long startTime, final NetworkSession networkSession, Context context) {
        this.owner = sharePlatform;
        this.startTime = startTime;
        this.data = networkSession;
        this.extra = context;
    }

    @Override
    public Object execute() {
        EventStore store = (EventStore) this.owner;
        Iterable events = (Iterable) this.data;
        MediaPeriodInfo context = (MediaPeriodInfo) this.extra;
        long next = this.startTime;
        store.database.recordFailure(events);
        Clock clock = store.clock;
        // Example: clock at 1000 and startTime 500 set the next call time to 1500.
        store.database.setNextCallTime(context, clock.getTime() + next);
        return null;
    }

    @Override
    public void onResult(SharePlatform.Result.Info info) {
        SharePlatform sharePlatform = (SharePlatform) this.owner;
        long a = this.startTime;
        final NetworkSession onlineSession = (NetworkSession) data;
        final Context context = (Context) extra;
        ObservableValue<NetworkSession> observableValue = SharePlatform.sessionValue;
        Objects.requireNonNull(sharePlatform);

        long sysEnd = System.currentTimeMillis();
        // A null result counts as a failed request (code -1); the session is finished and
        // republished without a link.
        if (info == null) {
            sharePlatform.reportRequest("GOOGLE_DEEP_LINK_REQUEST", a, sysEnd, -1);
            onlineSession.finish();
            ObservableValue<NetworkSession> observableValue2 = SharePlatform.sessionValue;
            // The value is set before onNext, so anything reading value during onNext already sees
            // the new session.
            observableValue2.value = onlineSession;
            observableValue2.subject.onNext(onlineSession);
        } else {
            // Only the campaign name is URL-encoded; the id, network type and ad group id are
            // inserted as they are.
            final String deepLinkUri = String.format("%s://home/select?CampaignName=%s&CampaignId=%s&NetworkType=%s&AdGroupId=%s", "exampleapp", Uri.encode(info.campaignName), info.campaignId, info.networkType, info.adGroupId);

            PreferencesHolder.putString("campaignId", info.campaignId);

            LogManager2 logger = LogManagerHolder.logManager;
            logger.setUserParam("GOOGLE_DEEP_LINK_REQUEST_RESPONSE", "RESPONSE-SUCCESS : " + deepLinkUri);
            // Timing runs from the start given to the constructor to the end captured before the
            // branch; code 0 marks success.
            sharePlatform.reportRequest("GOOGLE_DEEP_LINK_REQUEST", a, sysEnd, 0);


            // Fresh start time that both consumers receive for timing the promotion upload.
            long sysBegin = System.currentTimeMillis();
            onlineSession.begin(deepLinkUri);
            ObservableValue<NetworkSession> observableValue2 = SharePlatform.sessionValue;
            observableValue2.value = onlineSession;
            observableValue2.subject.onNext(onlineSession);

            JsonObject params = new JsonObject();
            params.addProperty("channel", 1);
            params.addProperty("target-uri", deepLinkUri);
            logger.setUserParam("promotion_collect_info", params.toString());

            // retry(2) resubscribes up to two more times on error, so there are at most three send
            // attempts before the error consumer runs.
            ServiceProvider.Holder.apiService
                    .sendPromotionCollectTargetUri(ProcessStats.getProcessName(context), 1, deepLinkUri, null)
                    .retry(2L)
                    .subscribe(new CollectSuccessConsumer(sharePlatform, sysBegin),
                            new CollectErrorConsumer(sharePlatform, sysBegin));
        }
    }
}
