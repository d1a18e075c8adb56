package app.util7;

import app.stat.ClientStatPackage;
import app.stat.ClientStatRequest;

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

    public static void logLocationPopupClick(String clickType) {
        ClientEvent.ActionPackage clickEvent = new ClientEvent.ActionPackage();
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
        return 943 == action &&
            ("location-activity".equals(name) || "local-fragment".equals(name));
    }

    public static void logPermissionDenied(int action, String name) {
        ClientStatPackage statPackage = ClientStatPackage.create(
            8,
            action
        );
        ClientEvent.ActionPackage clientEvent = new ClientEvent.ActionPackage();
        clientEvent.action = action;
        clientEvent.name = name;
        if (!TextUtils.isEmpty("")) {
            clientEvent.action2 = "";
        }
        statPackage.event = clientEvent;
        LogManagerHolder.logManager.reportEvent(statPackage);

        if (isLocationPage(
            action,
            name
        )) {
            logLocationPopupClick("deny");
        }
    }

    public static void logPermissionResult(int action, String name) {
        if (isLocationPage(action, name)) {
            ClientEvent.ActionPackage clickEvent = new ClientEvent.ActionPackage();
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
            ClientEvent.ActionPackage pageEvent = new ClientEvent.ActionPackage();
            pageEvent.action = action;
            pageEvent.name = name;
            LogManager2 logManager = LogManagerHolder.logManager;
            ClientStatRequest request = new ClientStatRequest();
            request.type = 10;
            request.event = pageEvent;
            logManager.reportEventPackage(request);
        }
    }

    public static void logPermissionGranted(int action, String name, String action2) {
        ClientStatPackage statPackage = ClientStatPackage.create(7, action);
        ClientEvent.ActionPackage clickEvent = new ClientEvent.ActionPackage();
        clickEvent.action = action;
        clickEvent.name = name;
        if (!TextUtils.isEmpty(action2)) {
            clickEvent.action2 = action2;
        }
        statPackage.event = clickEvent;
        LogManagerHolder.logManager.reportEvent(statPackage);

        if (isLocationPage(action, name)) {
            logLocationPopupClick("allow");
        }
    }
}
