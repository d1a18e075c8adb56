/*
 * Factory for ad layer views; createView returns null for any LayerScale.
 */
package ad.sdk;

import android.view.View;

import com.kwai.network.core.LayerScale;

public final class AdViewFactory {

    public static View createView(LayerScale params) {
        return null;
    }
}
