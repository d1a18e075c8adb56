package com.kwai.network.core;

public final class RewardCountResolver implements ValueResolver {
    /**
     * The reward info passed in is not kept, and resolve never consults it.
     */
    public RewardCountResolver(RewardAdInfo rewardAdInfo) {
    }

    // every placeholder, "reward_count" included, resolves to an empty string
    @Override
    public String resolve(String dataHolder) {
        app.connection.Intrinsics.checkNotNullParameter(dataHolder, "dataHolder");
        return (dataHolder.hashCode() == 2069931007 && dataHolder.equals("reward_count")) ? "" : "";
    }
}
