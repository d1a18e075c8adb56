/*
 * Holds two strings, osVersion and model, as fields 1 and 2 of a nano protobuf message. The
 * constructor clears both to "", empty strings are neither counted nor written, and mergeFrom
 * keeps the last value each tag carries, so "" and absence read back the same. parseFrom applies
 * mergeFrom to a whole byte array.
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
public final class DevicePackage extends MessageNano {
    /**
     * Shared zero-length array made once under the nano lazy-init lock; volatile publishes it to
     * threads that read outside the lock.
     */
    private static volatile DevicePackage[] _emptyArray;
    public String osVersion;
    public String model;

    public DevicePackage() {
        clear();
    }

    public static DevicePackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DevicePackage[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * After this, computeSerializedSize returns only the base size and writeTo emits no fields of
     * its own.
     */
    public DevicePackage clear() {
        osVersion = "";
        model = "";
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A string costs its tag byte, a varint length and its UTF-8 bytes, e.g. osVersion "10"
        // costs 1 + 1 + 2 = 4; callers must not store null here, since equals is called on it.
        if (!osVersion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, osVersion);
        }
        if (!model.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, model);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!osVersion.equals("")) {
            output.writeString(1, osVersion);
        }
        if (!model.equals("")) {
            output.writeString(2, model);
        }
        super.writeTo(output);
    }

    @Override
    public DevicePackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 as length-delimited (1 << 3 | 2), and tag 18 is field 2 (2 <<
                // 3 | 2).
                case 10:
                    osVersion = input.readString();
                    break;
                case 18:
                    model = input.readString();
                    break;
                default:
                    // Unknown tags are skipped and not kept; a false result ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed or truncated data throws InvalidProtocolBufferNanoException instead of returning a
     * message.
     */
    public static DevicePackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DevicePackage(), data);
    }
}
