/*
 * Records one session in eleven fields and converts it to and from protocol buffer wire format
 * through the nano runtime. The size and write methods share identical non-default tests and
 * ascending field order. mergeFrom reads tags until 0 and assigns known fields. Field 8 is not
 * used: numbering goes from host at 7 to uptime at 9, so a tag-64 value in the input is skipped.
 * Zero and empty values are omitted, so they cannot be told apart from unset fields.
 */
package app.metrics;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SessionRecord extends MessageNano {
    public static volatile SessionRecord[] emptyArray;
    public int kind = 0;
    public int state = 0;
    public long startTime = 0;
    public long endTime = 0;
    public long lastSeen = 0;
    public long sampleCount = 0;
    /**
     * host, region and version must not be null, because each method calls equals on them.
     */
    public String host = "";
    public long uptime = 0;
    public long latency = 0;
    public String region = "";
    public String version = "";

    public SessionRecord() {
        // -1 marks the cached size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // For example, sampleCount = 300 adds 3 bytes (tag plus a two-byte varint), and a
        // four-character ASCII region adds 6 (tag, length, four bytes).
        int size = super.computeSerializedSize();
        if (kind != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        if (state != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, state);
        if (startTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, startTime);
        if (endTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(4, endTime);
        if (lastSeen != 0) size += CodedOutputByteBufferNano.computeInt64Size(5, lastSeen);
        if (sampleCount != 0) size += CodedOutputByteBufferNano.computeInt64Size(6, sampleCount);
        if (!host.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, host);
        if (uptime != 0) size += CodedOutputByteBufferNano.computeInt64Size(9, uptime);
        if (latency != 0) size += CodedOutputByteBufferNano.computeInt64Size(10, latency);
        if (!region.equals("")) size += CodedOutputByteBufferNano.computeStringSize(11, region);
        if (!version.equals("")) size += CodedOutputByteBufferNano.computeStringSize(12, version);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (kind != 0) out.writeInt32(1, kind);
        if (state != 0) out.writeInt32(2, state);
        if (startTime != 0) out.writeInt64(3, startTime);
        if (endTime != 0) out.writeInt64(4, endTime);
        if (lastSeen != 0) out.writeInt64(5, lastSeen);
        if (sampleCount != 0) out.writeInt64(6, sampleCount);
        if (!host.equals("")) out.writeString(7, host);
        // Field 9 follows field 7 directly. Keep this gap the same in all three methods.
        if (uptime != 0) out.writeInt64(9, uptime);
        if (latency != 0) out.writeInt64(10, latency);
        if (!region.equals("")) out.writeString(11, region);
        if (!version.equals("")) out.writeString(12, version);
        super.writeTo(out);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // 58 is field 7 length-delimited (7 << 3 | 2), and 72 is field 9 as a varint.
            int tag = input.readTag();
            switch (tag) {
                default:
                    // This catches field 8 and any other unlisted field. Returning on false stops
                    // at an end-group tag.
                    if (!input.skipField(tag)) return this;
                    continue;
                case 0:
                    return this;
                case 8:
                    int value = input.readInt32();
                    // Values outside the known range are ignored.
                    switch (value) {
                        case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                        case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                        case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26:
                        case 27: case 28: case 29: case 30: case 31: case 32: case 33: break;
                        default: continue;
                    }
                    // Only kinds 0 to 33 are stored. Anything else leaves kind unchanged.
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
                case 40:
                    // Scalars overwrite prior values. When a field repeats, its last occurrence
                    // wins.
                    lastSeen = input.readInt64();
                    continue;
                case 48:
                    sampleCount = input.readInt64();
                    continue;
                case 58:
                    host = input.readString();
                    continue;
                case 72:
                    uptime = input.readInt64();
                    continue;
                case 80:
                    latency = input.readInt64();
                    continue;
                case 90:
                    region = input.readString();
                    continue;
                case 98:
                    version = input.readString();
                    continue;
            }
        }
    }
}
