/*
 * Stores the map supplied by a switch as the SessionSwitchManager's allowWhiteList, logging every
 * change.
 */
package webview.session;

import com.kwai.middleware.azeroth.kwitch.IKwaiSwitchValueChangeListener;
import com.kwai.yoda.helper.YodaSwitchHelper;
import com.kwai.yoda.session.SessionSwitchManager;

import java.util.Map;

public final class WhiteListListener implements IKwaiSwitchValueChangeListener {
    public final SessionSwitchManager manager;



    @Override
    public void onChanged(String key, Object value) {
        Map map = (Map) value;
        String message = "kswebview log white list onChanged, key:" + key + ", value:" + map;
        com.facebook.internal.f_2.logDebug("SessionSwitchManager", message);
        SessionSwitchManager manager = this.manager;
        // A null value falls back to the map in YodaSwitchHelper.allowWhiteList, so clearing the
        // switch puts back that shared default.
        if (map == null) {
            map = YodaSwitchHelper.allowWhiteList;
        }
        manager.allowWhiteList = map;
    }

    public WhiteListListener(SessionSwitchManager manager) {
        this.manager = manager;
    }
}
