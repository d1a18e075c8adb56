package proto;

import java.util.List;

/**
 * A push payload as the protobuf channel delivers it: the message, its display settings and its
 * server key.
 */
public final class DynamicTabsConfig {
    public String id;
    public String title;
    public String body;
    public String image;
    public String uri;
    public String sound;
    public String smallPicture;
    public String defaultPicture;
    public String groupKey;
    public String maximumDailyDisplay;
    public String intervalTimeAbbreviation;
    public int badge;
    public long createTime;
    public int headsUp;
    public int priority;
    public int showType;
    public int style;
    public long offlineExpireMillis;
    public boolean skipFrequencyControl;
    public int messageBadge;
    public String button;
    public String pushPhoto;
    public ServerKeyInfo serverKey;
    public List<String> smallPictureList;
    public int inappPushStyle;
    public boolean inappPushDowngrade;
    public String inappBiz;
    public String tag;
    public String styleButton;
    public String msgImg;
    public double recoPctr;
    public int pullLiveMainProcess;
    public int preload;
    public int deviceValue;
    public double preloadDuration;
    public int landingPageReturnTo;

    @Override
    public String toString() {
        return "DynamicTabsConfig{id=" + id + ", title=" + title + ", body=" + body + ", uri=" + uri
                + ", showType=" + showType + ", style=" + style + ", badge=" + badge + "}";
    }
}
