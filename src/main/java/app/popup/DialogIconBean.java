/*
 * Icon description parsed from JSON, with its size, type, url and corner radius.
 */
package app.popup;

import com.google.gson.annotations.SerializedName;

public final class DialogIconBean {
    /**
     * The value -1 stays when the key is missing.
     */
    @SerializedName("cornerRadius") public int cornerRadius = -1;


    @SerializedName("height") public int height;
    @SerializedName("type") public String type;
    @SerializedName("url") public String url;
    @SerializedName("width") public int width;
}
