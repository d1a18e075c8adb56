package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;
import com.torrotra.snaplaycoin.R;

/**
 * A title bar button a page asks for: where it goes, whether it is text or an image (a url or a
 * built-in icon name), its text and colour, and what tapping it does.
 */
public class ButtonParams {
    @SerializedName("buttonId")
    public PositionId mButtonId;
    @SerializedName("viewType")
    public String mViewType;
    @SerializedName("role")
    public String mRole;
    @SerializedName("pageAction")
    public String mPageAction;
    @SerializedName("image")
    public String mImage;
    @SerializedName("text")
    public String mText;
    @SerializedName("textColor")
    public String mTextColor;
    @SerializedName("title")
    public String mTitle;

    /** The title bar's button places; each has its own view id. */
    public enum PositionId {
        @SerializedName("left1")
        LEFT1("left1", R.id.yoda_left1),
        @SerializedName("left2")
        LEFT2("left2", R.id.yoda_left2),
        @SerializedName("center")
        CENTER("center", R.id.yoda_center),
        @SerializedName("right1")
        RIGHT1("right1", R.id.yoda_right1),
        @SerializedName("right2")
        RIGHT2("right2", R.id.yoda_right2);

        public final String mValue;
        public final int mPositionId;

        PositionId(String value, int positionId) {
            mValue = value;
            mPositionId = positionId;
        }
    }

    /** The built-in icons a button may name. */
    public enum Icon {
        BACK(R.drawable.web_ic_back);

        public final int mIconId;

        Icon(int iconId) {
            mIconId = iconId;
        }
    }
}
