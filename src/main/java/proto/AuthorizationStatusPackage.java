/*
 * Holds a name string and an int status and moves them to and from the nano protobuf wire format.
 * A field reaches the wire only when it is not at its default, so writeTo and
 * computeSerializedSize test the same conditions in the same order. The runtime caches the
 * computed size and uses it as the length prefix when this message is nested. mergeFrom reads tags
 * until the input ends, overwriting each field it meets.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One named permission of the device stat event and its state (3 granted, 2 denied); field numbers follow declaration
 * order, zero and empty values are not written.
 */
public final class AuthorizationStatusPackage extends MessageNano {
    /**
     * Shared zero-length array, created once under the nano library's lazy-init lock; volatile
     * lets a thread that skips the lock see the finished reference.
     */
    private static volatile AuthorizationStatusPackage[] _emptyArray;
    public String name;
    public int status;

    public AuthorizationStatusPackage() {
        clear();
    }

    public static AuthorizationStatusPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthorizationStatusPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Resets to the values that are never written, so a cleared message adds no fields of its own;
     * cachedSize of -1 marks the size as not yet computed.
     */
    public AuthorizationStatusPackage clear() {
        name = "";
        status = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Callers must not assign null to name: this check and the one in writeTo call equals on
        // it and would throw NullPointerException.
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, status);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (status != 0) {
            output.writeInt32(2, status);
        }
        super.writeTo(output);
    }

    @Override
    public AuthorizationStatusPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string; tag
                // 16 is field 2 as a varint (2 << 3 | 0).
                case 10:
                    name = input.readString();
                    break;
                case 16:
                    status = input.readInt32();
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
}
