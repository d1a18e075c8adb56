package com.velbeno.gifshow.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.experiment.ABTestManager;
import com.velbeno.gifshow.webview.preload.OverseaPreloadWebFragment;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;
import com.velbeno.utility.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.bridge.core.BridgeCallback;
import app.intercept.CheckInterceptor;
import bridge.BridgeCallNode;
import evvetra.EvveTraContext;

/**
 * The web view module's "preload": a page asks for a url to be loaded ahead in a hidden fragment of
 * its activity; a call from no activity, or with no url, is refused. Its "open" from a place with no
 * context is refused too.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeModuleImplTest {
    private final List<String> answers = new ArrayList<>();
    private final BridgeCallback<JsSuccessResult> callback = new BridgeCallback<JsSuccessResult>() {
        @Override
        public void onError(int code, String message, Bundle bundle) {
            answers.add("error " + code);
        }

        @Override
        public void onSuccess(JsSuccessResult result) {
            answers.add("success");
        }
    };

    @Test
    public void preloadLoadsTheUrlInAHiddenFragment() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        ABTestManager manager = ABTestManager.Holder.INSTANCE;
        manager.init(RuntimeEnvironment.getApplication());
        manager.onConfigReceived("{\"h5_webview_preload\":true}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewBridgeModuleImpl module = new WebViewBridgeModuleImpl();

        module.preload(new EvveTraContext(new YodaBaseWebView(RuntimeEnvironment.getApplication())),
                "{\"url\":\"https://gamehub.example/game\"}", callback);
        module.preload(new EvveTraContext(new YodaBaseWebView(activity)), "{}", callback);
        module.preload(new EvveTraContext(new YodaBaseWebView(activity)),
                "{\"url\":\"https://gamehub.example/game\",\"k\":\"from\",\"v\":\"home\"}", callback);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("error -1", "error 100", "success"), answers);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("OverseaPreload");
        assertTrue(fragment instanceof OverseaPreloadWebFragment && fragment.isHidden());
        YodaBaseWebView webView = ((OverseaPreloadWebFragment) fragment).webViewController.mWebView;
        assertNotNull(webView);
        assertEquals("https://gamehub.example/game?from=home", Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    /** Opening a page from a call place that has no context answers 125013 instead of crashing. */
    @Test
    public void openFromAPlaceWithoutContextIsRefused() {
        BridgeCallNode node = new BridgeCallNode() {
            @Override
            public CheckInterceptor getCheckInterceptor() {
                return null;
            }

            @Override
            public BridgeCallNode getParent() {
                return null;
            }
        };

        new WebViewBridgeModuleImpl().open(node, "{\"url\":\"https://gamehub.example/game\"}", callback);

        assertEquals(List.of("error 125013"), answers);
    }
}
