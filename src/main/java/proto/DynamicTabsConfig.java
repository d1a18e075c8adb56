/*
 * Decodes a protobuf payload of 36 fields, mostly strings and ints, into public fields through the
 * CodedInputStream wrapper, so read errors surface as the unchecked ReadFailure. mergeFrom loops
 * over tags until the input ends. It overwrites scalar fields, merges into one ServerKeyInfo and
 * appends to smallPictureList. No defaults are assigned, so a field missing from the input keeps
 * its Java default: null for strings, the list and serverKey, and 0 or false otherwise. toString
 * prints a fixed subset of seven fields.
 */
package proto;

import java.util.ArrayList;
import java.util.List;

/**
 * A push payload as the protobuf channel delivers it: the message, its display settings and its
 * server key.
 */
public final class DynamicTabsConfig extends ProtoEncoder {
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
    /**
     * Stays null until the first tag 194 arrives; each occurrence adds one entry, so the input's
     * order and duplicates are kept.
     */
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
        // Absent string fields print as "null", since nothing sets them to "".
        return "DynamicTabsConfig{id=" + id + ", title=" + title + ", body=" + body + ", uri=" + uri
                + ", showType=" + showType + ", style=" + style + ", badge=" + badge + "}";
    }

    /**
     * Reads the binary form: field numbers follow the order of the fields above, from 1. Unknown
     * fields are skipped.
     */
    @Override
    public DynamicTabsConfig mergeFrom(CodedInputStream input) {
        // Fields keep their values between calls, so a second mergeFrom layers its input over the
        // first instead of starting from defaults.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.id = input.readString();
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 26:
                    this.body = input.readString();
                    break;
                case 34:
                    this.image = input.readString();
                    break;
                case 42:
                    this.uri = input.readString();
                    break;
                case 50:
                    this.sound = input.readString();
                    break;
                case 58:
                    this.smallPicture = input.readString();
                    break;
                case 66:
                    this.defaultPicture = input.readString();
                    break;
                case 74:
                    this.groupKey = input.readString();
                    break;
                case 82:
                    this.maximumDailyDisplay = input.readString();
                    break;
                case 90:
                    this.intervalTimeAbbreviation = input.readString();
                    break;
                // Tag 96 is field 12 as a varint (12 << 3 = 96); tags rise by 8 per field while
                // the wire type stays 0.
                case 96:
                    this.badge = input.readInt32();
                    break;
                case 104:
                    this.createTime = input.readInt64();
                    break;
                case 112:
                    this.headsUp = input.readInt32();
                    break;
                case 120:
                    this.priority = input.readInt32();
                    break;
                case 128:
                    this.showType = input.readInt32();
                    break;
                case 136:
                    this.style = input.readInt32();
                    break;
                case 144:
                    this.offlineExpireMillis = input.readInt64();
                    break;
                case 152:
                    this.skipFrequencyControl = input.readBool();
                    break;
                case 160:
                    this.messageBadge = input.readInt32();
                    break;
                // Field 21 is a string, so its tag is 21 << 3 | 2 = 170 rather than 168.
                case 170:
                    this.button = input.readString();
                    break;
                case 178:
                    this.pushPhoto = input.readString();
                    break;
                case 186:
                    // serverKey is created on first sight and merged into on repeats, so a second
                    // tag 186 adds to the earlier key rather than replacing it.
                    if (this.serverKey == null) {
                        this.serverKey = new ServerKeyInfo();
                    }
                    input.readMessage(this.serverKey);
                    break;
                case 194:
                    if (this.smallPictureList == null) {
                        this.smallPictureList = new ArrayList<>();
                    }
                    this.smallPictureList.add(input.readString());
                    break;
                case 200:
                    this.inappPushStyle = input.readInt32();
                    break;
                case 208:
                    this.inappPushDowngrade = input.readBool();
                    break;
                case 218:
                    this.inappBiz = input.readString();
                    break;
                case 226:
                    this.tag = input.readString();
                    break;
                case 234:
                    this.styleButton = input.readString();
                    break;
                case 242:
                    this.msgImg = input.readString();
                    break;
                // Tag 249 is field 31 with wire type 1, a fixed eight-byte value read as a double
                // (31 << 3 | 1); tag 281 uses the same form for field 35.
                case 249:
                    this.recoPctr = input.readDouble();
                    break;
                case 256:
                    this.pullLiveMainProcess = input.readInt32();
                    break;
                case 264:
                    this.preload = input.readInt32();
                    break;
                case 272:
                    this.deviceValue = input.readInt32();
                    break;
                case 281:
                    this.preloadDuration = input.readDouble();
                    break;
                case 288:
                    this.landingPageReturnTo = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped and not stored; a false result ends the message
                    // without error.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
