/*
 * Base activity for screens that host a Yoda web container. Subclasses supply the layout and, in
 * onCreateYoda, install a YodaController through setYodaController; the base then forwards
 * lifecycle calls, back presses and activity results to that controller. onCreate stamps the
 * intent with start times and a new WebViewSession id before the container is built, and on one
 * Android release it patches the activity info around super.onCreate to get past a
 * fixed-orientation restriction.
 */
package com.velbeno.gifshow.webview.yoda;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import com.kwai.yoda.model.ButtonParams;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.BaseActivity;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.utility.TextUtils;

import app.util7.ActivityContentHelper;
import webview.session.WebViewSession;
import app.yoda.YodaController;
import app.device.DeviceInfo2;
import session.SessionLogger;
import app.util6.BundleUtils;
import reflection.ReflectionUtils;
import app.zendalin.PreloadManager;
import app.zendalin.ZendaLinApiConfig;

import java.util.Map;
import java.util.Objects;

public abstract class OverseaWebBaseActivity extends BaseActivity {
    /**
     * Created in onCreate only when an intent is present; its id is handed to the container
     * through the intent.
     */
    public WebViewSession mContainerSession;
    private YodaController mYodaController;

    public abstract int getLayoutResId();

    public String getPageUri() {
        if (getIntent() == null) {
            return null;
        }
        return getIntent().getStringExtra("page_uri");
    }

    @Override
    public String getPage2() {
        return "H5_WEBVIEW_PAGE";
    }

    @Override
    public String getUrl() {
        // Falls back to the default scheme when page_uri is missing or empty.
        return TextUtils.isEmpty(getPageUri()) ? "ks://yodawebview" : getPageUri();
    }

    public YodaController getYodaController() {
        return this.mYodaController;
    }

    public abstract void onCreateYoda();

    @Override
    public void onBackPressed() {
        // The controller gets the press first; only when it does not consume it does the activity
        // handle back as usual.
        if (!this.mYodaController.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The controller is torn down before the activity, and the reference is dropped only after
        // super.onDestroy returns.
        this.mYodaController.onDestroy();
        super.onDestroy();
        this.mYodaController = null;
    }

    @Override
    public void onPause() {
        this.mYodaController.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        AutoLogHelper.logComponentOnResume(this);
        super.onResume();
        // The controller resumes after the activity, while in onPause it pauses first; onStart and
        // onStop both call super before the controller.
        this.mYodaController.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.mYodaController.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.mYodaController.onStop();
    }

    private void setTitleStyle() {
        // Skipped when the controller has no web view; the center title view is looked up by its
        // position id in the title bar container.
        if (getYodaController().getWebView() == null) {
            return;
        }
        TextView textView = (TextView) this.mYodaController.getTitleBarManager().container.findViewById(ButtonParams.PositionId.CENTER.mPositionId);
        if (textView != null) {
            textView.setTextAppearance(this, R.style.a1u);
        }
    }

    public void setYodaController(YodaController yodaController) {
        this.mYodaController = yodaController;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored before onCreateYoda so the rebuilt controller reads it.
        setIntent(intent);
        onCreateYoda();
        int intExtra = getIntent().getIntExtra("key_page_style", 0);
        // Reloads only when this activity is the root of its task and the intent asks for page
        // style 3; any other style keeps the current page.
        if (isTaskRoot() && intExtra == 3 && this.mYodaController.getWebView() != null) {
            this.mYodaController.getWebView().reload();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int requestedOrientation;
        AutoLogHelper.logComponentOnCreate(this, bundle);
        Intent intent = getIntent();
        if (intent != null) {
            BundleUtils.hasKey(intent.getExtras(), "userIntentTimestamp");
        }
        ActivityInfo activityInfo = null;
        if (intent != null) {
            // Wall-clock and elapsed-real-time start marks go into the intent so that code reading
            // it later can time the page load.
            intent.putExtra("pageStartTimestamp", System.currentTimeMillis());
            intent.putExtra("pageStartRealTime", SystemClock.elapsedRealtime());
            this.mContainerSession = new WebViewSession();
            SessionLogger sessionLogger = this.mContainerSession.logger;
            sessionLogger.webViewInfo.setPageType("activity");
            sessionLogger.webViewInfo.setPageName(getClass().getSimpleName());
            long longExtra = intent.getLongExtra("userIntentTimestamp", 0L);
            // A click time of 0 or less, which is the default when the extra is missing, means no
            // user_click event is recorded.
            if (longExtra > 0) {
                sessionLogger.recordLoadEvent("user_click", longExtra, null);
            }
            sessionLogger.recordLoadEvent("page_start", null, null);
            intent.putExtra("hasSessionId", this.mContainerSession.sessionId);
        }
        // On API 26 the fixed orientation is cleared while the activity is created and restored afterwards
        if (getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.O && Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED != getRequestedOrientation()) {
            int currentOrientation = getRequestedOrientation();
            try {
                activityInfo = (ActivityInfo) ReflectionUtils.getFieldValue(this, "mActivityInfo");
                activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                requestedOrientation = currentOrientation;
            } catch (Exception e) {
                e.printStackTrace();
                // The saved orientation is kept even when reflection fails here, so the restore
                // below retries the field lookup after super.onCreate.
                requestedOrientation = currentOrientation;
            }
        } else {
            // -9999 marks that no orientation needs restoring after super.onCreate.
            requestedOrientation = -9999;
        }
        super.onCreate(bundle);
        if (-9999 != requestedOrientation) {
            try {
                if (activityInfo == null) {
                    activityInfo = (ActivityInfo) ReflectionUtils.getFieldValue(this, "mActivityInfo");
                }
                activityInfo.screenOrientation = requestedOrientation;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ActivityContentHelper.setContentView(this, getLayoutResId());
        // onCreateYoda must set the controller here, since the next lines call into it and every
        // lifecycle override uses it without a null check.
        onCreateYoda();
        setTitleStyle();
        DeviceInfo2.getHostInterface().initWebView(this.mYodaController.getWebView());
        if (this.mYodaController.getLaunchModel() != null) {
            this.mYodaController.getLaunchModel().getUrl();
        }
        Map<String, ZendaLinApiConfig> map = PreloadManager.apiConfigs;
        PreloadManager preloadManager = PreloadManager.SingletonHolder.instance;
        Objects.requireNonNull(preloadManager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The controller sees each result only after the activity has handled it.
        this.mYodaController.interceptActivityResult(requestCode, resultCode, intent);
    }
}
