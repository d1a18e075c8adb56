/*
 * Decodes a server-sent key made of 49 string fields from protobuf bytes into public fields, with
 * a string map alongside that decoding never touches. It reads through the app's CodedInputStream,
 * whose reads throw no checked exceptions. ProtoEncoder's library-facing mergeFrom wraps the
 * library reader, calls the mergeFrom here, and unwraps a CodedInputStream.ReadFailure into the
 * IOException it carries. Fields start null and only matching tags assign them, so any field
 * absent from the input keeps its prior value.
 */
package proto;

import java.util.Map;

/**
 * The server key of a push payload: the tracking and message fields the server sends with a
 * message, and any extra params. Unset fields stay null.
 */
public final class ServerKeyInfo extends ProtoEncoder {
    /**
     * Every decoded field is a String, including ones whose names suggest numbers or flags such as
     * time, ttl and badge; any conversion is up to the caller.
     */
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
    /**
     * Nothing in mergeFrom assigns this map, so it stays null unless other code sets it, and
     * readers must check for null.
     */
    public Map<String, String> extraParams;

    /**
     * Reads the binary form: field numbers follow the order of the fields above, from 1. The extra params are not read from it. Unknown
     * fields are skipped.
     */
    @Override
    public ServerKeyInfo mergeFrom(CodedInputStream input) {
        // One field per pass; the loop ends when readTag yields 0 at the end of input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Every known tag is its field number times 8 plus 2, the length-delimited wire
                // type; 10 is field 1.
                case 10:
                    // If a tag appears twice, the later string replaces the earlier one.
                    this.trTp = input.readString();
                    break;
                case 18:
                    this.trCid = input.readString();
                    break;
                case 26:
                    this.trSm = input.readString();
                    break;
                case 34:
                    this.trSr = input.readString();
                    break;
                case 42:
                    this.trCt = input.readString();
                    break;
                case 50:
                    this.trSt = input.readString();
                    break;
                case 58:
                    this.business = input.readString();
                    break;
                case 66:
                    this.messageType = input.readString();
                    break;
                case 74:
                    this.messageSubType = input.readString();
                    break;
                case 82:
                    this.messageId = input.readString();
                    break;
                case 90:
                    this.type = input.readString();
                    break;
                case 98:
                    this.sentByInfraPush = input.readString();
                    break;
                case 106:
                    this.time = input.readString();
                    break;
                case 114:
                    this.textId = input.readString();
                    break;
                case 122:
                    this.headUp = input.readString();
                    break;
                // From field 16 on, the tag no longer fits in 7 bits, so 130 (16 * 8 + 2) and
                // later tags take two varint bytes on the wire; the switch sees the decoded value.
                case 130:
                    this.body = input.readString();
                    break;
                case 138:
                    this.image = input.readString();
                    break;
                case 146:
                    this.badge = input.readString();
                    break;
                case 154:
                    this.photoId = input.readString();
                    break;
                case 162:
                    this.deeplink = input.readString();
                    break;
                case 170:
                    this.region = input.readString();
                    break;
                case 178:
                    this.ttl = input.readString();
                    break;
                case 186:
                    this.showType = input.readString();
                    break;
                case 194:
                    this.button = input.readString();
                    break;
                case 202:
                    this.notification = input.readString();
                    break;
                case 210:
                    this.skipFrequencyControl = input.readString();
                    break;
                case 218:
                    this.llsid = input.readString();
                    break;
                case 226:
                    this.expTag = input.readString();
                    break;
                case 234:
                    this.messageTag = input.readString();
                    break;
                case 242:
                    this.channel = input.readString();
                    break;
                case 250:
                    this.provider = input.readString();
                    break;
                case 258:
                    this.textFirstCategory = input.readString();
                    break;
                case 266:
                    this.textSecondCategory = input.readString();
                    break;
                case 274:
                    this.textThirdCategory = input.readString();
                    break;
                case 282:
                    this.notifyMainChannel = input.readString();
                    break;
                case 290:
                    this.notifySubChannel = input.readString();
                    break;
                case 298:
                    this.liveTag = input.readString();
                    break;
                case 306:
                    this.callSource = input.readString();
                    break;
                case 314:
                    this.bizTag = input.readString();
                    break;
                case 322:
                    this.popupMainProcessAlive = input.readString();
                    break;
                case 330:
                    this.times = input.readString();
                    break;
                case 338:
                    this.businessId = input.readString();
                    break;
                case 346:
                    this.itemId = input.readString();
                    break;
                case 354:
                    this.triggerUserId = input.readString();
                    break;
                case 362:
                    this.authorId = input.readString();
                    break;
                case 370:
                    this.pushTag = input.readString();
                    break;
                case 378:
                    this.photoFirstTag = input.readString();
                    break;
                case 386:
                    this.photoSecondTag = input.readString();
                    break;
                // 394 is 49 * 8 + 2, the highest tag matched here; any larger tag goes to the
                // default branch.
                case 394:
                    this.activeDegree = input.readString();
                    break;
                default:
                    // Unknown tags, and known field numbers sent with a wire type other than 2,
                    // are handed to skipField; a false return ends decoding with whatever was read
                    // so far.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
