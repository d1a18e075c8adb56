/*
 * Reports failed HTTP responses to the device environment. Each report is tagged with the host
 * type given at construction and a base URL of scheme plus host, derived from the request.
 */
package app.network3;

import app.device.DeviceInfo2;

import okhttp3.Request;
import okhttp3.Response;

import net.fendarel.RouterHost;

import network.url.BaseUrlSelector;

public class ErrorReporter extends BaseUrlSelector {

    public final hosts.HostType source;

    public ErrorReporter(hosts.HostType source) {
        this.source = source;
    }

    @Override
    public void n(Response response) {
        if (!response.isSuccessful()) {
            DeviceInfo2.getEnvironment().reportFailure(source, this.i(response.request()));
        }
    }

    @Override
    public String i(Request request) {
        String requestUrl = request.url().toString();
        RouterHost host = DeviceInfo2.getEnvironment().getHost(source, requestUrl);
        // With no router host matching this source and URL, the base URL is empty, but the failure
        // is still reported.
        if (host == null) {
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
