package com.kwai.network.core;

/**
 * An ad loader that always reports a load failure with the given error.
 *
 * @param <T> the type of load request.
 */
public class FailingAdLoader<T extends adbase.AdRequest, R> implements cn.AdLoader<T> {

    public final aderror.AdError adError;
    public final adbase.AdConfig<R> adListener;

    public FailingAdLoader(
            adbase.AdConfig<R> adListener,
            aderror.AdError adError) {
        this.adListener = adListener;
        this.adError = adError;
    }

    @Override
    public void loadAd(T adLoadRequest) {
        // Reports failure with an empty string for the first argument as soon as loading is
        // requested; nothing is ever loaded.
        adListener.getAdLoadListener().onAdLoadFailed("", adError);
    }

    @Override
    public void release() {
    }
}
