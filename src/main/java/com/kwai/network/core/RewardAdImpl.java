/*
 * Presents one RewardAdSession as a reward ad: it reports the price, readiness and bid controller,
 * and opens the reward screen. The shown flag links the calls, so isReady turns false once show
 * has run, and a second show marks the session as loaded. The bid reporter is built from the same
 * session.
 */
package com.kwai.network.core;

import android.app.Activity;

import com.kwai.network.feature.reward.kwai.KwaiRewardFragment;
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;

import org.json.JSONObject;

public final class RewardAdImpl implements KwaiRewardAd {

    /**
     * Built on the first getBidController call and reused after that, so it always wraps the
     * session given to the constructor.
     */
    public final kotlin.Lazy bidController$delegate;

    public final RewardAdSession rewardData;

    public boolean shown;

    private class BidControllerSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        BidControllerSupplier() {
            super(0);
        }

        public RewardBidReporter invoke() {
            return new RewardBidReporter(rewardData);
        }
    }

    public RewardAdImpl(RewardAdSession rewardData) {
        app.connection.Intrinsics.checkNotNullParameter(rewardData, "rewardData");
        this.rewardData = rewardData;
        bidController$delegate = kotlin.LazyKt.lazy(new BidControllerSupplier());
    }

    @Override
    public bidding.BidController getBidController() {
        return (RewardBidReporter) this.bidController$delegate.getValue();
    }

    @Override
    public String getPrice() {
        // A missing price comes back as an empty string, never null.
        String price = this.rewardData.adInfo.price;
        if (price == null) {
            price = "";
        }
        return price;
    }

    @Override
    public boolean isReady() {
        // Ready needs the session's pack info to pass the alliance_reward id prefix check and the
        // ad not to have been shown yet. Every call logs both values under the request key.
        boolean hasReward = GameConfigManager.hasIdPrefix("alliance_reward", (PayloadMessage) this.rewardData.packInfo.getValue());
        TrackLogger.instance.log(this.rewardData.requestKey, "reward riaid = ".concat(String.valueOf(hasReward)).concat(" showed = ").concat(String.valueOf(shown)));
        return hasReward && !shown;
    }

    @Override
    public void show(Activity activity) {
        try {
            app.connection.Intrinsics.checkNotNullParameter(activity, "activity");
            // A repeat call sets loaded on the session before shown is set again.
            if (shown) {
                rewardData.loaded = true;
            }
            shown = true;
            TrackLogger.instance.log(this.rewardData.requestKey, "showRewardAd");
            String trackId = rewardData.requestKey;
            Long creativeId = rewardData.adInfo.creativeId;
            JSONObject json = new JSONObject();
            // Null ids are left out of the event payload rather than written as null.
            if (trackId != null) {
                json.put("track_id", trackId);
            }
            if (creativeId != null) {
                json.put("creative_id", creativeId.longValue());
            }
            AllianceSdk.eventReporter.logCustomEvent("alliance_page_show_start", json);
            // The session is cached before the activity starts, and the extras carry only its
            // hashCode as text, not the session itself.
            TempObjectCache.putCached(this.rewardData);
            AllianceEmptyShellActivity.Companion.start(activity, KwaiRewardFragment.class, kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("key_reward_data", String.valueOf(this.rewardData.hashCode()))));
        } catch (Throwable thrown) {
            // JSONObject.put can throw the checked JSONException. It and any other error propagate
            // as they are, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
