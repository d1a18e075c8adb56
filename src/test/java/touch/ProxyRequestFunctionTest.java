package touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import app.testconfig.TestConfig;
import com.kuaishou.android.security.KSecurity;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.init.tasks.NetworkPreInitTask;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import oversea.OverseaJsBridge;
import standin.backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class ProxyRequestFunctionTest {

    private final LocalBackend backend;

    public ProxyRequestFunctionTest() throws Exception {
        backend = new LocalBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static String answerFor(com.kwai.yoda.bridge.YodaBaseWebView webView, String callbackId) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            if (js != null && js.contains(callbackId)) {
                return js;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer for " + callbackId);
    }

    /**
     * A page's network.proxyRequest goes through the app's API client to the backend with the
     * page's values, the cookies the web service gave the page and the JSON type it gets by default,
     * and the backend's answer comes back to the page with status 200. A method the proxy does not
     * serve is answered with a failure and never sent.
     */
    @Test
    public void aPageRequestGoesThroughTheAppAndItsAnswerBack() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
        TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
        KSecurity.Initialize(RuntimeEnvironment.getApplication(), "app", "app-key", "KWAI_COINGAME", "did", null);
        // the app's network config the API client reads, as the start-up's network pre-init makes it
        NetworkPreInitTask.INSTANCE.onApplicationAttachBaseContext();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfPageParams params = new HalfPageParams();
        params.url = "https://h.example/page";
        OverseaWebFragment page = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        new OverseaJsBridge((OverseaWebView) page.webView).invoke("network", "proxyRequest",
                "{\"url\":\"" + backend.baseUrl() + "rest/wallet/info\",\"data\":{\"coin\":\"5\"}}", "cb1");
        String answer = answerFor(page.webView, "cb1");
        assertTrue(answer, answer.contains("statusCode") && answer.contains("200") && answer.contains("coin"));
        LocalBackend.Received sent = backend.received().get(0);
        assertEquals("POST", sent.method);
        assertEquals("5", sent.form.get("coin"));
        assertTrue(sent.headers.toString(), String.valueOf(sent.headers.get("cookie")).contains("appName=prirobex_coin"));

        new OverseaJsBridge((OverseaWebView) page.webView).invoke("network", "proxyRequest",
                "{\"url\":\"" + backend.baseUrl() + "rest/wallet/info\",\"method\":\"PUT\"}", "cb2");
        assertTrue(answerFor(page.webView, "cb2").contains("125007"));
        assertEquals(1, backend.received().size());
    }
}
