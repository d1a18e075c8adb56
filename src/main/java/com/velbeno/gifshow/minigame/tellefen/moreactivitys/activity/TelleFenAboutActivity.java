/*
 * Shows an about screen for one game, filling its title, version text and icon from cached game
 * data. onCreate sets the layout, then on API 23 and later colors the status bar and tries
 * ROM-specific ways to get dark status bar icons. It then runs processIntent and initView in that
 * order, because initView reads the ids that processIntent stores. The icon arrives asynchronously
 * from the Fresco image pipeline, through a callback that holds the view only weakly.
 * startAboutActivity is the entry point and writes the same two extra keys that processIntent
 * reads back.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.common.executors.UiThreadImmediateExecutorService;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.cache.FrogPreviewInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.minigame.base.TelleFenBaseActivity;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameImageView;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameTextView;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtRoundImageView;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.StatusBarUtils2;
import com.velbeno.utility.TextUtils;

import app.device.DeviceInfo2;

import imageload.ImageLoadCallback;
import app.image2.ImageLoadListener;

import app.thumbnail.ImageRequestBuilder2;

import app.syvetia.ImageRequest;

import listener.ActivityClickListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.util7.ActivityContentHelper;

public class TelleFenAboutActivity extends TelleFenBaseActivity {

    /**
     * Game record that fills the views; initView takes it from the preview cache when eid is
     * present, otherwise from the regular game cache.
     */
    private FrogGameInfo cache;
    private String eid;
    private String mCurrentGameId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initView runs, or its findViewById calls would find
        // nothing.
        ActivityContentHelper.setContentView(this, R.layout.hx);
        // The color is read here but applied only at the end of the status bar block, after all
        // flag changes.
        int statusBarColor = androidx.core.content.ContextCompat.getColor(this, R.color.a_v);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView;
            try {
                decorView = window.getDecorView();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed getDecorView leaves decorView null so the loop below can search for a
                // root view instead.
                decorView = null;
            }
            // fall back to the topmost parent of the content view
            if (decorView == null) {
                // Walks up from the content view until the parent is no longer a View, which
                // leaves the topmost View ancestor; if the content view is absent, decorView stays
                // null and the flag step further down is skipped.
                for (decorView = window.findViewById(android.R.id.content); decorView != null
                        && decorView.getParent() instanceof View; decorView = (View) decorView.getParent()) {}
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // Default flags, replaced below by 9472 when the inner version check passes.
            int uiFlags = 1280;
            if (sdkInt >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Integer.MIN_VALUE sets only the top bit of the window flags.
                window.addFlags(Integer.MIN_VALUE);
                uiFlags = 9472;
                // dark status bar icons on MIUI and Flyme
                if (RomUtils.isMiui()) {
                    Class windowClass = getWindow().getClass();
                    try {
                        // Looks up a ROM-specific LayoutParams class and its static flag by
                        // reflection; a missing class, field or method ends in the catch, which
                        // only prints the trace and leaves the standard flags in effect.
                        Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                        Class[] paramTypes = new Class[2];
                        // Both parameters of setExtraFlags are int, and the same flag value is
                        // passed for both arguments.
                        paramTypes[1] = paramTypes[0] = int.class;
                        windowClass.getMethod("setExtraFlags", paramTypes).invoke(getWindow(), darkModeFlag, darkModeFlag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (RomUtils.isRom("FLYME")) {
                    // Uses the Method cached in StatusBarUtils2 when one exists and invokes it on
                    // this activity with TRUE; failures are only logged.
                    Method darkIconMethod = StatusBarUtils2.setDarkIconMethod;
                    if (darkIconMethod != null) {
                        try {
                            darkIconMethod.invoke(this, Boolean.TRUE);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Window currentWindow = getWindow();
                        if (sdkInt < 23) {
                            WindowManager.LayoutParams attributes = currentWindow.getAttributes();
                            try {
                                Field darkIconFlagField = attributes.getClass()
                                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                                darkIconFlagField.setAccessible(true);
                                int darkIconFlag = darkIconFlagField.getInt(attributes);
                                Field meizuFlagsField = attributes.getClass().getDeclaredField("meizuFlags");
                                meizuFlagsField.setAccessible(true);
                                int meizuFlags = meizuFlagsField.getInt(attributes);
                                int newMeizuFlags = darkIconFlag | meizuFlags;
                                if (meizuFlags != newMeizuFlags) {
                                    meizuFlagsField.setInt(attributes, newMeizuFlags);
                                }
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (Throwable e) {}
                        } else {
                            // ORs lightStatusBarFlag into the decor view's current visibility and
                            // writes it back only when that bit was not already set.
                            View currentDecorView = currentWindow.getDecorView();
                            if (currentDecorView != null) {
                                int systemUiVisibility = currentDecorView.getSystemUiVisibility();
                                int newVisibility = StatusBarUtils2.lightStatusBarFlag | systemUiVisibility;
                                if (newVisibility != systemUiVisibility) {
                                    currentDecorView.setSystemUiVisibility(newVisibility);
                                }
                                WindowManager.LayoutParams attributes = currentWindow.getAttributes();
                                // When the reflected color field exists and holds a non-zero
                                // value, resets it to 0 and reapplies the attributes; a null field
                                // skips this step.
                                Field colorField = StatusBarUtils2.statusBarColorField;
                                if (colorField != null) {
                                    try {
                                        if (colorField.getInt(attributes) != 0) {
                                            StatusBarUtils2.statusBarColorField.set(attributes, 0);
                                            currentWindow.setAttributes(attributes);
                                        }
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (decorView != null) {
                // Replaces the whole visibility value with uiFlags instead of adding to the bits
                // already set.
                decorView.setSystemUiVisibility(uiFlags);
            }
            window.setStatusBarColor(statusBarColor);
            // Sets the navigation bar to the color it already has.
            window.setNavigationBarColor(window.getNavigationBarColor());
        }
        processIntent();
        initView();
    }

    private void processIntent() {
        mCurrentGameId = IntentUtils.getStringExtra(getIntent(), "EXTRA_GAME_ID");
        eid = IntentUtils.getStringExtra(getIntent(), "EXTRA_E_ID");
    }

    private void initView() {
        View back = findViewById(R.id.iv_about_back);
        back.setOnClickListener(new ActivityClickListener(this, 0));

        ZtRoundImageView ivIcon = findViewById(R.id.iv_tellefen_about_icon);
        ZtGameTextView tvTitle = findViewById(R.id.tv_tellefen_about_title);
        ZtGameTextView tvVersion = findViewById(R.id.tv_version_msg);
        // The views are already looked up, but a missing game id closes the screen before any of
        // them is filled.
        if (TextUtils.isEmpty(mCurrentGameId)) {
            finish();
            return;
        }
        // The preview cache is consulted only for a non-empty eid; an empty eid, or a preview
        // miss, falls through to the regular game cache.
        if (!TextUtils.isEmpty(eid)) {
            cache = FrogPreviewInfoCache.Companion.getINSTANCE().getGameInfo(mCurrentGameId);
        }
        if (cache == null) {
            cache = FrogGameInfoCache.getInstance().getCache(mCurrentGameId);
        }

        // If neither cache knows the game, the screen closes without showing anything.
        if (cache == null) {
            finish();
            return;
        }
        tvTitle.setText(cache.getGameName());
        ZtGameLog.d("TelleFenAboutActivity",
                "processIntent: "+ cache.getExistedLocalVersion() +"  "+ cache.getGameVersion()
            );
        // Prefers the locally installed version; for example, a local version of "" and a game
        // version of "1.2" give "1.2".
        String version = !TextUtils.isEmpty(cache.getExistedLocalVersion()) ?
                cache.getExistedLocalVersion() : cache.getGameVersion();
        // Engine type 5 shows the bare version, so "1.2" appears as "1.2" instead of "Ver: 1.2".
        boolean showRawVersion = 5 == (cache.getEngineType());
        if (showRawVersion) {
            tvVersion.setText(version);
        } else {
            tvVersion.setText(String.format("Ver: %s", version));
        }
        requestIcon(ivIcon, cache.getGameIcon());
    }

    /**
     * Static, and it holds the view only through a WeakReference, so a pending fetch does not keep
     * the view alive. Results are delivered on the UI thread through the immediate executor. An
     * empty or null url sends no request, and the icon keeps its layout default.
     */
    private static void requestIcon(ZtGameImageView coverView, String url) {
        WeakReference<ZtGameImageView> viewRef = new WeakReference<>(coverView);
        ImageLoadCallback callback = new TelleFenAboutActivity$a(viewRef);
        UiThreadImmediateExecutorService executor = UiThreadImmediateExecutorService.getInstance();
        if (!android.text.TextUtils.isEmpty(url)) {
            ImageRequest request = ImageRequestBuilder2.createUriRequest(Uri.parse(url), null);
            Fresco.getImagePipeline().fetchEncodedImage(request, DeviceInfo2.getApplication())
                    .subscribe(new ImageLoadListener(callback), executor);
        }
    }


    /**
     * Static helper that closes the given activity.
     */
    public static void onBackClick(TelleFenAboutActivity activity, View view) {
        activity.finish();
    }

    /**
     * The extra keys must match the ones processIntent reads; an empty eid makes the screen use
     * only the regular game cache.
     */
    public static void startAboutActivity(Activity context, String gameId, String eid) {
        Intent aboutIntent = new Intent(context, TelleFenAboutActivity.class);
        aboutIntent.putExtra("EXTRA_GAME_ID", gameId);
        aboutIntent.putExtra("EXTRA_E_ID", eid);
        context.startActivity(aboutIntent);
    }
}
