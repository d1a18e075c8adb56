/*
 * Describes what a dialog click does, filled by Gson from JSON keys. Field initializers keep their
 * values when a key is absent.
 */
package app.popup;

import com.google.gson.annotations.SerializedName;

public final class DialogActionBean {
    /**
     * These defaults stay in place when the JSON omits the key.
     */
    @SerializedName("moveToBackDelay") public long moveToBackDelay = 300L;
    @SerializedName("showLoadingDuration") public long showLoadingDuration = 5000L;


    @SerializedName("moveToBack") public boolean moveToBack = true;

    @SerializedName("callNativeFunc") public String callNativeFunc;
    @SerializedName("reportPath") public String reportPath;
    @SerializedName("showLoading") public boolean showLoading;


    @SerializedName("schema") public String schema;
}
