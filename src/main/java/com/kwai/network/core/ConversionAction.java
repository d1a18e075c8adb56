package com.kwai.network.core;

/**
 * A click on the ad: the landing page URL and the app deep link to open.
 */
public class ConversionAction {
    public String url;
    public String deeplink;
}
