/*
 * Holds one diagnostic entry in twelve public fields and converts it to and from protocol buffer
 * wire format through the nano runtime. computeSerializedSize and writeTo walk the same fields in
 * the same order under the same non-default tests, so the reported size matches the bytes written.
 * mergeFrom reads tags until the input ends and assigns each field it recognises. Zero numbers and
 * empty strings are never written, so after a round trip they look the same as fields that were
 * never set. A new field needs the same field number in all three methods.
 */
package app.metrics;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DiagnosticRecord extends MessageNano {
    public int kind = 0;
    public int state = 0;
    public long startTime = 0;
    public long endTime = 0;
    public long elapsed = 0;
    /**
     * The string fields must not be null, because every method calls equals on them.
     */
    public String message = "";
    public long retries = 0;
    public long timeout = 0;
    public int severity = 0;
    public String host = "";
    public String path = "";
    public String agent = "";

    public DiagnosticRecord() {
        // -1 marks the size as not yet computed, so the runtime computes it before using a cached
        // value.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Each non-default field adds its tag plus encoded value. For example, kind = 3 adds 2
        // bytes (one tag byte, one varint byte), and a five-character ASCII message adds 7 (tag,
        // length, five bytes). A negative int32 costs 10 value bytes because it is sign-extended
        // to 64 bits.
        int size = super.computeSerializedSize();
        if (kind != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        if (state != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, state);
        if (startTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, startTime);
        if (endTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(4, endTime);
        if (elapsed != 0) size += CodedOutputByteBufferNano.computeInt64Size(5, elapsed);
        if (!message.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, message);
        if (retries != 0) size += CodedOutputByteBufferNano.computeInt64Size(7, retries);
        if (timeout != 0) size += CodedOutputByteBufferNano.computeInt64Size(8, timeout);
        if (severity != 0) size += CodedOutputByteBufferNano.computeInt32Size(9, severity);
        if (!host.equals("")) size += CodedOutputByteBufferNano.computeStringSize(10, host);
        if (!path.equals("")) size += CodedOutputByteBufferNano.computeStringSize(11, path);
        if (!agent.equals("")) size += CodedOutputByteBufferNano.computeStringSize(12, agent);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        // Fields go out in ascending field-number order with the same skip tests as
        // computeSerializedSize.
        if (kind != 0) out.writeInt32(1, kind);
        if (state != 0) out.writeInt32(2, state);
        if (startTime != 0) out.writeInt64(3, startTime);
        if (endTime != 0) out.writeInt64(4, endTime);
        if (elapsed != 0) out.writeInt64(5, elapsed);
        if (!message.equals("")) out.writeString(6, message);
        if (retries != 0) out.writeInt64(7, retries);
        if (timeout != 0) out.writeInt64(8, timeout);
        if (severity != 0) out.writeInt32(9, severity);
        if (!host.equals("")) out.writeString(10, host);
        if (!path.equals("")) out.writeString(11, path);
        if (!agent.equals("")) out.writeString(12, agent);
        super.writeTo(out);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type, so 8 is field
            // 1 as a varint and 50 is field 6 length-delimited. readTag gives 0 at the end of
            // input.
            int tag = input.readTag();
            switch (tag) {
                default:
                    // Unknown fields are skipped rather than rejected. skipField returns false on
                    // an end-group tag, which also ends this message.
                    if (!input.skipField(tag)) return this;
                    continue;
                case 0:
                    return this;
                case 8:
                    int value = input.readInt32();
                    // Values outside the known range are ignored.
                    switch (value) {
                        case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                        case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
                        case 17: case 18: case 19: case 20: break;
                        // A rejected kind keeps whatever value the record already held; it is not
                        // reset to zero.
                        default: continue;
                    }
                    kind = value;
                    continue;
                case 16:
                    int value2 = input.readInt32();
                    switch (value2) {
                        case 0: case 1: case 2: case 3: case 4: break;
                        default: continue;
                    }
                    state = value2;
                    continue;
                case 24:
                    // Reads overwrite existing values, so merging into a used record keeps old
                    // values only for fields absent from the input. A field that appears twice
                    // ends with its last value.
                    startTime = input.readInt64();
                    continue;
                case 32:
                    endTime = input.readInt64();
                    continue;
                case 40:
                    elapsed = input.readInt64();
                    continue;
                case 50:
                    message = input.readString();
                    continue;
                case 56:
                    retries = input.readInt64();
                    continue;
                case 64:
                    timeout = input.readInt64();
                    continue;
                case 72:
                    // severity is stored without the range check applied to kind and state.
                    severity = input.readInt32();
                    continue;
                case 82:
                    host = input.readString();
                    continue;
                case 90:
                    path = input.readString();
                    continue;
                case 98:
                    agent = input.readString();
                    continue;
            }
        }
    }
}
