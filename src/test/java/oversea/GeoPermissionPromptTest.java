/*
 * Hosts the app's web fragment in an activity and calls the chrome client its web view was given
 * directly, with two origins, recording each answer. Both context holders are initialised and both
 * location permissions are granted first, so a refusal can come only from the origin check.
 */
package oversea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GeoPermissionPromptTest {

    /**
     * A page's ask for the location reaches the web service through the page's chrome client: an
     * origin on none of the app's hosts nor the switch list is refused even with the permission
     * granted; one of the app's own pages gets the granted permission.
     */
    @Test
    public void onlyTrustedPagesGetTheLocation() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfPageParams params = new HalfPageParams();
        // The page's own address is not one of the origins asked about; each answer depends only
        // on the origin passed to the prompt.
        params.url = "https://h.example/page";
        // The plugin returns a general fragment type; the cast is needed to reach the webView
        // field.
        OverseaWebFragment page = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
        // commitNow and the idle that follows let the fragment create its web view before the
        // shadow reads the chrome client from it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        WebChromeClient client = shadowOf(page.webView).getWebChromeClient();

        List<String> answers = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow);
        client.onGeolocationPermissionsShowPrompt("https://tracker.example", callback);
        client.onGeolocationPermissionsShowPrompt("https://m.kwai.com", callback);
        // Answers may be posted to the main looper, so it is idled before the list is checked.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("https://tracker.example false", "https://m.kwai.com true"), answers);
    }
}
