/*
 * Calls the physical back handler straight on a web view with a launch model and checks both the
 * stored behavior and the callback script.
 */
package yoda.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A page's setPhysicalBack call changes its launch model and is answered through its callback. */
@RunWith(RobolectricTestRunner.class)
public class PhysicalBackHandlerTest {

  @Test
  public void callIsAppliedAndAnswered() throws Exception {
    YodaBaseWebView webView = new YodaBaseWebView(RuntimeEnvironment.getApplication());
    // The handler writes the behavior into this launch model, so one has to be set first.
    webView.setLaunchModel(new LaunchModel(new LaunchModel.Builder("https://www.kwai.com/a")));

    new PhysicalBackHandler().handler(webView, "webview", "setPhysicalBackButton", "{\"behavior\":\"close\"}", "cb7");

    assertEquals("close", webView.getLaunchModel().physicalBackBehavior);
    String script = Shadows.shadowOf(webView).getLastEvaluatedJavascript();
    // The answer is evaluated as a script that calls the callback with cb7 and result 1.
    assertTrue(script, script.contains("__evveTraCallback__(\"cb7\", {\"result\":1})"));
  }

  @Test(expected = org.json.JSONException.class)
  public void malformedParamsAreRefused() throws Exception {
    YodaBaseWebView webView = new YodaBaseWebView(RuntimeEnvironment.getApplication());
    webView.setLaunchModel(new LaunchModel(new LaunchModel.Builder("https://www.kwai.com/a")));
    // Text that is not JSON throws the JSONException out of the handler instead of being answered.
    new PhysicalBackHandler().handler(webView, "webview", "setPhysicalBackButton", "not json", "cb8");
  }
}
