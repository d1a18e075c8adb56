/*
 * Gson target for the cleanup response. The JSON object under app_hf lands in values as a raw
 * JsonObject, which CleanUpConfigHandler queries key by key.
 */
package app.maintenance;

import java.io.Serializable;

/**
 * 清理接口返回数据
 */
public class CleanUpResponse implements Serializable {
    private static final long serialVersionUID = 6054520547827570233L;

    @com.google.gson.annotations.SerializedName("app_hf")
    public com.google.gson.JsonObject values;

    public int mVersion;

    public CleanUpResponse() {
    }
}
