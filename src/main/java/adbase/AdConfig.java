package adbase;

import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

/**
 * Base of the ad configs: holds the listener that hears how a load ends.
 */
public class AdConfig<T> {
    private final AdLoadListener<T> mAdLoadListener;

    public AdConfig(AdLoadListener<T> adLoadListener) {
        mAdLoadListener = adLoadListener;
    }

    public AdLoadListener<T> getAdLoadListener() {
        return mAdLoadListener;
    }
}
