package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity;
import com.kwai.network.framework.adCommon.model.AdTrackInfo;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNPackInfo;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdRequest;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;
import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;
import com.kwai.network.standin.AdNetworkStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import aderror.AdError;
import cn.AdLoader;

/** Reward and interstitial loads after the SDK's init: the ad server's answer reaches the load and show listeners. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    private final List<String> mEvents = new ArrayList<>();
    private AdNetworkStandIn mServer;

    private <T> AdLoadListener<T> loadListener(List<T> loaded) {
        return new AdLoadListener<T>() {
            @Override
            public void onAdLoadStart(String sceneId) {
                mEvents.add("start");
            }

            @Override
            public void onAdLoadSuccess(String sceneId, T ad) {
                loaded.add(ad);
            }

            @Override
            public void onAdLoadFailed(String sceneId, AdError adError) {
                mEvents.add("failed " + adError.getCode());
            }
        };
    }

    private final IKwaiRewardAdListener mShowListener = new IKwaiRewardAdListener() {
        @Override
        public void onRewardEarned() {
            mEvents.add("reward");
        }

        @Override
        public void onAdShowFailed(AdError adError) {
        }

        @Override
        public void onAdShow() {
            mEvents.add("show");
        }

        @Override
        public void onAdPlayComplete() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdClose() {
            mEvents.add("close");
        }
    };

    @Before
    public void setUp() {
        KwaiAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("app").build());
        mServer = (AdNetworkStandIn) ServiceManager.get(ReportService.class);
        // The crash collector's launch report, sent at the init's end.
        mServer.sent.clear();
        // The SDK's events go out in tens to the same server: none from earlier tests are left to do so here.
        ApmReportManager.cache.clear();
    }

    private static KNAdInfo ad(String payloadId) {
        KNAdInfo info = new KNAdInfo();
        info.creativeId = 7L;
        info.price = "1.5";
        byte[] id = payloadId.getBytes(StandardCharsets.UTF_8);
        byte[] message = new byte[id.length + 2];
        message[0] = 10;
        message[1] = (byte) id.length;
        System.arraycopy(id, 0, message, 2, id.length);
        info.knPackInfo = new KNPackInfo();
        info.knPackInfo.riaidBase64Str = Base64.getEncoder().encodeToString(message);
        AdTrackInfo win = new AdTrackInfo();
        win.actionType = 1301;
        AdTrackInfo.AdTrackUrl url = new AdTrackInfo.AdTrackUrl();
        url.url = "http://127.0.0.1/win";
        win.adTrackUrl = Collections.singletonList(url);
        info.adTrackInfo = Collections.singletonList(win);
        return info;
    }

    private static void showOn(java.util.function.Consumer<Activity> show) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        show.accept(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        ActivityController<AllianceEmptyShellActivity> page = Robolectric.buildActivity(AllianceEmptyShellActivity.class, started).setup();
        ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
        page.pause().stop().destroy();
    }

    @Test
    public void rewardAdLoadsShowsAndReportsItsBid() throws Exception {
        mServer.putAd("slot", ad("alliance_reward_1"));
        EventRecorder recorder = EventRecorder.install();
        List<KwaiRewardAd> loaded = new ArrayList<>();
        KwaiRewardAdConfig config = new KwaiRewardAdConfig.Builder(loadListener(loaded)).withKwaiRewardAdListener(mShowListener).build();
        AdLoader<KwaiRewardAdRequest> loader = KwaiAdSDK.getKwaiAdLoaderManager().buildRewardAdLoader(config);
        KwaiRewardAdRequest adRequest = new KwaiRewardAdRequest("slot");
        adRequest.extParams.put("knMediationType", "3");
        loader.loadAd(adRequest);

        assertEquals(1, loaded.size());
        KwaiRewardAd rewardAd = loaded.get(0);
        assertTrue(rewardAd.isReady());
        assertEquals("1.5", rewardAd.getPrice());
        ApiRequest request = (ApiRequest) mServer.sent.get(0);
        assertEquals(ApiUrls.sdkAdUrl, request.getUrl());
        assertEquals("KN_REWARD_VIDEO", request.params.get("adType"));
        // The SDK's request info: the app, the slot and the mediation the request names.
        assertEquals("app", ((org.json.JSONObject) request.params.get("app")).getString("appId"));
        assertEquals("slot", ((org.json.JSONArray) request.params.get("imp")).getJSONObject(0).getString("tagId"));
        assertEquals(3, ((org.json.JSONObject) request.params.get("knExtInfo")).getInt("mediationType"));

        rewardAd.getBidController().sendBidWin();
        assertEquals("http://127.0.0.1/win", mServer.sent.get(1).getUrl());

        showOn(rewardAd::show);
        assertFalse(rewardAd.isReady());
        assertEquals(java.util.Arrays.asList("start", "show", "reward", "close"), mEvents);
        // The SDK's tracker, started by its init, sends its events to the sink in the order they happened.
        assertEquals(java.util.Arrays.asList("alliance_request_start", "alliance_request_finish", "alliance_page_show_start"),
                recorder.eventIds());

        // A loader loads once.
        loader.loadAd(new KwaiRewardAdRequest("slot"));
        assertEquals("failed " + AdError.REQUEST_TIMES_ERROR.getCode(), mEvents.get(4));
    }

    @Test
    public void rewardAdNeedsItsRenderPackToBeReady() {
        mServer.putAd("slot", ad("other_1"));
        List<KwaiRewardAd> loaded = new ArrayList<>();
        KwaiAdSDK.getKwaiAdLoaderManager().buildRewardAdLoader(new KwaiRewardAdConfig.Builder(loadListener(loaded)).build())
                .loadAd(new KwaiRewardAdRequest("slot"));
        assertFalse(loaded.get(0).isReady());
    }

    @Test
    public void failedRequestsReachTheFailurePath() {
        List<KwaiRewardAd> loaded = new ArrayList<>();
        mServer.failSlot("down", 503, "unavailable");
        KwaiAdSDK.getKwaiAdLoaderManager().buildRewardAdLoader(new KwaiRewardAdConfig.Builder(loadListener(loaded)).build())
                .loadAd(new KwaiRewardAdRequest("down"));
        KwaiRewardAdRequest badFloor = new KwaiRewardAdRequest("slot");
        badFloor.extParams.put("bidfloor", "abc");
        KwaiAdSDK.getKwaiAdLoaderManager().buildRewardAdLoader(new KwaiRewardAdConfig.Builder(loadListener(loaded)).build())
                .loadAd(badFloor);
        List<KwaiInterstitialAd> interstitials = new ArrayList<>();
        KwaiAdSDK.getKwaiAdLoaderManager().buildInterstitialAdLoader(new KwaiInterstitialAdConfig.Builder(loadListener(interstitials)).build())
                .loadAd(new KwaiInterstitialAdRequest("empty"));

        assertTrue(loaded.isEmpty());
        assertTrue(interstitials.isEmpty());
        assertEquals(java.util.Arrays.asList("start", "failed 503", "start", "failed " + AdError.BID_FLOOR_ERROR.getCode(),
                "start", "failed " + AdError.NO_FILL.getCode()), mEvents);
        // The bad floor never reaches the server.
        assertEquals(2, mServer.sent.size());
    }

    @Test
    public void interstitialLoadsShowsAndReportsItsBid() throws Exception {
        mServer.putAd("inter", ad("alliance_interstitial_1"));
        List<KwaiInterstitialAd> loaded = new ArrayList<>();
        KwaiInterstitialAdConfig config = new KwaiInterstitialAdConfig.Builder(loadListener(loaded))
                .withKwaiInterstitialAdListener(new IKwaiInterstitialAdListener() {
                    @Override
                    public void onAdShowFailed(AdError adError) {
                    }

                    @Override
                    public void onAdShow() {
                        mEvents.add("show");
                    }

                    @Override
                    public void onAdPlayComplete() {
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onAdClose() {
                        mEvents.add("close");
                    }
                }).build();
        KwaiAdSDK.getKwaiAdLoaderManager().buildInterstitialAdLoader(config).loadAd(new KwaiInterstitialAdRequest("inter"));
        assertEquals(1, loaded.size());
        assertEquals("KN_INTERSTITIAL", ((ApiRequest) mServer.sent.get(0)).params.get("adType"));
        KwaiInterstitialAd ad = loaded.get(0);
        ad.getBidController().sendBidWin();
        assertEquals("http://127.0.0.1/win", mServer.sent.get(1).getUrl());
        showOn(ad::show);
        assertEquals(java.util.Arrays.asList("start", "show", "close"), mEvents);
    }
}
