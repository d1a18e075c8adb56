/*
 * Kotlin one-argument callback for a failed reward ad request. It rejects a null error, logs the
 * code and message under the loader's trackId, and reports the load result with the error message.
 * It then passes the error to the configured load listener and returns Unit.
 */
package com.kwai.network.core;

public final class RewardLoadFailureHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final InterstitialAdLoader loader;

    public RewardLoadFailureHandler(InterstitialAdLoader loader) {
        super(1);
        this.loader = loader;
    }

    @Override
    public Object invoke(Object obj) {
        aderror.AdError it = (aderror.AdError) obj;
        app.connection.Intrinsics.checkNotNullParameter(it, "it");
        TrackLogger.instance.logFailure(this.loader.trackId, "reward request failed code = " + it.getCode() + " msg = " + it.getMsg());
        LoadResultReporter.INSTANCE.report(this.loader.trackId, (Long) 0L, false, false, it.getMsg());
        this.loader.adConfig.getAdLoadListener().onAdLoadFailed(this.loader.trackId, it);
        return kotlin.Unit.INSTANCE;
    }
}
