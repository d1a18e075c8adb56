package com.velbeno.gifshow.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.webview.yoda.OverseaWebActivity;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
