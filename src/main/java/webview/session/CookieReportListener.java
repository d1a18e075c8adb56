/*
 * Reacts to a switch change by reading the new value as a Boolean and storing it in the
 * SessionSwitchManager's cookieReportEnabled field, logging every change.
 */
package webview.session;

import com.kwai.middleware.azeroth.kwitch.IKwaiSwitchValueChangeListener;
import com.kwai.yoda.session.SessionSwitchManager;

public final class CookieReportListener implements IKwaiSwitchValueChangeListener {
    public final SessionSwitchManager manager;



    @Override
    public void onChanged(String key, Object value) {
        // The cast fails with ClassCastException for a non-Boolean value, while null passes
        // through.
        Boolean enabledValue = (Boolean) value;
        String message = "logCookieReport onChanged, key:" + key + ", value:" + enabledValue;
        com.facebook.internal.f_2.logDebug("SessionSwitchManager", message);
        boolean enabled;
        SessionSwitchManager manager = this.manager;
        // A null value means enabled, so clearing the switch turns cookie reporting on rather than
        // off.
        if (enabledValue != null) {
            enabled = enabledValue.booleanValue();
        } else {
            enabled = true;
        }
        manager.cookieReportEnabled = enabled;
    }

    public CookieReportListener(SessionSwitchManager manager) {
        this.manager = manager;
    }
}
