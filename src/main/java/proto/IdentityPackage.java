/*
 * Holds a numeric user id and three identifier strings as a protobuf nano message and converts
 * them to and from wire bytes. computeSerializedSize and writeTo apply the same skip tests in the
 * same field order, so the length the library caches equals the bytes written. mergeFrom reads
 * tags until input ends and overwrites a field each time its tag appears. parseFrom runs mergeFrom
 * on a new instance over a byte array, and the constructor calls clear so no string field starts
 * null.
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
public final class IdentityPackage extends MessageNano {
    private static volatile IdentityPackage[] _emptyArray;
    public long userId;
    public String deviceId;
    public String userFlag;
    public String globalId;

    public IdentityPackage() {
        clear();
    }

    public static IdentityPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IdentityPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    public IdentityPackage clear() {
        userId = 0L;
        deviceId = "";
        userFlag = "";
        globalId = "";
        // -1 marks the cached size as stale, so the library reruns computeSerializedSize before
        // relying on it.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (userId != 0L) {
            // Example: userId 150 costs one tag byte plus a two-byte varint, 3 bytes; a negative
            // id takes the full 10-byte varint plus the tag.
            size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
        }
        if (!deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, deviceId);
        }
        if (!userFlag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, userFlag);
        }
        if (!globalId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, globalId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (userId != 0L) {
            output.writeInt64(1, userId);
        }
        if (!deviceId.equals("")) {
            output.writeString(2, deviceId);
        }
        if (!userFlag.equals("")) {
            output.writeString(3, userFlag);
        }
        if (!globalId.equals("")) {
            output.writeString(4, globalId);
        }
        super.writeTo(output);
    }

    @Override
    public IdentityPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are field number times 8 plus wire type: 8 is field 1 as a varint, and 18,
                // 26 and 34 are fields 2 to 4 length-delimited.
                case 8:
                    userId = input.readInt64();
                    break;
                case 18:
                    deviceId = input.readString();
                    break;
                case 26:
                    userFlag = input.readString();
                    break;
                case 34:
                    globalId = input.readString();
                    break;
                default:
                    // An unrecognized tag is skipped and the loop goes on; a false return ends the
                    // message here as if input had run out.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Fills a fresh instance, so no earlier state is merged in; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static IdentityPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IdentityPackage(), data);
    }
}
