package toastmodel;

import com.google.gson.annotations.SerializedName;

/**
 * The description line of a server-styled toast: its text, colour and font weight.
 */
public class ToastDescriptionBean {
    @SerializedName("weight")
    public int mFontWeight;
    @SerializedName("color")
    public String mFontColor;
    @SerializedName("text")
    public String mContentText;
}
