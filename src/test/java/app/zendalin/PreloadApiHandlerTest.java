package app.zendalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.CookieManager;

import androidx.fragment.app.FragmentActivity;

import app.testconfig.TestConfig;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import switchconfig.SwitchPriority;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kuaishou.android.security.KSecurity;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.init.tasks.NetworkPreInitTask;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;

import cookie.CookieParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class PreloadApiHandlerTest {

    private final LocalBackend backend;

    public PreloadApiHandlerTest() throws Exception {
        backend = new LocalBackend();
    }

    @Before
    public void start() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
        TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
        KSecurity.Initialize(RuntimeEnvironment.getApplication(), "app", "app-key", "KWAI_COINGAME", "did", null);
        CookieParser.INSTANCE.mHosts.add("127.0.0.1");
        NetworkPreInitTask.INSTANCE.onApplicationAttachBaseContext();
    }

    @After
    public void stop() {
        backend.stop();
        CookieParser.INSTANCE.mHosts.remove("127.0.0.1");
    }

    /**
     * A page whose url names its API (__preload_simple_api__) gets that API fetched through the app's
     * client with the page's cookie while it loads, and the answer is handed to the page as
     * window.preload_api_result.
     */
    @Test
    public void aPagesApiIsFetchedAndHandedToThePage() throws Exception {
        String pageUrl = backend.baseUrl() + "page?__preload_simple_api__=" + Uri.encode("/rest/wallet/info?coin=5");
        CookieManager.getInstance().setCookie(pageUrl, "session=s1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfPageParams params = new HalfPageParams();
        params.url = pageUrl;
        OverseaWebFragment page = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        String js = null;
        for (int i = 0; i < 200 && (js == null || !js.contains("coin")); i++) {
            ShadowLooper.idleMainLooper();
            js = shadowOf(page.webView).getLastEvaluatedJavascript();
            Thread.sleep(20);
        }
        assertTrue(js, js != null && js.contains("preload_api") && js.contains("coin"));
        LocalBackend.Received sent = backend.received().get(0);
        assertEquals("GET", sent.method);
        assertEquals("/rest/wallet/info", sent.path);
        assertTrue(sent.headers.toString(), sent.headers.toString().contains("session=s1"));
    }

    /**
     * A POST preload goes only to an API on the switch's white list (when the list has entries), and
     * its body text is sent as it is.
     */
    @Test
    public void aPostPreloadGoesOnlyToAWhiteListedApi() throws Exception {
        JsonArray whiteList = new JsonArray();
        whiteList.add("http://127.0.0.1/rest/allowed"); // the list names scheme, host and path
        JsonObject config = new JsonObject();
        config.add("PreloadHostWhiteList", whiteList);
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfPageParams params = new HalfPageParams();
        params.url = "https://h.example/page";
        OverseaWebFragment page = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        String api = "{\"path\":\"/rest/%s\",\"method\":\"POST\",\"data\":\"{\\\"coin\\\":\\\"5\\\"}\","
                + "\"headers\":{\"Content-Type\":\"application/json\"}}";

        new PreloadApiHandler().preload(backend.baseUrl() + "page?__preload_api__=" + Uri.encode(String.format(api, "other")), page.webView);
        new PreloadApiHandler().preload(backend.baseUrl() + "page?__preload_api__=" + Uri.encode(String.format(api, "allowed")), page.webView);
        for (int i = 0; i < 200 && backend.received().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(1, backend.received().size());
        assertEquals("/rest/allowed", backend.received().get(0).path);
        assertEquals("5", backend.received().get(0).form.get("coin"));
    }

    /** A preload description without a method is fetched with GET. */
    @Test
    public void aPreloadWithoutAMethodIsAGet() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfPageParams params = new HalfPageParams();
        params.url = "https://h.example/page";
        OverseaWebFragment page = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        new PreloadApiHandler().preload(backend.baseUrl() + "page?__preload_api__="
                + Uri.encode("{\"path\":\"/rest/wallet/info\",\"headers\":{}}"), page.webView);
        for (int i = 0; i < 200 && backend.received().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(1, backend.received().size());
        assertEquals("GET", backend.received().get(0).method);
        assertEquals("/rest/wallet/info", backend.received().get(0).path);
    }
}
