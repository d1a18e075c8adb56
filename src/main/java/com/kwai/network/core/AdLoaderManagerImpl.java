/*
 * Hands out interstitial and reward ad loaders. Each builder looks up its loader service and the
 * feature switch service from ServiceManager. If either service is missing, it returns a
 * FailingAdLoader with FEATURE_INIT_ERROR; if the feature's switch is off, it returns one with
 * FEATURE_DISABLE; only otherwise does it delegate to the service's createKwaiAdLoaderInstance.
 * Both failure paths return a loader object rather than null.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdRequest;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;

public class AdLoaderManagerImpl implements KwaiAdLoaderManager {
    /**
     * Asks the switch service whether key is enabled, passing true as the second argument, and
     * logs the key name with the answer at debug level before returning it.
     */
    public final boolean checkFeatureSwitch(FeatureSwitch serviceManager, FeatureKey key) {
        boolean enabled = serviceManager.isEnabled(key, true);
        AdLogger.debug("KwaiAdLoaderManagerImpl", "Service：" + key.getKey() + " :" + enabled);
        return enabled;
    }


    @Override
    public cn.AdLoader<KwaiInterstitialAdRequest> buildInterstitialAdLoader(KwaiInterstitialAdConfig adConfig) {
        AdLoaderApi.LoaderService interstitialAdService = ServiceManager.get(InterstitialApi.Service.class);
        FeatureSwitch switchService = ServiceManager.get(FeatureSwitch.class);
        // Both services are needed: the switch decides availability and the loader service builds
        // the loader. A missing one is treated as the SDK not being initialized.
        if (interstitialAdService == null || switchService == null) {
            AdLogger.info("Interstitial", "Please initialize SDK.");
            AdLogger.debug("KwaiAdLoaderManagerImpl", "interstitialAdService:" + interstitialAdService + "switchService:" + switchService);
            return new FailingAdLoader<>(adConfig, aderror.AdError.FEATURE_INIT_ERROR);
        } else if (checkFeatureSwitch(switchService, SdkSwitchKey.SWITCH_ENABLE_FEATURE_INTERSTITIAL)) {
            AdLogger.info("Interstitial", "get interstitial loader.");
            return interstitialAdService.createKwaiAdLoaderInstance(adConfig);
        } else {
            AdLogger.info("Interstitial", "interstitial not available.");
            return new FailingAdLoader<>(adConfig, aderror.AdError.FEATURE_DISABLE);
        }
    }


    @Override
    public cn.AdLoader<KwaiRewardAdRequest> buildRewardAdLoader(KwaiRewardAdConfig adConfig) {
        AdLoaderApi.LoaderService rewardAdService = ServiceManager.get(RewardApi.Service.class);
        FeatureSwitch switchService = ServiceManager.get(FeatureSwitch.class);
        // Same three-way choice as the interstitial builder, keyed on the reward switch.
        if (rewardAdService == null || switchService == null) {
            AdLogger.info("Reward", "Please initialize SDK.");
            AdLogger.debug("KwaiAdLoaderManagerImpl", "rewardAdService:" + rewardAdService + "switchService:" + switchService);
            return new FailingAdLoader<>(adConfig, aderror.AdError.FEATURE_INIT_ERROR);
        } else if (checkFeatureSwitch(switchService, SdkSwitchKey.SWITCH_ENABLE_FEATURE_REWARD)) {
            AdLogger.info("Reward", "get reward loader.");
            return rewardAdService.createKwaiAdLoaderInstance(adConfig);
        } else {
            AdLogger.info("Reward", "reward not available.");
            return new FailingAdLoader<>(adConfig, aderror.AdError.FEATURE_DISABLE);
        }
    }
}
