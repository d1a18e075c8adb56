package com.velbeno.gifshow.activity;

import android.content.Intent;
import android.os.Bundle;

import app.webview.PageLogHelper;

import content.ContentPackage;

/**
 * Base of the app's pages: the page info that logging reads (url, previous url, page path), the
 * immersive hook run once the window exists, and the hook run when the last page finishes.
 */
public abstract class GifshowActivity extends KwaiActivity {
    /** Url of the page resumed last, in any activity. */
    private static String sCurrentUrl;
    private String mPreUrl;
    protected final PageLogHelper mKwaiPageLogger = new PageLogHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersive();
    }

    /**
     * The logger of the page this activity shows; hosts of tabs reset it when the tab changes.
     */
    public PageLogHelper getKwaiPageLogger() {
        return mKwaiPageLogger;
    }

    /** The page's deferred start: the immersive hook, run once the window exists. */
    public static void handleDeferred(GifshowActivity activity) {
        activity.immersive();
    }

    /**
     * Pages that draw under the status bar set it up here.
     */
    public void immersive() {
    }

    /**
     * Runs after finish() when this was the last page of the app.
     */
    public void onFinishedAsTheLastActivity() {
    }

    @Override
    public void finish() {
        boolean last = isLastActivity();
        onFinishActivity();
        super.finish();
        if (last) {
            onFinishedAsTheLastActivity();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        onStartActivity();
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onResume() {
        super.onResume();
        String url = getUrl();
        if (sCurrentUrl != null && !sCurrentUrl.equals(url)) {
            mPreUrl = sCurrentUrl;
        }
        sCurrentUrl = url;
        onPageEnter();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPageLeave();
    }

    @Override
    public String getPreUrl() {
        return mPreUrl;
    }

    @Override
    public ContentPackage getContentPackage() {
        return null;
    }

    @Override
    public int getPageId() {
        return getPage();
    }

    @Override
    public String getPagePath() {
        return getPage2();
    }

    @Override
    public int getPage() {
        return 0;
    }

    @Override
    public int getCategory() {
        return 0;
    }

    @Override
    public String getPage2() {
        return "";
    }

    @Override
    public String getSubPages() {
        return "";
    }

    @Override
    public String getIdentity() {
        return String.valueOf(System.identityHashCode(this));
    }

    @Override
    public String getPageParams() {
        return "";
    }

    @Override
    public void onPageEnter() {
    }

    @Override
    public void onPageLeave() {
    }

    @Override
    public void onPageLoaded(int status) {
    }
}
