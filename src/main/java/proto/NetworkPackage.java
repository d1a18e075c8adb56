/*
 * Holds a network type code and a carrier string as a protobuf nano message, with matching size
 * and write passes and a tag-driven reader. clear supplies the 0 and empty defaults that the
 * writer skips, so a fresh or cleared instance serializes to no bytes. parseFrom fills a new
 * instance from a byte array.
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
public final class NetworkPackage extends MessageNano {
    private static volatile NetworkPackage[] _emptyArray;
    public int type;
    public String isp;

    public NetworkPackage() {
        clear();
    }

    public static NetworkPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NetworkPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    public NetworkPackage clear() {
        type = 0;
        isp = "";
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) {
            // An int32 goes out as a plain varint, so type 2 costs 2 bytes with its tag, while a
            // negative type is sign-extended to 10 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        if (!isp.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, isp);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (type != 0) {
            output.writeInt32(1, type);
        }
        if (!isp.equals("")) {
            output.writeString(2, isp);
        }
        super.writeTo(output);
    }

    @Override
    public NetworkPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 is field 1 as a varint and 18 is field 2 length-delimited; a repeated tag
                // overwrites the earlier value.
                case 8:
                    type = input.readInt32();
                    break;
                case 18:
                    isp = input.readString();
                    break;
                default:
                    // A false return from the skip ends the message early with the fields read so
                    // far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException rather than returning a partial
     * instance.
     */
    public static NetworkPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NetworkPackage(), data);
    }
}
