package proto;

import java.util.Map;

/**
 * The server key of a push payload: the tracking and message fields the server sends with a
 * message, and any extra params. Unset fields stay null.
 */
public final class ServerKeyInfo {
    public String trTp;
    public String trCid;
    public String trSm;
    public String trSr;
    public String trCt;
    public String trSt;
    public String business;
    public String messageType;
    public String messageSubType;
    public String messageId;
    public String type;
    public String sentByInfraPush;
    public String time;
    public String textId;
    public String headUp;
    public String body;
    public String image;
    public String badge;
    public String photoId;
    public String deeplink;
    public String region;
    public String ttl;
    public String showType;
    public String button;
    public String notification;
    public String skipFrequencyControl;
    public String llsid;
    public String expTag;
    public String messageTag;
    public String channel;
    public String provider;
    public String textFirstCategory;
    public String textSecondCategory;
    public String textThirdCategory;
    public String notifyMainChannel;
    public String notifySubChannel;
    public String liveTag;
    public String callSource;
    public String bizTag;
    public String popupMainProcessAlive;
    public String times;
    public String businessId;
    public String itemId;
    public String triggerUserId;
    public String authorId;
    public String pushTag;
    public String photoFirstTag;
    public String photoSecondTag;
    public String activeDegree;
    public Map<String, String> extraParams;
}
