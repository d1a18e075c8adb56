// Stand-in for the maker's crash library's report model (com.kwai.network.library.crash.report, not served here): one event of the event log, as JSON.
package com.kwai.network.library.crash.report;

import com.kwai.network.core.Jsonable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportEvent implements Jsonable {
    public long clientTimestamp;
    public long clientIncrementId;
    public String sessionId = "";
    public CommonPackage commonPackage;
    public StatPackage statPackage;

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        put(json, "clientTimestamp", clientTimestamp);
        put(json, "clientIncrementId", clientIncrementId);
        put(json, "sessionId", sessionId);
        put(json, "commonPackage", commonPackage == null ? null : commonPackage.toJson());
        put(json, "statPackage", statPackage == null ? null : statPackage.toJson());
        return json;
    }

    static void put(JSONObject json, String key, Object value) {
        if (value == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static class CommonPackage {
        public IdentityPackage identityPackage;
        public AppPackage appPackage;
        public DevicePackage devicePackage;
        public NetworkPackage networkPackage;
        public LocationPackage locationPackage;
        public List<String> experiments = new ArrayList<>();
        public String sdkVersion = "";
        public String globalAttr = "";

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            if (identityPackage != null) {
                JSONObject identity = new JSONObject();
                put(identity, "deviceId", identityPackage.deviceId);
                put(json, "identityPackage", identity);
            }
            if (appPackage != null) {
                JSONObject app = new JSONObject();
                put(app, "platform", appPackage.platform);
                put(app, "appId", appPackage.appId);
                put(app, "channel", appPackage.channel);
                put(app, "versionName", appPackage.versionName);
                put(app, "versionCode", appPackage.versionCode);
                put(app, "packageName", appPackage.packageName);
                put(app, "name", appPackage.name);
                put(json, "appPackage", app);
            }
            if (devicePackage != null) {
                JSONObject device = new JSONObject();
                put(device, "model", devicePackage.model);
                put(device, "osVersion", devicePackage.osVersion);
                put(device, "manufacturer", devicePackage.manufacturer);
                put(json, "devicePackage", device);
            }
            if (networkPackage != null) {
                JSONObject network = new JSONObject();
                put(network, "type", networkPackage.type);
                put(network, "isp", networkPackage.isp);
                put(json, "networkPackage", network);
            }
            if (locationPackage != null) {
                JSONObject location = new JSONObject();
                put(location, "address", locationPackage.address);
                put(location, "latitude", locationPackage.latitude);
                put(location, "longitude", locationPackage.longitude);
                put(json, "locationPackage", location);
            }
            put(json, "experiments", experiments == null ? null : new JSONArray(experiments));
            put(json, "sdkVersion", sdkVersion);
            put(json, "globalAttr", globalAttr);
            return json;
        }
    }

    public static class IdentityPackage {
        public String deviceId = "";
    }

    public static class AppPackage {
        public int platform;
        public String appId = "";
        public String channel = "";
        public String versionName = "";
        public int versionCode;
        public String packageName = "";
        public String name = "";
    }

    public static class DevicePackage {
        public String model = "";
        public String osVersion = "";
        public String manufacturer = "";
    }

    public static class NetworkPackage {
        public int type;
        public String isp = "";
    }

    public static class LocationPackage {
        public String address = "";
        public double latitude;
        public double longitude;
    }

    public static class StatPackage {
        public LaunchEvent launchEvent;
        public ExceptionEvent exceptionEvent;

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            if (launchEvent != null) {
                JSONObject launch = new JSONObject();
                put(launch, "launchCost", launchEvent.launchCost);
                put(launch, "coldLaunch", launchEvent.coldLaunch);
                put(launch, "launchSource", launchEvent.launchSource);
                put(json, "launchEvent", launch);
            }
            if (exceptionEvent != null) {
                JSONObject exception = new JSONObject();
                put(exception, "type", exceptionEvent.type);
                put(exception, "message", exceptionEvent.message);
                put(exception, "urlPackage", exceptionEvent.urlPackage == null ? null : new JSONObject());
                put(json, "exceptionEvent", exception);
            }
            return json;
        }
    }

    public static class LaunchEvent {
        public long launchCost;
        public boolean coldLaunch;
        public int launchSource;
    }

    public static class ExceptionEvent {
        public int type;
        public String message = "";
        public UrlPackage urlPackage;
    }

    public static class UrlPackage {
    }
}
