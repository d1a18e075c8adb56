package country;

import com.velbeno.gifshow.init.module.RefreshCountryIsoInitModule;

/**
 * The country module's refresh, posted as a UI task: kind 5 fetches the country ISO and stores it.
 */
public final class CountryIsoTask implements Runnable {
    public final Object mTarget;
    public final int mKind;

    public CountryIsoTask(Object target, int kind) {
        mTarget = target;
        mKind = kind;
    }

    @Override
    public void run() {
        if (mKind == 5) {
            RefreshCountryIsoInitModule.saveCountryIso((RefreshCountryIsoInitModule) mTarget);
        }
    }
}
