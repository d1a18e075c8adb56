/*
 * Groups five strings, a flag, seven nested messages and a trailing string into one nano protobuf
 * message, numbered 1 to 13 in declaration order. computeSerializedSize and writeTo share the same
 * tests for each field: non-empty for strings, true for the flag and non-null for messages. The
 * runtime relies on these agreeing, because the cached size becomes the length prefix when a
 * message is nested. mergeFrom reads until the input ends, replacing scalars and merging repeated
 * nested fields into one object, and parseFrom applies it to a fresh instance.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Common package of every log event: who, which device and app, network, place and time; field numbers follow declaration order, zero and empty values are not written.
 */
public final class CommonPackage extends MessageNano {
    /**
     * Zero-length array returned to every caller of emptyArray.
     */
    private static volatile CommonPackage[] _emptyArray;
    public String serviceName;
    public String subBiz;
    public boolean needEncrypt;
    public String h5ExtraAttr;
    public String globalAttr;
    public IdentityPackage identityPackage;
    public DevicePackage devicePackage;
    public AppPackage appPackage;
    public NetworkPackage networkPackage;
    public LocationPackage locationPackage;
    public TimePackage timePackage;
    public AdditionalSeqIdPackage additionalSeqIdPackage;

    /**
     * Field 13; writeTo emits it after the nested messages because it writes in field-number
     * order.
     */
    public String styleType;
    /**
     * clear puts "" into every string field, which the equals("") checks rely on; a string field
     * set to null makes size and write calls throw NullPointerException.
     */
    public CommonPackage() {
        clear();
    }

    public static CommonPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommonPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Nested messages are set to null rather than cleared, so objects handed out earlier keep
     * their contents and are no longer reachable from this message.
     */
    public CommonPackage clear() {
        serviceName = "";
        subBiz = "";
        needEncrypt = false;
        h5ExtraAttr = "";
        globalAttr = "";
        identityPackage = null;
        devicePackage = null;
        appPackage = null;
        networkPackage = null;
        locationPackage = null;
        timePackage = null;
        additionalSeqIdPackage = null;
        styleType = "";
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base size so the total also covers what super.writeTo adds at the end of
        // writeTo.
        int size = super.computeSerializedSize();
        if (!serviceName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, serviceName);
        }
        if (!subBiz.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, subBiz);
        }
        // false is the default and is left out; a true bool costs the tag byte plus one value
        // byte, 2 in all.
        if (needEncrypt) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, needEncrypt);
        }
        if (!h5ExtraAttr.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, h5ExtraAttr);
        }
        if (!globalAttr.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, globalAttr);
        }
        // A nested message adds its tag, a length varint and its own size; an empty but non-null
        // one still costs 2 bytes (tag 50, length 0) and parses back as a non-null empty object.
        if (identityPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, identityPackage);
        }
        if (devicePackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, devicePackage);
        }
        if (appPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, appPackage);
        }
        if (networkPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, networkPackage);
        }
        if (locationPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, locationPackage);
        }
        if (timePackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, timePackage);
        }
        if (additionalSeqIdPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, additionalSeqIdPackage);
        }
        if (!styleType.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, styleType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!serviceName.equals("")) {
            output.writeString(1, serviceName);
        }
        if (!subBiz.equals("")) {
            output.writeString(2, subBiz);
        }
        if (needEncrypt) {
            output.writeBool(3, needEncrypt);
        }
        if (!h5ExtraAttr.equals("")) {
            output.writeString(4, h5ExtraAttr);
        }
        if (!globalAttr.equals("")) {
            output.writeString(5, globalAttr);
        }
        // The length prefix comes from the size cached when the size was computed, so changing a
        // nested message between the two steps gives a wrong prefix.
        if (identityPackage != null) {
            output.writeMessage(6, identityPackage);
        }
        if (devicePackage != null) {
            output.writeMessage(7, devicePackage);
        }
        if (appPackage != null) {
            output.writeMessage(8, appPackage);
        }
        if (networkPackage != null) {
            output.writeMessage(9, networkPackage);
        }
        if (locationPackage != null) {
            output.writeMessage(10, locationPackage);
        }
        if (timePackage != null) {
            output.writeMessage(11, timePackage);
        }
        if (additionalSeqIdPackage != null) {
            output.writeMessage(12, additionalSeqIdPackage);
        }
        if (!styleType.equals("")) {
            output.writeString(13, styleType);
        }
        super.writeTo(output);
    }

    @Override
    public CommonPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // String tags are field << 3 | 2: 10 for field 1, 18 for field 2, and 106 for
                // styleType, field 13 (13 << 3 = 104, plus 2).
                case 10:
                    serviceName = input.readString();
                    break;
                case 18:
                    subBiz = input.readString();
                    break;
                // Tag 24 is field 3 as a varint; readBool treats any non-zero varint as true.
                case 24:
                    needEncrypt = input.readBool();
                    break;
                case 34:
                    h5ExtraAttr = input.readString();
                    break;
                case 42:
                    globalAttr = input.readString();
                    break;
                // A nested message seen twice is merged into the same object, so later fields
                // overwrite earlier ones and absent fields keep their earlier values; the object
                // is created only when its tag first appears.
                case 50:
                    if (identityPackage == null) {
                        identityPackage = new IdentityPackage();
                    }
                    input.readMessage(identityPackage);
                    break;
                case 58:
                    if (devicePackage == null) {
                        devicePackage = new DevicePackage();
                    }
                    input.readMessage(devicePackage);
                    break;
                case 66:
                    if (appPackage == null) {
                        appPackage = new AppPackage();
                    }
                    input.readMessage(appPackage);
                    break;
                case 74:
                    if (networkPackage == null) {
                        networkPackage = new NetworkPackage();
                    }
                    input.readMessage(networkPackage);
                    break;
                case 82:
                    if (locationPackage == null) {
                        locationPackage = new LocationPackage();
                    }
                    input.readMessage(locationPackage);
                    break;
                case 90:
                    if (timePackage == null) {
                        timePackage = new TimePackage();
                    }
                    input.readMessage(timePackage);
                    break;
                case 98:
                    if (additionalSeqIdPackage == null) {
                        additionalSeqIdPackage = new AdditionalSeqIdPackage();
                    }
                    input.readMessage(additionalSeqIdPackage);
                    break;
                case 106:
                    styleType = input.readString();
                    break;
                default:
                    // Unknown fields are skipped and not stored, so parsing and writing again
                    // drops them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Fresh instance, so every field absent from data keeps its cleared default: "" strings, false
     * and null nested messages.
     */
    public static CommonPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommonPackage(), data);
    }
}
