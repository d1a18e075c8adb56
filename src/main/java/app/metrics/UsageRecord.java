/*
 * Holds a usage entry of seven fields and maps it to protocol buffer wire format through the nano
 * runtime. computeSerializedSize and writeTo emit only non-zero numbers and non-empty strings, in
 * field order. mergeFrom walks an if chain over the known tags and hands any other tag to
 * skipField. The field numbers must stay the same across all three methods.
 */
package app.metrics;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class UsageRecord extends MessageNano {
    public int kind = 0;
    public int state = 0;
    public long startTime = 0;
    public long endTime = 0;
    /**
     * Must not be null; size and write call equals on it.
     */
    public String label = "";
    public long durationMs = 0;
    public long bytesSent = 0;

    public UsageRecord() {
        // -1 means the size is not cached yet.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // For example, label "ab" adds 4 bytes (tag, length, two ASCII bytes), and durationMs = 50
        // adds 2.
        int size = super.computeSerializedSize();
        if (kind != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        if (state != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, state);
        if (startTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, startTime);
        if (endTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(4, endTime);
        if (!label.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, label);
        if (durationMs != 0) size += CodedOutputByteBufferNano.computeInt64Size(6, durationMs);
        if (bytesSent != 0) size += CodedOutputByteBufferNano.computeInt64Size(7, bytesSent);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            if (tag == 8) {
                int value = input.readInt32();
                // Values outside the known range are ignored.
                switch (value) {
                    // kind accepts 0 to 8. A rejected value keeps whatever kind held before.
                    case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: break;
                    default: continue;
                }
                kind = value;
                continue;
            }
            if (tag == 16) {
                int value = input.readInt32();
                switch (value) {
                    case 0: case 1: case 2: case 3: case 4: break;
                    default: continue;
                }
                state = value;
                continue;
            }
            if (tag == 24) {
                startTime = input.readInt64();
                continue;
            }
            if (tag == 32) {
                endTime = input.readInt64();
                continue;
            }
            // 42 is field 5 length-delimited (5 << 3 | 2). Here label takes field 5, so durationMs
            // and bytesSent are fields 6 and 7.
            if (tag == 42) {
                label = input.readString();
                continue;
            }
            if (tag == 48) {
                durationMs = input.readInt64();
                continue;
            }
            if (tag == 56) {
                bytesSent = input.readInt64();
                continue;
            }
            // Only tags missed by every branch reach this point. A false result ends the message.
            if (!input.skipField(tag)) return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (kind != 0) out.writeInt32(1, kind);
        if (state != 0) out.writeInt32(2, state);
        if (startTime != 0) out.writeInt64(3, startTime);
        if (endTime != 0) out.writeInt64(4, endTime);
        // Must use the same field number as the tag-42 branch in mergeFrom, or the value will not
        // read back.
        if (!label.equals("")) out.writeString(5, label);
        if (durationMs != 0) out.writeInt64(6, durationMs);
        if (bytesSent != 0) out.writeInt64(7, bytesSent);
        super.writeTo(out);
    }
}
