/*
 * A Gson model of the clean-config response. DiskCleaner reads the "cleanDataViaPush" object in
 * values to decide whether to delete files.
 */
package app.cleanup3;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CleanConfigResponse implements Serializable {
    private static final long serialVersionUID = 6054520547827570233L;

    public int mVersion;

    @SerializedName("cleanDataViaPush")
    public JsonObject values;
}
