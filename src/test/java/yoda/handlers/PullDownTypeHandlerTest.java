/*
 * Sends setPullDown calls through the handler to a web view whose manager provider gives a
 * recording page action manager. The call reaches the page on the main looper, so the test idles
 * the looper before checking. Valid params are recorded and answered with result 1. Params that
 * are not a JSON object are refused before they reach the page.
 */
package yoda.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.webcontainer.ManagerProvider;
import app.webcontainer.StatusBarManager;
import app.webcontainer.TitleBarManager;
import app.webcontainer.ViewComponentManager;
import app.webcontainer.WebClientCallbacks;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.PullDownTypeParams;
import com.kwai.yoda.model.PullLoadingResultParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A page's setPullDown call reaches the page's action manager on the main thread and is answered. */
@RunWith(RobolectricTestRunner.class)
public class PullDownTypeHandlerTest {

  /**
   * Each test instance has its own list, so the checks start empty.
   */
  private final List<String> mPullDowns = new ArrayList<>();

  /**
   * Every callback is a no-op except setPullDown, which records the type. The other managers are
   * null because the handler only uses the page action manager here.
   */
  private YodaBaseWebView webViewWithPage() {
    YodaBaseWebView webView = new YodaBaseWebView(RuntimeEnvironment.getApplication());
    final WebClientCallbacks page = new WebClientCallbacks() {
      @Override public void onTitleReceived(String title) {}
      @Override public void onLaunch(LaunchModel launchModel) {}
      @Override public void openFileChooser(String acceptType, boolean capture, ValueCallback<Uri[]> a, ValueCallback<Uri> b) {}
      @Override public void onUrisSelected(Uri... uris) {}
      @Override public void setButton(ButtonParams buttonParams) {}
      @Override public void onPullLoadingResult(PullLoadingResultParams params) {}
      @Override public void setPullDown(PullDownTypeParams params) { mPullDowns.add(params.mType); }
      @Override public boolean handleSslError(WebView view, SslErrorHandler handler, SslError error) { return false; }
      @Override public void onHostRequest(String type) {}
    };
    webView.setManagerProvider(new ManagerProvider() {
      @Override public WebClientCallbacks getPageActionManager() { return page; }
      @Override public ViewComponentManager getViewComponentManager() { return null; }
      @Override public TitleBarManager getTitleBarManager() { return null; }
      @Override public StatusBarManager getStatusBarManager() { return null; }
    });
    return webView;
  }

  @Test
  public void callReachesThePageAndIsAnswered() throws Exception {
    YodaBaseWebView webView = webViewWithPage();
    new PullDownTypeHandler().handler(webView, "ui", "setPullDown", "{\"type\":\"refresh\"}", "cb1");
    // The call is delivered on the main looper, so it runs only when the looper is idled.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, mPullDowns.size());
    assertEquals("refresh", mPullDowns.get(0));
    String script = Shadows.shadowOf(webView).getLastEvaluatedJavascript();
    assertTrue(script, script.contains("__evveTraCallback__(\"cb1\", {\"result\":1})"));
  }

  @Test
  public void paramsThatAreNoObjectAreRefused() throws Exception {
    try {
      // "[1]" is valid JSON but an array, not an object, so the handler throws at once.
      new PullDownTypeHandler().handler(webViewWithPage(), "ui", "setPullDown", "[1]", "cb2");
      fail();
    } catch (YodaException e) {
      // 125007 is the result the handler gives for these params.
      assertEquals(125007, e.getResult());
    }
    // The refused call never reached the page.
    assertTrue(mPullDowns.isEmpty());
  }
}
