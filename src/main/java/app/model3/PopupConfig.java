/*
 * Gson binding of a popup's height, delay, text, button and jump URLs, background colors and
 * business name.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class PopupConfig {

    @SerializedName("height")
    public int mHeight;

    @SerializedName("delay")
    public long mDelay;

    @SerializedName("content")
    public String mContent;

    @SerializedName("btnUrl")
    public String mBtnUrl;

    @SerializedName("jumpUrl")
    public String mJumpUrl;

    /**
     * Null when the JSON lacks bgColor, since no list is created by default.
     */
    @SerializedName("bgColor")
    public ArrayList<String> mBgColors;

    @SerializedName("bizName")
    public String mBizName;
}
