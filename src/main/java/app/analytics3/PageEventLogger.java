/*
 * Sends click and show analytics events for a page and an action through the shared log manager.
 * Each report method puts the page in a URL package and the action, with optional params, in an
 * element package. It then wraps both in the matching event and logs it with the one static
 * config.
 */
package app.analytics3;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.TextUtils;
import tracking.TrackSettings;

public final class PageEventLogger {
    public static final PageEventLogger instance = null;
    /**
     * Every report call uses this config; the static block sets its service name once at class
     * load, before any method can run.
     */
    public static final TrackSettings config = new TrackSettings();

    static {
        config.serviceName = "Prirobex Coin";
    }

    public static final void reportClick(String urlPkg, String action, String param) {
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page2 = urlPkg;

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action;
        // An empty param leaves params at its default rather than writing an empty string.
        if (!TextUtils.isEmpty(param)) {
            elementPackage.params = param;
        }

        ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.elementPackage = elementPackage;
        // Click events always go out with type 1, direction 0 and an empty extra message; callers
        // cannot change these.
        clickEvent.type = 1;
        clickEvent.extraMessage = "";
        clickEvent.direction = 0;
        clickEvent.urlPackage = urlPackage;
        LogManagerHolder.logManager.logClickEvent(clickEvent, config);
    }

    public static final void reportShow(String urlPkg, String action, String param) {
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page2 = urlPkg;

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action;
        if (!TextUtils.isEmpty(param)) {
            elementPackage.params = param;
        }

        ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
        showEvent.elementPackage = elementPackage;
        showEvent.urlPackage = urlPackage;

        LogManagerHolder.logManager.logShowEvent(0, showEvent, config);
    }


}
