package component;

import com.google.gson.annotations.SerializedName;

/**
 * A page's dialog request: title and content, text alignment, the buttons to show, and whether
 * the dim background, a tap on it or the back key close it.
 */
public class ComponentRequest {
    @SerializedName("title")
    public String mTitle;
    @SerializedName("content")
    public String mContent;
    @SerializedName("align")
    public String mAlign;
    @SerializedName("haveDim")
    public boolean mHaveDim;
    @SerializedName("dimCancelable")
    public boolean mDimCancelable;
    @SerializedName("backCancelable")
    public boolean mBackCancelable;
    @SerializedName("showPositiveButton")
    public boolean mShowPositiveButton;
    @SerializedName("positiveText")
    public String mPositiveText;
    @SerializedName("showNegativeButton")
    public boolean mShowNegativeButton;
    @SerializedName("negativeText")
    public String mNegativeText;
}
