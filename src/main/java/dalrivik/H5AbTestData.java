package dalrivik;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The web pages' A/B data: urlReplaceJsonObj maps a page (host, or host plus path) to the
 * DalriVikReplaceData that rewrites its url.
 */
public class H5AbTestData {

    @SerializedName("urlReplaceJsonObj")
    public JsonObject urlReplaceJsonObj;
}
