package network;

import java.util.Map;

import okhttp3.Request;

/**
 * Signs a request with the common parameters of the app's network config.
 */
public final class ParamsSigner {
    private final app.network2.NetworkConfig mConfig;

    public ParamsSigner(app.network2.NetworkConfig config) {
        mConfig = config;
    }

    /** Writes the signature entries into urlParams and bodyParams. */
    public void sign(Request request, Map<String, String> urlParams, Map<String, String> bodyParams) {
        mConfig.getHeaderProvider().computeSignature(request, urlParams, bodyParams);
    }
}
