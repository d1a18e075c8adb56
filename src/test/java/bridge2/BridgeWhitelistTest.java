package bridge2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.bridge2.BridgeCenterInitModule;
import app.bridge3.BaseBridgeContext;
import app.intercept.InterceptorChain;
import app.testconfig.TestConfig;

import com.kwai.bridge.BridgeCenter;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.webview.yoda.KwaiYoda;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;

import env.AppEnvInfo;

import oversea.OverseaJsBridge;
import oversea.OverseaJsBridgeTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.LocalBackend;

/**
 * In a debug build the bridge center's root checks each page call against the bridge list the
 * registry (the backend stand-in) hands out: a listed call is answered, another is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.kwai.bridge", "env"})
public class BridgeWhitelistTest {
    private LocalBackend backend;

    @After
    public void tearDown() {
        AppEnvInfo.isDebug = false;
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void aCallOutsideTheRegistryListIsRefused() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
        backend = new LocalBackend();
        backend.putConfig("list", "{\"data\":[{\"namespace\":\"tool\",\"name\":\"getApiList\"}]}");
        TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
        AppEnvInfo.isDebug = true;
        BridgeCenterInitModule.instance.execute();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfPageParams params = new HalfPageParams();
        params.url = "https://h.example/page";
        OverseaWebFragment page = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        OverseaJsBridge bridge = new OverseaJsBridge((OverseaWebView) page.webView);
        // the web container's start and the registry's list both arrive off the main thread
        BridgeWhitelist whitelist = (BridgeWhitelist) ((InterceptorChain)
                ((BaseBridgeContext) BridgeCenter.config.callNode).getCallInfo()).interceptors.get(0);
        for (int i = 0; i < 250 && !(KwaiYoda.initialized && whitelist.bridgeList != null); i++) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();

        bridge.invoke("tool", "getApiList", "", "cb1");
        String answer = OverseaJsBridgeTest.answer(page, "cb1");
        assertTrue(answer, answer.contains("cb1") && answer.contains("getApiList"));
        assertFalse(answer, answer.contains("getCurrentCountryCode"));

        bridge.invoke("component", "getCurrentCountryCode", "", "cb2");
        answer = OverseaJsBridgeTest.answer(page, "cb2");
        assertTrue(answer, answer.contains("cb2") && answer.contains("125002"));
    }
}
