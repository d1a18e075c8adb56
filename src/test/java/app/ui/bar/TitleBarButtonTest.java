/*
 * Drives a page's title-button call end to end inside a Robolectric activity. A
 * DefaultYodaController is created on an activity whose layout holds the title bar. The handler is
 * then called the way the page's bridge would call it, and the main looper is idled so queued UI
 * work runs before the view is checked and clicked.
 */
package app.ui.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.torrotra.snaplaycoin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import w40.DefaultYodaController;
import yoda.handlers.TitleButtonHandler;

/**
 * A page's title button call reaches the activity's title bar through the web view's controller:
 * the button shows in its slot, and a tap is sent back to the page as "top-bar-button-click".
 */
@RunWith(RobolectricTestRunner.class)
public class TitleBarButtonTest {

    @Test
    public void pageButtonShowsAndItsTapReachesThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The title bar looked up later comes from this layout.
        activity.setContentView(R.layout.en);
        DefaultYodaController controller = new DefaultYodaController(activity);
        assertTrue(controller.onCreate());
        YodaBaseWebView webView = controller.getWebView();
        // The handler reaches the title bar through the web view's manager provider, so that
        // provider has to be this controller.
        assertSame(controller, webView.getManagerProvider());

        new TitleButtonHandler().handler(webView, "webview", "setTopBarButton",
                "{\"buttonId\":\"right1\",\"viewType\":\"textView\",\"role\":\"custom\",\"text\":\"Share\",\"textColor\":\"#FF3366\"}", "cb1");
        // Idling runs the UI work the handler posted before the button is looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View titleBar = activity.findViewById(R.id.title_bar);
        // The button's view id is the one carried by the RIGHT1 position, matching the "right1"
        // buttonId in the call.
        TextView button = titleBar.findViewById(ButtonParams.PositionId.RIGHT1.mPositionId);
        assertEquals("Share", button.getText().toString());

        button.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The tap reaches the page as JavaScript evaluated in the web view, and the last such
        // script must name both the event and the button id.
        String js = Shadows.shadowOf((android.webkit.WebView) webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("top-bar-button-click") && js.contains("right1"));
    }
}
