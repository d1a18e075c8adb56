package com.velbeno.gifshow.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.kwai.yoda.model.LaunchModel;
import com.torrotra.prirobex.pages.profile.login.LoginActivity;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.webview.yoda.OverseaWebActivity;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.bridge2.BridgeCenterInitModule;
import app.draggable.PageStack;
import oversea.OverseaJsBridge;

@RunWith(RobolectricTestRunner.class)
public class WebViewPluginImplTest {

    /** The plugin bound by class name builds the web activity's intent, carrying the page's launch model. */
    @Test
    public void pluginManagerHandsOutTheWebPlugin() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        WebViewPlugin plugin = PluginManager.get(WebViewPlugin.class);
        assertTrue(plugin instanceof WebViewPluginImpl);

        Intent intent = plugin.createWebIntent(RuntimeEnvironment.getApplication(), "https://h.example/page?a=1");

        assertEquals(OverseaWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://h.example/page?a=1", ((LaunchModel) intent.getSerializableExtra("model")).getUrl());
    }

    /**
     * The web activity the plugin's intent opens is the page's current container while it is open:
     * a page hears its type and closes it with backOrCloseWeb, and once destroyed it is no longer
     * the current one.
     */
    @Test
    public void theWebActivityIsThePagesContainerWhileOpen() throws InterruptedException {
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        LogManagerHolder.logManager.init(RuntimeEnvironment.getApplication(), new LogConfigurationImpl(),
                RuntimeEnvironment.getApplication(), true, false);
        BridgeCenterInitModule.instance.execute();
        Intent intent = PluginManager.get(WebViewPlugin.class).createWebIntent(RuntimeEnvironment.getApplication(), "https://h.example/page");
        ActivityController<OverseaWebActivity> controller = Robolectric.buildActivity(OverseaWebActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        OverseaWebActivity web = controller.get();
        OverseaJsBridge bridge = new OverseaJsBridge((OverseaWebView) web.getYodaController().getWebView());

        bridge.invoke("component", "getCurrentContainerType", "{}", "cb1");
        assertTrue(answer(web, "cb1").contains("WebActivity"));
        bridge.invoke("component", "backOrCloseWeb", "{\"closeWeb\":true}", "cb2");
        assertTrue(answer(web, "cb2").contains("\"result\":1"));
        assertTrue(web.isFinishing());
        controller.destroy();
        assertNotSame(web, PageStack.Holder.instance.current());
    }

    private static String answer(OverseaWebActivity web, String callbackId) throws InterruptedException {
        String answer = null;
        for (int i = 0; i < 250 && (answer == null || !answer.contains(callbackId)); i++) {
            ShadowLooper.idleMainLooper();
            answer = org.robolectric.Shadows.shadowOf(web.getYodaController().getWebView()).getLastEvaluatedJavascript();
            Thread.sleep(20);
        }
        return answer;
    }

    /**
     * The RN url takes the redirectUrl's parameters; a key both urls have keeps the RN value in mode
     * 1 and the web value in mode 2, web-only keys are added, and the web url goes along as the
     * fallback with redirectUrl renamed.
     */
    @Test
    public void buildKrnUrlMergesTheParametersByMode() {
        WebViewPluginImpl plugin = new WebViewPluginImpl();
        String web = "https://h.example/p?redirectUrl=" + Uri.encode("bundleId=g&a=9") + "&a=1&b=2";

        Uri mode1 = Uri.parse(plugin.buildKrnUrl(web));
        Uri mode2 = Uri.parse(plugin.buildKrnUrl(web + "&krnFollowParams=2"));

        assertEquals("krn", mode1.getHost());
        assertEquals("g", mode1.getQueryParameter("bundleId"));
        assertEquals("9", mode1.getQueryParameter("a"));
        assertEquals("2", mode1.getQueryParameter("b"));
        assertEquals("1", mode2.getQueryParameter("a"));
        assertTrue(mode1.getQueryParameter("degradeWebUrl").contains("krnUselessUrl="));
        assertEquals("", plugin.buildKrnUrl("https://h.example/p?a=1"));
    }

    /**
     * For a signed-out user, a page opens at once without loginCheck, and with loginCheck=2 it
     * does not open at all (the stream ends empty).
     */
    @Test
    public void loginCheckDecidesWhetherAPageOpensForASignedOutUser() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        WebViewPlugin plugin = PluginManager.get(WebViewPlugin.class);

        List<Intent> open = plugin.createIntentObservable(RuntimeEnvironment.getApplication(), "https://h.example/p").toList().blockingGet();
        List<Intent> refused = plugin.createIntentObservable(RuntimeEnvironment.getApplication(), "https://h.example/p?loginCheck=2").toList().blockingGet();

        assertEquals(1, open.size());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), open.get(0).getPackage());
        assertEquals(Uri.parse("https://h.example/p"), open.get(0).getData());
        assertTrue(refused.isEmpty());
    }

    /** For a signed-out user, a page whose url asks for login (needLogin=true) opens the login screen first, not the page. */
    @Test
    public void needLoginSendsASignedOutUserToLoginFirst() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        WebViewPlugin plugin = PluginManager.get(WebViewPlugin.class);

        plugin.createIntentObservable(RuntimeEnvironment.getApplication(), "https://h.example/p?needLogin=true").test().assertNoValues();

        Intent login = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
