/*
 * Gson model of a guide message: its text, jump link, click and display types, icon and a language
 * key.
 */
package entertainment;

import com.google.gson.annotations.SerializedName;

public final class EntertainmentGuideMsg {

    @SerializedName("content")
    public String content;

    @SerializedName("jumpUrl")
    public String jumpUrl;

    @SerializedName("clickType")
    public int clickType;
    @SerializedName("type")
    public int type;

    @SerializedName("iconUrl")
    public String iconUrl;
    /**
     * Filled from the JSON key mLanguageKey, not from wordsId.
     */
    @SerializedName("mLanguageKey")
    public String wordsId;

    /**
     * Labels content as text and leaves out iconUrl and wordsId.
     */
    @Override
    public String toString() {
        return "EntertainmentGuideMsg(text=" + content + ", jumpUrl=" + jumpUrl + ", clickType=" + clickType + ", type=" + type + ')';
    }
}
