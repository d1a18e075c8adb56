/*
 * Factory that supplies default image components: a loader, a config built from a context, a
 * decoder, and a downloader built from the reward ad info given at construction.
 */
package com.kwai.network.core;

import android.content.Context;

import app.connection.Intrinsics;

public final class ComponentFactory3 implements ComponentFactoryBase {
    /**
     * Handed to each downloader this factory creates.
     */
    public final RewardAdInfo dependencies;

    public ComponentFactory3(RewardAdInfo rewardAdInfo) {
        super();
        this.dependencies = rewardAdInfo;
    }

    @Override
    public ImageLoader2 createImageLoader() {
        return new DefaultImageLoader();
    }

    @Override
    public ImageConfig createConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new DefaultImageConfig(context);
    }

    @Override
    public Downloader createDownloader() {
        return new DefaultDownloader(this.dependencies);
    }

    @Override
    public Decoder createDecoder() {
        return new DefaultDecoder();
    }
}
