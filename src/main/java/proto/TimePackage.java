/*
 * Nano protobuf message holding a sync status, a client time difference and a time zone name.
 * clear() puts each field at its default, and computeSerializedSize and writeTo skip the same
 * defaults, so the counted size matches the bytes written. mergeFrom reads tags until end of
 * input, and a repeated tag overwrites the earlier value. parseFrom merges a whole byte array into
 * a fresh instance.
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
public final class TimePackage extends MessageNano {
    /**
     * Zero-length array shared by every caller, built once under InternalNano.LAZY_INIT_LOCK;
     * volatile so a thread that skips the lock still sees the finished array.
     */
    private static volatile TimePackage[] _emptyArray;
    public int syncStatus;
    public long clientTimeDifference;
    public String timeZone;

    public TimePackage() {
        clear();
    }

    public static TimePackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TimePackage[0];
                }
            }
        }
        return _emptyArray;
    }

    public TimePackage clear() {
        syncStatus = 0;
        clientTimeDifference = 0L;
        timeZone = "";
        // -1 marks the cached size as unknown, so the next size query recomputes it after the
        // reset.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (syncStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, syncStatus);
        }
        if (clientTimeDifference != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, clientTimeDifference);
        }
        // timeZone must be non-null: equals on null throws NullPointerException, here and in
        // writeTo.
        if (!timeZone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, timeZone);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (syncStatus != 0) {
            output.writeInt32(1, syncStatus);
        }
        if (clientTimeDifference != 0L) {
            output.writeInt64(2, clientTimeDifference);
        }
        if (!timeZone.equals("")) {
            output.writeString(3, timeZone);
        }
        super.writeTo(output);
    }

    @Override
    public TimePackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input, which ends the loop.
                case 0:
                    return this;
                // Each tag is the field number shifted left 3, ORed with the wire type: 8 = 1<<3|0
                // (varint), 16 = 2<<3|0, 26 = 3<<3|2 (length-delimited).
                case 8:
                    syncStatus = input.readInt32();
                    break;
                case 16:
                    clientTimeDifference = input.readInt64();
                    break;
                case 26:
                    timeZone = input.readString();
                    break;
                default:
                    // Unknown fields are skipped; when parseUnknownField returns false, parsing
                    // stops and the fields read so far are kept.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static TimePackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TimePackage(), data);
    }
}
