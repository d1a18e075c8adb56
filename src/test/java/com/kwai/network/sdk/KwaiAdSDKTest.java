package com.kwai.network.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.core.FeatureSwitch;
import com.kwai.network.core.GameConfigManager;
import com.kwai.network.core.RewardApi;
import com.kwai.network.core.SdkSwitchKey;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.core.KwaiCustomController;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import adbase.AdConfig;
import aderror.AdError;
import cn.AdLoader;

/** A reward load goes through the SDK's loader manager: init error, switched off, the service's loader, or after the SDK's init no fill. */
@RunWith(RobolectricTestRunner.class)
public class KwaiAdSDKTest {
    private final List<AdError> mFailures = new ArrayList<>();

    private final AdLoadListener<KwaiRewardAd> mListener = new AdLoadListener<KwaiRewardAd>() {
        @Override
        public void onAdLoadStart(String sceneId) {
        }

        @Override
        public void onAdLoadSuccess(String sceneId, KwaiRewardAd ad) {
        }

        @Override
        public void onAdLoadFailed(String sceneId, AdError adError) {
            mFailures.add(adError);
        }
    };

    private final AdLoader<KwaiRewardAdRequest> mServiceLoader = new AdLoader<KwaiRewardAdRequest>() {
        @Override
        public void loadAd(KwaiRewardAdRequest request) {
        }

        @Override
        public void release() {
        }
    };

    private final boolean[] mRewardOn = {false};

    @Test
    public void rewardLoaderFollowsInitAndSwitch() throws InterruptedException {
        KwaiRewardAdConfig config = new KwaiRewardAdConfig.Builder(mListener).build();
        // Before the SDK's init registered its services (none is, even after another test's init), a load fails at once.
        ServiceManager.register(RewardApi.Service.class, new com.kuaishou.commercial.utility.ioc.core.Factory() {
            @Override
            public Object newInstance() {
                return null;
            }
        });
        KwaiAdSDK.getKwaiAdLoaderManager().buildRewardAdLoader(config).loadAd(new KwaiRewardAdRequest("scene"));
        assertEquals(1, mFailures.size());
        assertSame(AdError.FEATURE_INIT_ERROR, mFailures.get(0));

        ServiceManager.register(RewardApi.Service.class, new RewardApi.Service() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> AdLoader<T> createKwaiAdLoaderInstance(AdConfig<?> adConfig) {
                return (AdLoader<T>) mServiceLoader;
            }
        });
        ServiceManager.register(FeatureSwitch.class, (FeatureSwitch) (key, defaultValue) ->
                key == SdkSwitchKey.SWITCH_ENABLE_FEATURE_REWARD ? mRewardOn[0] : defaultValue);
        KwaiAdSDK.getKwaiAdLoaderManager().buildRewardAdLoader(config).loadAd(new KwaiRewardAdRequest("scene"));
        assertSame(AdError.FEATURE_DISABLE, mFailures.get(1));

        mRewardOn[0] = true;
        assertSame(mServiceLoader, KwaiAdSDK.getKwaiAdLoaderManager().buildRewardAdLoader(config));

        // The SDK's init puts in the ad network's services: it reports success, and a load is answered no fill.
        final int[] inits = {0};
        KwaiAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("app").setInitCallback(new KwaiInitCallback() {
            @Override
            public void onSuccess() {
                inits[0]++;
            }

            @Override
            public void onFail(int code, String msg) {
                inits[0] = -1;
            }
        }).setKwaiCustomController(new KwaiCustomController() {
            @Override
            public boolean canUsePhoneState() {
                return false;
            }
        }).build());
        assertEquals(1, inits[0]);
        // It also puts in the event sink that the SDK's loggers send through.
        assertTrue(ServiceManager.get(com.kwai.network.core.EventSink.class) instanceof com.kwai.network.core.CustomEventLogger);
        // and the executor provider: work handed to the SDK's async helper runs on its pool.
        CountDownLatch ran = new CountDownLatch(1);
        GameConfigManager.executeAsync(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The SDK's helpers read the host's controller from the init's config.
        assertTrue(GameConfigManager.cannotUsePhoneState());
        KwaiAdSDK.getKwaiAdLoaderManager().buildRewardAdLoader(config).loadAd(new KwaiRewardAdRequest("scene"));
        assertSame(AdError.NO_FILL, mFailures.get(2));
    }
}
