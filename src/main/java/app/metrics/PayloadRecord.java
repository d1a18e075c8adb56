/*
 * Holds a payload entry of six fields and maps it to protocol buffer wire format with the nano
 * runtime. mergeFrom uses an if chain: each known tag reads its field and continues, and any other
 * tag reaches skipField at the bottom. Zero and empty values are left off the wire, so
 * computeSerializedSize and writeTo must keep identical skip tests.
 */
package app.metrics;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class PayloadRecord extends MessageNano {
    public int kind = 0;
    public int state = 0;
    public long startTime = 0;
    public long endTime = 0;
    public long sizeBytes = 0;
    /**
     * Must not be null, because size and write both call equals on it.
     */
    public String payload = "";

    public PayloadRecord() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Each non-default field adds its tag and value. For example, payload "hello" adds 7
        // bytes: one tag byte, one length byte and five ASCII bytes.
        int size = super.computeSerializedSize();
        if (kind != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        if (state != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, state);
        if (startTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, startTime);
        if (endTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(4, endTime);
        if (sizeBytes != 0) size += CodedOutputByteBufferNano.computeInt64Size(5, sizeBytes);
        if (!payload.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, payload);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Zero means the input is exhausted, so the record returns with whatever it has read.
            if (tag == 0) return this;
            if (tag == 8) {
                int value = input.readInt32();
                // Values outside the known range are ignored.
                switch (value) {
                    case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: break;
                    // kind accepts 0 to 9. A rejected value keeps the previous kind.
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
            if (tag == 40) {
                sizeBytes = input.readInt64();
                continue;
            }
            if (tag == 50) {
                payload = input.readString();
                continue;
            }
            // This is reached only by tags that no branch above matched. false from skipField (an
            // end-group tag) ends the message.
            if (!input.skipField(tag)) return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (kind != 0) out.writeInt32(1, kind);
        if (state != 0) out.writeInt32(2, state);
        if (startTime != 0) out.writeInt64(3, startTime);
        if (endTime != 0) out.writeInt64(4, endTime);
        if (sizeBytes != 0) out.writeInt64(5, sizeBytes);
        // The string goes out as UTF-8 prefixed by its byte length, which is the layout
        // computeStringSize measures.
        if (!payload.equals("")) out.writeString(6, payload);
        super.writeTo(out);
    }
}
