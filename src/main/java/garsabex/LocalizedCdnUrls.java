/*
 * Gson maps per-language URL strings, one field per language. Two fields also accept an alternate
 * JSON key.
 */
package garsabex;

public final class LocalizedCdnUrls {
    /**
     * Both br and pt fill this field, and spa and es fill mSpaUrl; with both keys present, Gson
     * keeps whichever comes later.
     */
    @com.google.gson.annotations.SerializedName(value="br", alternate={"pt"})
    public String mBrUrl;
    @com.google.gson.annotations.SerializedName(value="spa", alternate={"es"})
    public String mSpaUrl;
    @com.google.gson.annotations.SerializedName(value="zh")
    public String mZhUrl;
    @com.google.gson.annotations.SerializedName(value="en")
    public String mEnUrl;
    @com.google.gson.annotations.SerializedName(value="ar")
    public String mArUrl;
}
