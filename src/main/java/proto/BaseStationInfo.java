/*
 * Carries four int32 values, mcc, mnc, lac and cid, as fields 1 to 4 of a nano protobuf message.
 * clear sets them to 0, which is also the value that computeSerializedSize and writeTo leave out,
 * so a field holding 0 and an absent field read back the same. mergeFrom keeps the last value seen
 * for each tag, and parseFrom runs it over a whole byte array.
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
public final class BaseStationInfo extends MessageNano {
    /**
     * Shared zero-length array made once under the nano lazy-init lock; volatile publishes it to
     * threads that read outside the lock.
     */
    private static volatile BaseStationInfo[] _emptyArray;
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;

    public BaseStationInfo() {
        clear();
    }

    public static BaseStationInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BaseStationInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * With all four fields at 0 nothing of this message's own is written; -1 in cachedSize forces
     * the next size request to recompute.
     */
    public BaseStationInfo clear() {
        mcc = 0;
        mnc = 0;
        lac = 0;
        cid = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each size check must match its write check, or the length reserved for this message when
        // nested would differ from the bytes written; a negative int32 is sign-extended to a
        // ten-byte varint, so with its tag it costs 11 bytes.
        if (mcc != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, mcc);
        }
        if (mnc != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, mnc);
        }
        if (lac != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, lac);
        }
        if (cid != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, cid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (mcc != 0) {
            output.writeInt32(1, mcc);
        }
        if (mnc != 0) {
            output.writeInt32(2, mnc);
        }
        if (lac != 0) {
            output.writeInt32(3, lac);
        }
        if (cid != 0) {
            output.writeInt32(4, cid);
        }
        super.writeTo(output);
    }

    @Override
    public BaseStationInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0, the field number
                // shifted left by three, e.g. 3 << 3 = 24 for lac.
                case 8:
                    mcc = input.readInt32();
                    break;
                case 16:
                    mnc = input.readInt32();
                    break;
                case 24:
                    lac = input.readInt32();
                    break;
                case 32:
                    cid = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Starts from a fresh message, so absent fields stay 0; malformed or truncated bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static BaseStationInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BaseStationInfo(), data);
    }
}
