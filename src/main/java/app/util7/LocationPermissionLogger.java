/*
 * Reports location permission outcomes to the analytics log manager. The granted and denied
 * methods always report a permission event for the given action and name. They also record a popup
 * click with click_type allow or deny when isLocationPage matches. logPermissionResult instead
 * picks one of two reports depending on the same check.
 */
package app.util7;

import clientstat.ClientStatRequest;
import event.LogEvent;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.TextUtils;

/**
 * Logs location permission events to analytics, tracking whether the user
 * allowed or denied location access on the system popup.
 */
public class LocationPermissionLogger {

    /**
     * Sends an element event tagged LOCATION_PERMISSION whose params are JSON such as
     * {"pop_window_type":"system","click_type":"deny"}.
     */
    public static void logLocationPopupClick(String clickType) {
        ClientEvent.ElementPackage clickEvent = new ClientEvent.ElementPackage();
        clickEvent.action2 = "LOCATION_PERMISSION";
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty(
            "pop_window_type",
            "system"
        );
        paramJson.addProperty(
            "click_type",
            clickType
        );
        clickEvent.params = paramJson.toString();
        LogManagerHolder.logManager.reportElementEvent(
            clickEvent,
            null,
            null
        );
    }

    public static boolean isLocationPage(int action, String name) {
        // True only for action 943 with one of the two names; for example, 943 with
        // "local-fragment" matches, while 943 with any other name does not.
        return 943 == action &&
            ("location-activity".equals(name) || "local-fragment".equals(name));
    }

    public static void logPermissionDenied(int action, String name) {
        // Denied events are created with code 8, and granted events with code 7.
        LogEvent statPackage = LogEvent.create(
            8,
            action
        );
        ClientEvent.ElementPackage clientEvent = new ClientEvent.ElementPackage();
        clientEvent.action = action;
        clientEvent.name = name;
        if (!TextUtils.isEmpty("")) {
            clientEvent.action2 = "";
        }
        statPackage.elementPackage = clientEvent;
        LogManagerHolder.logManager.reportEvent(statPackage);

        if (isLocationPage(
            action,
            name
        )) {
            // The popup click is logged after the main event has been reported.
            logLocationPopupClick("deny");
        }
    }

    public static void logPermissionResult(int action, String name) {
        // Location pages get a background element event carrying pop_window_type only, with no
        // click_type. All other pages get a ClientStatRequest of type 10 wrapping the action and
        // name.
        if (isLocationPage(action, name)) {
            ClientEvent.ElementPackage clickEvent = new ClientEvent.ElementPackage();
            clickEvent.action2 = "LOCATION_PERMISSION";
            JsonObject saveJson = new JsonObject();
            saveJson.addProperty(
                "pop_window_type",
                "system"
            );
            clickEvent.params = saveJson.toString();
            LogManagerHolder.logManager.reportBackgroundEvent(
                clickEvent,
                null,
                null
            );
        } else {
            ClientEvent.ElementPackage pageEvent = new ClientEvent.ElementPackage();
            pageEvent.action = action;
            pageEvent.name = name;
            LogManager2 logManager = LogManagerHolder.logManager;
            ClientStatRequest request = new ClientStatRequest();
            request.type = 10;
            request.setEvent(pageEvent);
            logManager.reportEventPackage(request);
        }
    }

    public static void logPermissionGranted(int action, String name, String action2) {
        LogEvent statPackage = LogEvent.create(7, action);
        ClientEvent.ElementPackage clickEvent = new ClientEvent.ElementPackage();
        clickEvent.action = action;
        clickEvent.name = name;
        // action2 is set only when non-empty, so a null or empty value leaves the package default.
        if (!TextUtils.isEmpty(action2)) {
            clickEvent.action2 = action2;
        }
        statPackage.elementPackage = clickEvent;
        LogManagerHolder.logManager.reportEvent(statPackage);

        if (isLocationPage(action, name)) {
            logLocationPopupClick("allow");
        }
    }
}
