/*
 * Gson binding of a tab's limit, reset time range, identifier, event, business, style and icon.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TabConfig implements Serializable {

    /**
     * Stays 2 unless the JSON supplies limit, and the key resetTimeRange lands in mTimeRange.
     */
    @SerializedName("limit")
    public int mLimit = 2;

    @SerializedName("resetTimeRange")
    public String mTimeRange;

    @SerializedName("tabIdentifier")
    public String mTabIdentifier;

    @SerializedName("event")
    public String mEvent;

    @SerializedName("biz")
    public String mBiz;

    @SerializedName("style")
    public String mStyle;

    @SerializedName("icon")
    public String mIcon;


}
