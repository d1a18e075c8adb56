/*
 * Gson model of one startup display item: its display type, spacing, and optional image and text
 * descriptions. middleSpace stays -1 when its key is absent.
 */
package app.splash;

import com.google.gson.annotations.SerializedName;

public final class FrogStartupDisplayItemBean {

    @SerializedName("displayType")
    public int                                  displayType;
    @SerializedName("middleSpace")
    public int                                  middleSpace = -1;
    @SerializedName("imageDesc")
    public FrogStartupDisplayImageDescBean      imageDesc;
    @SerializedName("textDesc")
    public FrogStartupDisplayTextDescBean       textDesc;
}
