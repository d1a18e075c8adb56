package app.webview.report;

import sampling.SampleConfig;

/**
 * What a web view session reports about its page: url, type, name, kernel versions, sampling and
 * the last load error.
 */
public final class SessionPageInfo {

    public String host;
    /** The kind of host the page runs in ("fragment", "activity") and its class name. */
    public String shellType;
    public String shellName;
    private String mUrl;
    private String mPageType;
    private String mPageName;
    private String mWebViewType;
    private Float mRate;
    private String mCoreVersionName;
    private String mVersionName;
    private Boolean mIsShowing;
    private Integer mErrorType;
    private final SampleConfig mSampleConfig = new SampleConfig();

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setPageType(String pageType) {
        mPageType = pageType;
    }

    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    public String getWebViewType() {
        return mWebViewType;
    }

    public void setRate(Float rate) {
        mRate = rate;
    }

    public Float getRate() {
        return mRate;
    }

    public SampleConfig getSampleConfig() {
        return mSampleConfig;
    }

    public void setCoreVersionName(String coreVersionName) {
        mCoreVersionName = coreVersionName;
    }

    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }

    public void setIsShowing(Boolean isShowing) {
        mIsShowing = isShowing;
    }

    public void setErrorType(Integer errorType) {
        mErrorType = errorType;
    }
}
