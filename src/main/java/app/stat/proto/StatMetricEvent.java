/*
 * Protocol-buffer nano message holding three strings, two unsigned 32-bit counts, an unsigned
 * 64-bit timestamp and a boolean flag, fields 1 through 7. Empty strings, zero numbers and false
 * are left off the wire by both computeSerializedSize and writeTo, which test fields identically
 * so the reported size matches the bytes written. mergeFrom reads each known tag into its field,
 * with the last occurrence winning, and skips unknown ones.
 */
package app.stat.proto;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;

public final class StatMetricEvent extends MessageNano {

    public static volatile StatMetricEvent[] cachedArray;

    public String name = "";
    public String page = "";
    public String url = "";
    public int count = 0;
    public int duration = 0;
    public long timestamp = 0;
    public boolean success = false;

    public StatMetricEvent() {
        this.cachedSize = -1;
    }

    @Override // MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.name.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (!this.page.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.page);
        }
        if (!this.url.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.url);
        }
        int count = this.count;
        if (count != 0) {
            // count and duration are sized as uint32 varints. Example: duration = 300 needs two
            // 7-bit groups, so with the tag byte it adds 3 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, count);
        }
        int duration = this.duration;
        if (duration != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, duration);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            // Example: timestamp = 1L << 40 has 41 significant bits, which take six 7-bit groups,
            // so it adds 6 + 1 = 7 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(6, timestamp);
        }
        boolean success = this.success;
        // A true flag adds 2 bytes (tag and one varint byte); false adds nothing.
        return success ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(7, success) : computeSerializedSize;
    }

    @Override // MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                // Tag 0 means the input is exhausted.
                return this;
            }
            if (tag == 10) {
                this.name = input.readString();
            } else if (tag == 18) {
                this.page = input.readString();
            } else if (tag == 26) {
                this.url = input.readString();
            } else if (tag == 32) {
                // uint32 and int32 share the varint wire form, so readInt32 returns the same 32
                // bits that writeUInt32 wrote.
                this.count = input.readInt32();
            } else if (tag == 40) {
                this.duration = input.readInt32();
            } else if (tag == 48) {
                // Likewise readInt64 recovers the 64 bits that writeUInt64 wrote.
                this.timestamp = input.readInt64();
            } else if (tag == 56) {
                this.success = input.readBool();
            } else if (!input.skipField(tag)) {
                // skipField returns false on an end-group tag, which ends the merge.
                return this;
            }
        }
    }

    @Override // MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (!this.page.equals("")) {
            output.writeString(2, this.page);
        }
        if (!this.url.equals("")) {
            output.writeString(3, this.url);
        }
        int count = this.count;
        if (count != 0) {
            output.writeUInt32(4, count);
        }
        int duration = this.duration;
        if (duration != 0) {
            output.writeUInt32(5, duration);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            output.writeUInt64(6, timestamp);
        }
        boolean success = this.success;
        if (success) {
            output.writeBool(7, success);
        }
        super.writeTo(output);
    }
}
