package com.kwai.network.core;

/**
 * What the init chain's steps share: the SDK's config holder.
 */
public final class InitParams {
    public final AdConfigHolder configHolder;

    public InitParams(AdConfigHolder configHolder) {
        this.configHolder = configHolder;
    }
}
