/*
 * Builds a real web fragment inside an activity, calls a bridge method on its web view and reads
 * the answer from the web view's last evaluated script.
 */
package webplugin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class ProxyPluginTest {

    /** A page's component.backOrCloseWeb reaches the web service's function and is answered with success. */
    @Test
    public void aPageCallReachesTheWebServicesFunction() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        // Both holders get the application context before the fragment is created.
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfPageParams params = new HalfPageParams();
        params.url = "https://h.example/page";
        OverseaWebFragment page = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
        // commitNow attaches the fragment at once, and the looper idle runs its pending setup.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        new OverseaJsBridge((OverseaWebView) page.webView).invoke("component", "backOrCloseWeb", "{}", "cb1");
        // The answer is evaluated through the main looper, so it has to run before the script is
        // read.
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(page.webView).getLastEvaluatedJavascript();
        // The script has to name callback cb1 and carry result 1.
        assertTrue(answer, answer.contains("cb1") && answer.contains("\"result\":1"));
    }
}
