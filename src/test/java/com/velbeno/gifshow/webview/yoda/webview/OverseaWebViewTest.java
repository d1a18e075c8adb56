/*
 * Drives OverseaWebView through a minimal controller that returns the view and a launch model for
 * a loopback URL. The test attaches the view, loads the page, and registers a handler for one
 * bridge command. It then calls the JavaScript bridge object directly, as page script would,
 * idling the main looper so each reply is evaluated back as a callback. Finally it checks the
 * error code for an unknown command, and that the controller's pause and destroy reach the view,
 * with destroy detaching it.
 */
package com.velbeno.gifshow.webview.yoda.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.kwai.yoda.YodaWebView;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import controller.YodaController;
import oversea.OverseaJsBridge;
import plugin.BridgePlugin;
import webplugin.ProxyPlugin;
import yoda.handlers.PhysicalBackHandler;

/**
 * The app's web view attached to a page controller loads a loopback page, a page's bridge call is
 * answered through its callback, and the controller's lifecycle reaches the view.
 */
@RunWith(RobolectricTestRunner.class)
public class OverseaWebViewTest {

    /**
     * Overrides only the two getters the view reads from its controller: the web view and the
     * launch model.
     */
    private static final class PageController extends YodaController {
        final OverseaWebView mView;
        /**
         * Built for the same URL the test loads, so the model and the loaded page agree.
         */
        final LaunchModel mModel = new LaunchModel(new LaunchModel.Builder("http://127.0.0.1:8080/page.html"));

        PageController(OverseaWebView view) {
            mView = view;
        }

        @Override
        public YodaBaseWebView getWebView() {
            return mView;
        }

        @Override
        public LaunchModel getLaunchModel() {
            return mModel;
        }
    }

    @Test
    public void pageLoadsAndItsBridgeCallIsAnswered() {
        OverseaWebView view = new OverseaWebView(RuntimeEnvironment.getApplication());
        PageController controller = new PageController(view);
        // The view shares the controller's model, which is why the back-button handler's change
        // shows on controller.mModel.
        view.setLaunchModel(controller.mModel);
        view.attach(controller);
        view.loadUrl("http://127.0.0.1:8080/page.html");
        ShadowWebView shadow = Shadows.shadowOf(view);
        // ShadowWebView only records loadUrl and renders nothing, so the last loaded URL is what
        // can be checked.
        assertEquals("http://127.0.0.1:8080/page.html", shadow.getLastLoadedUrl());

        ((ProxyPlugin) view.getPlugin(BridgePlugin.class)).addFunction("webview", "setPhysicalBackButton",
                new PhysicalBackHandler());
        // The bridge is the object registered as a JavaScript interface under JS_BRIDGE_NAME.
        OverseaJsBridge bridge = (OverseaJsBridge) shadow.getJavascriptInterface(YodaWebView.JS_BRIDGE_NAME);
        // The arguments are namespace, command, JSON params and callback id; the reply is
        // evaluated as a callback call carrying that id, here with result 1.
        bridge.invoke("webview", "setPhysicalBackButton", "{\"behavior\":\"close\"}", "cb1");
        // Handling and the reply are posted to the main looper, so it is idled before reading the
        // last evaluated script.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("close", controller.mModel.physicalBackBehavior);
        assertTrue(shadow.getLastEvaluatedJavascript(),
                shadow.getLastEvaluatedJavascript().contains("__evveTraCallback__(\"cb1\", {\"result\":1})"));

        // An unregistered command is still answered on its callback id, with result 125002 in
        // place of 1.
        bridge.invoke("webview", "noSuchCommand", "{}", "cb2");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.getLastEvaluatedJavascript(),
                shadow.getLastEvaluatedJavascript().contains("__evveTraCallback__(\"cb2\", {")
                && shadow.getLastEvaluatedJavascript().contains("\"result\":125002"));

        // Each lifecycle call is passed to the view, which keeps the latest event name; after
        // destroy, the view no longer has a controller.
        controller.onPause();
        assertEquals("pause", view.getLastLifeCycleEvent());
        controller.onDestroy();
        assertEquals("destroy", view.getLastLifeCycleEvent());
        assertNull(view.getYodaController());
    }
}
