package com.kwai.network.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the ad server: its URL and the params sent as its JSON body.
 */
public abstract class ApiRequest implements ReportService.Request {
    public String url;
    public final Map<String, Object> params = new LinkedHashMap<>();

    @Override
    public String getUrl() {
        return url;
    }
}
