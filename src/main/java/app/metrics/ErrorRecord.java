/*
 * Carries an error entry in ten fields and reads and writes it in protocol buffer wire format
 * through the nano runtime. The size and write methods test the same fields in the same order, and
 * mergeFrom loops over tags until the input ends. Field numbers jump from 4 to 6, so a field-5
 * value in the input (tag 40) falls to the default branch and is skipped. Zero numbers and empty
 * strings are never written.
 */
package app.metrics;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ErrorRecord extends MessageNano {
    public int kind = 0;
    public int state = 0;
    public long startTime = 0;
    public long endTime = 0;
    /**
     * note, tag and source must not be null, since every method calls equals on them.
     */
    public String note = "";
    public long bytesIn = 0;
    public long bytesOut = 0;
    public int priority = 0;
    public String tag = "";
    public String source = "";

    public ErrorRecord() {
        // -1 tells the runtime that the size has not been computed yet.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Each non-default field adds its tag and encoded value. For example, startTime = 1000
        // adds 3 bytes: one for the tag and two for the varint, since 1000 needs 10 bits.
        int size = super.computeSerializedSize();
        if (kind != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        if (state != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, state);
        if (startTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, startTime);
        if (endTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(4, endTime);
        if (!note.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, note);
        if (bytesIn != 0) size += CodedOutputByteBufferNano.computeInt64Size(7, bytesIn);
        if (bytesOut != 0) size += CodedOutputByteBufferNano.computeInt64Size(8, bytesOut);
        if (priority != 0) size += CodedOutputByteBufferNano.computeInt32Size(9, priority);
        if (!tag.equals("")) size += CodedOutputByteBufferNano.computeStringSize(10, tag);
        if (!source.equals("")) size += CodedOutputByteBufferNano.computeStringSize(11, source);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (kind != 0) out.writeInt32(1, kind);
        if (state != 0) out.writeInt32(2, state);
        if (startTime != 0) out.writeInt64(3, startTime);
        if (endTime != 0) out.writeInt64(4, endTime);
        // Field 6 follows field 4 directly. This numbering must match computeSerializedSize and
        // mergeFrom.
        if (!note.equals("")) out.writeString(6, note);
        if (bytesIn != 0) out.writeInt64(7, bytesIn);
        if (bytesOut != 0) out.writeInt64(8, bytesOut);
        if (priority != 0) out.writeInt32(9, priority);
        if (!tag.equals("")) out.writeString(10, tag);
        if (!source.equals("")) out.writeString(11, source);
        super.writeTo(out);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // This local shadows the String field of the same name, so that field is assigned
            // through this.tag below.
            int tag = input.readTag();
            switch (tag) {
                default:
                    if (!input.skipField(tag)) return this;
                    continue;
                case 0:
                    return this;
                case 8:
                    int value = input.readInt32();
                    // Values outside the known range are ignored.
                    switch (value) {
                        case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                        case 9: case 10: case 11: case 12: case 13: break;
                        default: continue;
                    }
                    // kind accepts only 0 to 13 here. A rejected value keeps the kind held before.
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
                    startTime = input.readInt64();
                    continue;
                case 32:
                    endTime = input.readInt64();
                    continue;
                case 50:
                    note = input.readString();
                    continue;
                case 56:
                    bytesIn = input.readInt64();
                    continue;
                case 64:
                    bytesOut = input.readInt64();
                    continue;
                case 72:
                    // priority is range-checked to 0 to 4 on read, as state is, but writeTo sends
                    // whatever value is set.
                    int value3 = input.readInt32();
                    switch (value3) {
                        case 0: case 1: case 2: case 3: case 4: break;
                        default: continue;
                    }
                    priority = value3;
                    continue;
                case 82:
                    // Without this., the name would refer to the int local holding the current
                    // wire tag.
                    this.tag = input.readString();
                    continue;
                case 90:
                    source = input.readString();
                    continue;
            }
        }
    }
}
