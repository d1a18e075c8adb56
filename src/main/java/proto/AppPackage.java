/*
 * A protobuf nano message describing an app build: version name and code, channel, language,
 * platform, product, package name, build type and container, numbered 1 to 9 in declaration order.
 * Strings left empty and ints left at zero are not written, so after parsing they read back as
 * their cleared defaults. Size, writing and parsing must agree field by field, so a new field
 * needs a matching case in each of the three methods.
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
public final class AppPackage extends MessageNano {
    private static volatile AppPackage[] _emptyArray;
    public String versionName;
    public int versionCode;
    public String channel;
    public String language;
    public int platform;
    public int product;
    public String packageName;
    public int buildType;
    public String container;

    public AppPackage() {
        clear();
    }

    /**
     * One shared empty array, created once under double-checked locking so that callers needing an
     * empty AppPackage[] need not allocate one.
     */
    public static AppPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AppPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Resets every field to its proto default and returns this so calls can chain; the constructor
     * relies on it too.
     */
    public AppPackage clear() {
        versionName = "";
        versionCode = 0;
        channel = "";
        language = "";
        platform = 0;
        product = 0;
        packageName = "";
        buildType = 0;
        container = "";
        // Invalidates the cached size, since the fields it was measured from have just changed.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's share, then adds tag plus payload for each field that
        // differs from its default.
        int size = super.computeSerializedSize();
        if (!versionName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, versionName);
        }
        if (versionCode != 0) {
            // For example, versionCode 300 costs one tag byte plus a two-byte varint, three bytes
            // in all.
            size += CodedOutputByteBufferNano.computeInt32Size(2, versionCode);
        }
        if (!channel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, channel);
        }
        if (!language.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, language);
        }
        if (platform != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, platform);
        }
        if (product != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, product);
        }
        if (!packageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, packageName);
        }
        if (buildType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, buildType);
        }
        if (!container.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, container);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Same order and same conditions as computeSerializedSize, whose total the caller's buffer
        // was sized from.
        if (!versionName.equals("")) {
            output.writeString(1, versionName);
        }
        if (versionCode != 0) {
            output.writeInt32(2, versionCode);
        }
        if (!channel.equals("")) {
            output.writeString(3, channel);
        }
        if (!language.equals("")) {
            output.writeString(4, language);
        }
        if (platform != 0) {
            output.writeInt32(5, platform);
        }
        if (product != 0) {
            output.writeInt32(6, product);
        }
        if (!packageName.equals("")) {
            output.writeString(7, packageName);
        }
        if (buildType != 0) {
            output.writeInt32(8, buildType);
        }
        if (!container.equals("")) {
            output.writeString(9, container);
        }
        super.writeTo(output);
    }

    @Override
    public AppPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number shifted left three bits plus the wire type. Strings use
            // type 2, so field 1 is 10 and field 9 is 74; ints use type 0, so field 2 is 16 and
            // field 8 is 64.
            switch (tag) {
                // Tag 0 means the input is used up, ending the merge with the fields read so far.
                case 0:
                    return this;
                case 10:
                    versionName = input.readString();
                    break;
                case 16:
                    versionCode = input.readInt32();
                    break;
                case 26:
                    channel = input.readString();
                    break;
                case 34:
                    language = input.readString();
                    break;
                case 40:
                    platform = input.readInt32();
                    break;
                case 48:
                    product = input.readInt32();
                    break;
                case 58:
                    packageName = input.readString();
                    break;
                case 64:
                    buildType = input.readInt32();
                    break;
                case 74:
                    container = input.readString();
                    break;
                default:
                    // Fields not listed here are skipped; a false return stops the merge with what
                    // has been read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Fills a fresh message from the bytes; fields absent from the data keep their cleared
     * defaults.
     */
    public static AppPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AppPackage(), data);
    }
}
