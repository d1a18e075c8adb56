/*
 * Stores the list supplied by a switch as the SessionSwitchManager's traceWebViewLoadEventList,
 * logging every change.
 */
package webview.session;

import com.kwai.middleware.azeroth.kwitch.IKwaiSwitchValueChangeListener;
import com.kwai.yoda.session.SessionSwitchManager;

import java.util.List;

import kotlin.collections.EmptyList;

public final class TraceListListener implements IKwaiSwitchValueChangeListener {
    public final SessionSwitchManager manager;



    @Override
    public void onChanged(String key, Object value) {
        List list = (List) value;
        List traceWebViewLoadEventList;
        String message = "traceList onChanged, key:" + key + ", value:" + list;
        com.facebook.internal.f_2.logDebug("SessionSwitchManager", message);
        SessionSwitchManager manager = this.manager;
        // A null value becomes Kotlin's empty-list singleton, so this listener always hands the
        // manager a list object.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        traceWebViewLoadEventList = list;
        manager.traceWebViewLoadEventList = traceWebViewLoadEventList;
    }

    public TraceListListener(SessionSwitchManager manager) {
        this.manager = manager;
    }
}
