/*
 * Gson model of a text element's content and styling. bold is boxed, so an absent key leaves it
 * null rather than false, while absent int keys read as 0.
 */
package app.splash;

import com.google.gson.annotations.SerializedName;

public final class FrogStartupDisplayTextDescBean {

    @SerializedName("text")
    public String  text;
    @SerializedName("size")
    public int     size;
    @SerializedName("color")
    public String  color;
    @SerializedName("bold")
    public Boolean bold;
    @SerializedName("maxLine")
    public int     maxLine;
    @SerializedName("gravity")
    public String  gravity;
}
