/*
 * Factory that builds ad sources: it stores the SDK handle and context once, then passes them, a
 * fixed 0 and the caller's track id to AdSourceLoader each time a source is requested.
 */
package ad.sdk;

import android.content.Context;

import com.kwai.network.core.AdSource;
import com.kwai.network.core.AdSourceFactory;
import com.kwai.network.core.AdSourceLoader;
import com.kwai.network.sdk.core.IKwaiAdSDK;

public final class AdSdkProvider implements AdSourceFactory {

    public final IKwaiAdSDK sdk;

    public final Context context;

    public AdSdkProvider(IKwaiAdSDK sdk, Context context, int requestType) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public final AdSource createSource(int trackId) {
        // Only trackId changes from call to call; the SDK, context and the 0 argument are the same
        // for every source this provider creates.
        AdSource source = AdSourceLoader.load(sdk, context,
                0,
                trackId);

        return source;
    }
}
