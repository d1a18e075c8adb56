package com.kwai.yoda.controller;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;

/**
 * Holds the page of a web fragment: the fragment's web view and the launch settings it was given.
 */
public class YodaWebViewController {
    public final YodaBaseWebView mWebView;
    public final LaunchModel mLaunchModel;

    public YodaWebViewController(YodaBaseWebView webView, LaunchModel launchModel) {
        mWebView = webView;
        mLaunchModel = launchModel;
        webView.setLaunchModel(launchModel);
    }
}
