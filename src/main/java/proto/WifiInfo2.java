/*
 * Nano protobuf message holding a network name, a BSSID string and a signal level. Defaults are an
 * empty string or 0, and neither computeSerializedSize nor writeTo emits them, so both agree on
 * which fields appear. mergeFrom fills fields from tags until end of input, and parseFrom applies
 * it to a new instance over a byte array.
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
public final class WifiInfo2 extends MessageNano {
    /**
     * Lazily built zero-length array shared by all callers; the volatile field and the lock make
     * the double check see a fully built array.
     */
    private static volatile WifiInfo2[] _emptyArray;
    public String ssid;
    public String bssid;
    public int level;

    public WifiInfo2() {
        clear();
    }

    public static WifiInfo2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WifiInfo2[0];
                }
            }
        }
        return _emptyArray;
    }

    public WifiInfo2 clear() {
        ssid = "";
        bssid = "";
        level = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A null ssid or bssid throws NullPointerException here and in writeTo.
        if (!ssid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, ssid);
        }
        if (!bssid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, bssid);
        }
        // A negative level is still written: an int32 negative takes a 10-byte varint, so level
        // -60 costs 1 tag byte plus 10.
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, level);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!ssid.equals("")) {
            output.writeString(1, ssid);
        }
        if (!bssid.equals("")) {
            output.writeString(2, bssid);
        }
        if (level != 0) {
            output.writeInt32(3, level);
        }
        super.writeTo(output);
    }

    @Override
    public WifiInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 and 18 are fields 1 and 2 with wire type 2 (1<<3|2, 2<<3|2); 24 is field
                // 3 as a varint (3<<3|0).
                case 10:
                    ssid = input.readString();
                    break;
                case 18:
                    bssid = input.readString();
                    break;
                case 24:
                    level = input.readInt32();
                    break;
                default:
                    // Returns with what it has read once parseUnknownField returns false; other
                    // unknown fields are skipped.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static WifiInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WifiInfo2(), data);
    }
}
