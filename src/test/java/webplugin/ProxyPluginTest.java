package webplugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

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

import oversea.OverseaJsBridge;
import oversea.OverseaJsBridgeTest;

@RunWith(RobolectricTestRunner.class)
public class ProxyPluginTest {
    private OverseaWebFragment mPage;
    private OverseaJsBridge mBridge;
    private int mCalls;

    /** The page's call as a page makes it, and the answer the page hears. */
    private String call(String nameSpace, String command, String params) throws InterruptedException {
        String callbackId = "cb" + ++mCalls;
        mBridge.invoke(nameSpace, command, params, callbackId);
        String answer = OverseaJsBridgeTest.answer(mPage, callbackId);
        assertTrue(answer, answer.contains("\"" + callbackId + "\""));
        return answer;
    }

    /** A page reaches each of the web service's functions under its namespace and command and hears its answer. */
    @Test
    public void aPageReachesEachOfTheWebServicesFunctions() throws InterruptedException {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfPageParams params = new HalfPageParams();
        params.url = "https://h.example/page";
        mPage = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mPage).commitNow();
        ShadowLooper.idleMainLooper();
        mBridge = new OverseaJsBridge((OverseaWebView) mPage.webView);

        assertTrue(call("fission", "fissionParamsSet", "{\"inviter\":\"u7\"}").contains("\"result\":1"));
        assertTrue(call("fission", "fissionParamsGet", "{}").contains("\"inviter\":\"u7\""));
        assertTrue(call("fission", "fissionParamsClear", "{}").contains("\"result\":1"));
        assertFalse(call("fission", "fissionParamsGet", "{}").contains("u7"));
        assertTrue(call("general", "generalInfo", "{}").contains("\"data\""));
        assertTrue(call("general", "generalAction", "{\"action\":\"openSettings\"}").contains("\"result\":1"));
        assertTrue(call("general", "generalAction", "{\"action\":\"fly\"}").contains("125004"));
        assertTrue(call("view", "touchEnable", "{\"enable\":false}").contains("\"result\":1"));
        assertTrue(call("view", "requestDisallowInterceptTouchEvent", "{\"interceptTouchEvent\":true}").contains("\"result\""));
        assertTrue(call("network", "proxyRequest", "{}").contains("125007"));
        assertTrue(call("component", "backOrCloseWeb", "{}").contains("\"result\":1"));
        // touchListen answers at the page's next touch
        mBridge.invoke("view", "touchListen", "{\"listen\":true}", "touch");
        ShadowLooper.idleMainLooper();
        long now = SystemClock.uptimeMillis();
        mPage.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(OverseaJsBridgeTest.answer(mPage, "touch").contains("\"action\":\"down\""));
    }
}
