/*
 * Builds a scheme-plus-host base URL for a request from the environment's host lookup for its
 * HostType, and reports that base URL to the environment whenever a response is unsuccessful.
 */
package app.network3;

import app.device.DeviceInfo2;

import okhttp3.Request;
import okhttp3.Response;

import net.fendarel.RouterHost;

import network.url.BaseUrlSelector;

public class ErrorReporter extends BaseUrlSelector {

    public final l80.HostType source;

    public ErrorReporter(l80.HostType source) {
        this.source = source;
    }

    @Override
    public void reportFailedResponse(Response response) {
        // isSuccessful is false for any status outside 200 to 299, so redirects and errors are
        // both reported.
        if (!response.isSuccessful()) {
            DeviceInfo2.getEnvironment().reportFailure(source, this.buildBaseUrl(response.request()));
        }
    }

    @Override
    public String buildBaseUrl(Request request) {
        String requestUrl = request.url().toString();
        RouterHost host = DeviceInfo2.getEnvironment().getHost(source, requestUrl);
        if (host == null) {
            // No known host yields an empty base URL, which is also what a failure report receives
            // in that case.
            return "";
        }

        StringBuilder baseUrlBuilder = new StringBuilder();
        if (request.isHttps()) {
            baseUrlBuilder.append("https");
        } else {
            baseUrlBuilder.append("http");
        }

        baseUrlBuilder.append("://").append(host.host);
        request.url().toString();
        return baseUrlBuilder.toString();
    }

}
