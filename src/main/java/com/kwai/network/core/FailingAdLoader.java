package com.kwai.network.core;

/**
 * An ad loader that always reports a load failure with the given error.
 *
 * @param <T> the type of load request.
 */
public class FailingAdLoader<T extends AdLoading.Request, R> implements AdLoaders.Loader<T> {

    public final AdLoadError.AdError adError;
    public final AdLoading.Config<R> adListener;

    public FailingAdLoader(
            AdLoading.Config<R> adListener,
            AdLoadError.AdError adError) {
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
