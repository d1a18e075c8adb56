/*
 * Holds one page's launch settings in public fields, filled from a Builder and read back through
 * getters. The constructor copies the url, identity, data, headers, bar settings and the error,
 * progress and loading flags. Back behaviour and the loading look and timeout stay at their field
 * defaults (null strings, zero numbers) until they are assigned directly. Only
 * setStatusBarColorType and setPhysicalBackBehavior also record a source code in mSources.
 */
package com.kwai.yoda.model;

import java.util.HashMap;
import java.util.Map;

/**
 * How a web page is opened: its url and headers, the bars around it (positions "fixed",
 * "none" ...), their colours, and the loading view shown until it is ready. Built by
 * {@link Builder}, or read from a page's "launchOptions" JSON; it travels in intents and fragment
 * arguments. Values a page sets later record where they came from (the source code passed along).
 */
public class LaunchModel extends LaunchModelInternal {
    public String name;
    public String bizId;
    public Map<String, Object> data;

    /** Replaces the data handed to the page (e.g. {"js": ...}); null clears it. */
    public void setDataParams(Map<String, ?> params) {
        // Copying into a new HashMap keeps later changes to params out of this model and widens
        // the value type to Object.
        data = params == null ? null : new HashMap<String, Object>(params);
    }
    public Map<String, String> headers;
    public String title;
    public String titleColor;
    public String topBarBgColor;
    public String webViewBgColor;
    public String topBarPosition;
    public String topBarStyle;
    public String statusBarPosition;
    public String statusBarColorType;
    public String physicalBackBehavior;
    /**
     * Boxed, so unlike enableProgress it can hold null as well as true or false.
     */
    public Boolean enableErrorPage;
    public boolean enableProgress;
    /**
     * Loading is on by default here and in Builder, so a page starts without a loading view only
     * after setEnableLoading(false).
     */
    public boolean enableLoading = true;
    public String loadingType;
    public String defaultLoadingColor;
    public String loadingText;
    public String loadingTextColor;
    public String loadingBgColor;
    public float loadingOffsetTop;
    public float loadingWidth;
    public float loadingHeight;
    public long loadingTimeout;
    /** Which value came from where (field name -> source code). */
    public final HashMap<String, Integer> mSources = new HashMap<>();

    public LaunchModel(Builder builder) {
        url = builder.url;
        name = builder.name;
        bizId = builder.bizId;
        // data and headers are assigned rather than copied, so the model and the builder share the
        // same maps.
        data = builder.data;
        headers = builder.headers;
        title = builder.title;
        titleColor = builder.titleColor;
        topBarBgColor = builder.topBarBgColor;
        webViewBgColor = builder.webViewBgColor;
        topBarPosition = builder.topBarPosition;
        topBarStyle = builder.topBarStyle;
        statusBarPosition = builder.statusBarPosition;
        statusBarColorType = builder.statusBarColorType;
        enableErrorPage = builder.enableErrorPage;
        enableProgress = builder.enableProgress;
        enableLoading = builder.enableLoading;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getWebViewBgColor() {
        return webViewBgColor;
    }

    public String getStatusBarColorType() {
        return statusBarColorType;
    }

    /**
     * mSources keeps one code per field name, so a second call replaces the recorded source.
     */
    public void setStatusBarColorType(String type, int source) {
        statusBarColorType = type;
        mSources.put("statusBarColorType", source);
    }

    public void setPhysicalBackBehavior(String behavior, int source) {
        physicalBackBehavior = behavior;
        mSources.put("physicalBackBehavior", source);
    }

    public boolean isEnableLoading() {
        return enableLoading;
    }

    public String getLoadingType() {
        return loadingType;
    }

    public String getDefaultLoadingColor() {
        return defaultLoadingColor;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public String getLoadingTextColor() {
        return loadingTextColor;
    }

    public String getLoadingBgColor() {
        return loadingBgColor;
    }

    public float getLoadingOffsetTop() {
        return loadingOffsetTop;
    }

    public float getLoadingWidth() {
        return loadingWidth;
    }

    public float getLoadingHeight() {
        return loadingHeight;
    }

    public long getLoadingTimeout() {
        return loadingTimeout;
    }

    /** Collects the launch settings of one page. */
    public static class Builder {
        /**
         * Final and set only by the constructor, so each builder is tied to one url.
         */
        public final String url;
        public String name;
        public String bizId;
        public Map<String, Object> data;
        public Map<String, String> headers;
        public String title;
        public String titleColor;
        public String topBarBgColor;
        public String webViewBgColor;
        public String statusBarColorType;
        public Boolean enableErrorPage;
        public String topBarPosition;
        public String topBarStyle;
        public String statusBarPosition;
        public boolean enableProgress;
        /**
         * Defaults to true to match the model's own default.
         */
        public boolean enableLoading = true;

        public Builder(String url) {
            this.url = url;
        }

        /**
         * Each setter returns this so calls chain, as in new
         * Builder(url).setEnableLoading(false).setTopBarPosition("none"); fields without a setter
         * are assigned directly.
         */
        public Builder setEnableProgress(boolean enable) {
            enableProgress = enable;
            return this;
        }

        public Builder setEnableLoading(boolean enable) {
            enableLoading = enable;
            return this;
        }

        public Builder setTopBarPosition(String position) {
            topBarPosition = position;
            return this;
        }

        public Builder setTopBarStyle(String style) {
            topBarStyle = style;
            return this;
        }

        public Builder setStatusBarPosition(String position) {
            statusBarPosition = position;
            return this;
        }
    }
}
