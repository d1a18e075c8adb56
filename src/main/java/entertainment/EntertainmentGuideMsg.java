package entertainment;

import annotation.c_2;

public final class EntertainmentGuideMsg {

    @c_2("content")
    public String content;

    @c_2("jumpUrl")
    public String jumpUrl;

    @c_2("clickType")
    public int clickType;
    @c_2("type")
    public int type;

    @c_2("iconUrl")
    public String iconUrl;
    /**
     * The JSON key "mLanguageKey" fills wordsId. toString leaves out wordsId and iconUrl.
     */
    @c_2("mLanguageKey")
    public String wordsId;

    @Override
    public String toString() {
        return "EntertainmentGuideMsg(text=" + content + ", jumpUrl=" + jumpUrl + ", clickType=" + clickType + ", type=" + type + ')';
    }
}
