package oversea;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import app.bridge2.BridgeCenterInitModule;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OverseaJsBridgeTest {

    /**
     * A page's call goes from the web view's JS bridge to the bridge center's module, and the answer
     * comes back to the page under the call's callback id; a call no module has is answered with
     * the not-found code.
     */
    @Test
    public void aPageCallIsAnsweredByItsBridgeModule() throws InterruptedException {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
        BridgeCenterInitModule.instance.execute();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfPageParams params = new HalfPageParams();
        params.url = "https://h.example/page";
        OverseaWebFragment page = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        OverseaJsBridge bridge = new OverseaJsBridge((OverseaWebView) page.webView);

        bridge.invoke("tool", "getApiList", "", "cb1");
        String answer = answer(page, "cb1");
        assertTrue(answer, answer.contains("cb1") && answer.contains("getApiList"));

        bridge.invoke("tool", "noSuchFunction", "", "cb2");
        answer = answer(page, "cb2");
        assertTrue(answer, answer.contains("cb2") && answer.contains("125002"));
    }

    /** The page's answer to its call, once it has come back (a module may answer off the main thread). */
    public static String answer(OverseaWebFragment page, String callbackId) throws InterruptedException {
        String answer = null;
        for (int i = 0; i < 250 && (answer == null || !answer.contains(callbackId)); i++) {
            ShadowLooper.idleMainLooper();
            answer = shadowOf(page.webView).getLastEvaluatedJavascript();
            Thread.sleep(20);
        }
        return answer;
    }
}
