package bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Native events for web pages ("hybrid-updated", "page-pull-down", "top-bar-button-click" ...):
 * sent to one page, or to every open page when no web view is named. A page hears them through
 * its __evveTraEvent__(type, data) function, if it defines one; data is the event's JSON text.
 */
public final class WebEventDispatcher {
    private static final WebEventDispatcher sInstance = new WebEventDispatcher();
    private static final String EVENT_SCRIPT = "typeof __evveTraEvent__ === 'function' && __evveTraEvent__(%s, %s)";

    /** The open pages; a web view leaves when it is collected. */
    private final Set<YodaBaseWebView> mWebViews = Collections.newSetFromMap(new WeakHashMap<YodaBaseWebView, Boolean>());
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static WebEventDispatcher getInstance() {
        return sInstance;
    }

    /** Called by every web view of the container when it is made. */
    public void register(YodaBaseWebView webView) {
        synchronized (mWebViews) {
            mWebViews.add(webView);
        }
    }

    public void dispatch(View view, String type, String data, boolean keep) {
        dispatchEvent(view, type, data, keep);
    }

    /**
     * Sends the event to view's page, or to every open page when view is null; a view that is not
     * one of the container's web views gets nothing. keep is what the callers ask for the event
     * (true for half-page resumes and preload results); the pages here get it either way.
     */
    public void dispatchEvent(View view, String type, String data, boolean keep) {
        final List<YodaBaseWebView> targets = new ArrayList<>();
        if (view == null) {
            synchronized (mWebViews) {
                targets.addAll(mWebViews);
            }
        } else if (view instanceof YodaBaseWebView) {
            targets.add((YodaBaseWebView) view);
        }
        if (targets.isEmpty()) {
            return;
        }
        final String script = String.format(EVENT_SCRIPT, JSONObject.quote(type),
                data == null || data.isEmpty() ? "null" : JSONObject.quote(data));
        Runnable send = new Runnable() {
            @Override
            public void run() {
                for (YodaBaseWebView webView : targets) {
                    webView.evaluateJavascript(script);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send.run();
        } else {
            mMainHandler.post(send);
        }
    }
}
