// Stand-in for the maker's ad network (its ad server and remote switches, not served here): every ad load is answered "no fill".
package com.kwai.network.standin;

import adbase.AdConfig;
import aderror.AdError;
import cn.AdLoader;

import com.kwai.network.core.FailingAdLoader;
import com.kwai.network.core.FeatureKey;
import com.kwai.network.core.FeatureSwitch;
import com.kwai.network.core.InterstitialApi;
import com.kwai.network.core.RewardApi;

/**
 * The ad kinds' services and the feature switch that the SDK's init registers.
 */
public final class AdNetworkStandIn implements InterstitialApi.Service, RewardApi.Service, FeatureSwitch {

    /** No remote switches are had: each feature keeps its default. */
    @Override
    public boolean isEnabled(FeatureKey key, boolean defaultValue) {
        return defaultValue;
    }

    /** A loader whose every load ends with no fill, as the ad server has no ad to give. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> AdLoader<T> createKwaiAdLoaderInstance(AdConfig<?> adConfig) {
        return (AdLoader<T>) new FailingAdLoader(adConfig, AdError.NO_FILL);
    }
}
