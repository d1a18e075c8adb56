/*
 * Holds the endpoint addresses for ad requests, configuration, event logging, performance logging
 * and error logging as static string constants. All five are assigned once, in the static
 * initializer, when the class is first loaded.
 */
package com.kwai.network.core;

public final class ApiUrls {
    /**
     * The constants are static, so callers such as CommonParamsBuilder read them through the class
     * and not through this instance.
     */
    public static final ApiUrls INSTANCE = new ApiUrls();
    public static final String sdkAdUrl;
    
    public static final String configUrl;
    
    public static final String eventLogUrl;
    
    public static final String apmLogUrl;
    
    public static final String errorLogUrl;

    static {
        UrlSource source = UrlSource.DEFAULT;
        sdkAdUrl = "https://api.adserver.example//rest/n/adintl/AdNetwork/sdk/getSdkAd";
        configUrl = "https://api.adserver.example//rest/n/adintl/AdNetwork/sdk/config";
        eventLogUrl = "https://api.adserver.example//rest/n/adintl/track/eventLog";
        apmLogUrl = "https://api.adserver.example//rest/n/adintl/track/apmLog";
        errorLogUrl = "https://api.adserver.example//rest/n/adintl/track/errorLog";
    }
}
