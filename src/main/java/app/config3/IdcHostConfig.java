/*
 * Holds the IDC host settings read by Gson: the idc_list object, the idc_list_new groups of
 * rate-ruled hosts, the speed-test type order and the serverIdcOnly flag. Gson uses the
 * no-argument constructor, so any key missing from the JSON keeps its default: empty host objects,
 * the types api, live and upload, and serverIdcOnly true.
 */
package app.config3;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IdcHostConfig implements Serializable {
    public final static Companion Companion = new Companion((DefaultConstructorMarker)null);
    @SerializedName("idc_list")
    public JsonObject hosts;
    @SerializedName("idc_list_new")
    public JsonObject hostsNew;
    @SerializedName("speedTestTypeAndOrder")
    public List<String> speedTestTypeAndOrder;
    @SerializedName("serverIdcOnly")
    public boolean serverIdcOnly;
    /**
     * A shared static list with the same three default types, filled once in the static
     * initializer. Instances do not point to it; each builds its own list.
     */
    public final static List<String> defaultSpeedTestTypes;

    public IdcHostConfig() {
        List<String> speedTestTypes = new ArrayList<>();
        speedTestTypes.add("api");
        speedTestTypes.add("live");
        speedTestTypes.add("upload");
        this.hosts = new JsonObject();
        this.hostsNew = new JsonObject();
        // speedTestTypeAndOrder starts as this instance's own list of the default types.
        this.speedTestTypeAndOrder = speedTestTypes;
        this.serverIdcOnly = true;
    }

    static {
        defaultSpeedTestTypes = new ArrayList<>();
        defaultSpeedTestTypes.add("api");
        defaultSpeedTestTypes.add("live");
        defaultSpeedTestTypes.add("upload");
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
