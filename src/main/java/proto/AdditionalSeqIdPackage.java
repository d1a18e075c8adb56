/*
 * A protobuf nano message with two fields: a custom type string as field 1 and a 64-bit sequence
 * id as field 2. Size and writing skip a field left at its cleared value, and mergeFrom reads tags
 * until the input ends.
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
public final class AdditionalSeqIdPackage extends MessageNano {
    private static volatile AdditionalSeqIdPackage[] _emptyArray;
    public String customType;
    public long customSeqId;

    public AdditionalSeqIdPackage() {
        clear();
    }

    /**
     * Lazily builds one shared zero-length array with double-checked locking on the library's
     * lock; the volatile field lets other threads see the finished array.
     */
    public static AdditionalSeqIdPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AdditionalSeqIdPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    public AdditionalSeqIdPackage clear() {
        customType = "";
        customSeqId = 0L;
        // -1 marks the serialized size as not yet computed, so the next size query measures it
        // again.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!customType.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, customType);
        }
        if (customSeqId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, customSeqId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out under the same conditions that computeSerializedSize counted, since the
        // output buffer is sized from that total.
        if (!customType.equals("")) {
            output.writeString(1, customType);
        }
        if (customSeqId != 0L) {
            output.writeInt64(2, customSeqId);
        }
        super.writeTo(output);
    }

    @Override
    public AdditionalSeqIdPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2. Tag 16 below
                // is field 2 as a varint: 2 << 3.
                case 10:
                    customType = input.readString();
                    break;
                case 16:
                    customSeqId = input.readInt64();
                    break;
                default:
                    // Any other field is skipped; a false result stops the merge and keeps what
                    // was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static AdditionalSeqIdPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AdditionalSeqIdPackage(), data);
    }
}
