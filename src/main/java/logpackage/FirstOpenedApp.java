/*
 * A protobuf nano message that holds a package name and a timestamp. clear() resets both to their
 * defaults and marks the cached size unknown. computeSerializedSize and writeTo write only the
 * fields that differ from their defaults, and mergeFrom reads tagged fields until the input ends.
 * parseFrom merges the bytes into a fresh instance, and emptyArray lazily creates one zero-length
 * array that all callers share.
 */
package logpackage;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * First app opened after install, as the opened-app stat event carries it; field numbers follow declaration order, zero and empty values are not written.
 */
public final class FirstOpenedApp extends MessageNano {
    private static volatile FirstOpenedApp[] _emptyArray;
    public String packageName;
    public long timestamp;

    public FirstOpenedApp() {
        clear();
    }

    public static FirstOpenedApp[] emptyArray() {
        if (_emptyArray == null) {
            // This is double-checked locking on the shared nano lock, and the volatile field makes
            // the published array visible to other threads.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FirstOpenedApp[0];
                }
            }
        }
        return _emptyArray;
    }

    public FirstOpenedApp clear() {
        packageName = "";
        timestamp = 0L;
        // The value -1 tells MessageNano that the size must be recomputed before it is next used.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!packageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, packageName);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!packageName.equals("")) {
            output.writeString(1, packageName);
        }
        if (timestamp != 0L) {
            output.writeInt64(2, timestamp);
        }
        super.writeTo(output);
    }

    @Override
    public FirstOpenedApp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left three bits plus the wire type, so field 1
                // as length-delimited (2) gives 10 and field 2 as varint (0) gives 16.
                case 10:
                    packageName = input.readString();
                    break;
                case 16:
                    timestamp = input.readInt64();
                    break;
                default:
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, and that ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static FirstOpenedApp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FirstOpenedApp(), data);
    }
}
