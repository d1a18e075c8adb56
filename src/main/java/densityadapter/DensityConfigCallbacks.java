package densityadapter;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

/**
 * Keeps the adapted density when the configuration changes: a new font scale is taken over, then
 * the target density is put back on the app's resources.
 */
public final class DensityConfigCallbacks implements ComponentCallbacks {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null && newConfig.fontScale > 0F) {
            DensityAdapter.scaledDensity = DensityAdapter.density * newConfig.fontScale;
        }
        DensityAdapter.apply();
    }

    @Override
    public void onLowMemory() {
    }
}
