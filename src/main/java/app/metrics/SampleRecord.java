/*
 * Holds a sample of five numeric fields and maps it to protocol buffer wire format through the
 * nano runtime. It also offers a shared zero-length array for callers that need an empty
 * SampleRecord[]. computeSerializedSize and writeTo skip zero fields with the same tests.
 * mergeFrom reads tags until 0 and skips unknown ones.
 */
package app.metrics;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SampleRecord extends MessageNano {
    /**
     * volatile, so a thread that sees the field non-null in getEmptyArray also sees the finished
     * array.
     */
    public static volatile SampleRecord[] emptyArray;
    public int kind = 0;
    public int state = 0;
    public long startTime = 0;
    public long endTime = 0;
    public long elapsed = 0;

    public SampleRecord() {
        cachedSize = -1;
    }

    public static SampleRecord[] getEmptyArray() {
        // Double-checked locking. The unsynchronised check avoids taking the runtime's shared lock
        // after the first call. The second check inside the lock stops two racing threads from
        // each creating an array. A zero-length array has no elements to change, so one instance
        // can be shared.
        if (emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new SampleRecord[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public int computeSerializedSize() {
        // For example, kind = 2, state = 1 and the rest zero gives 4 bytes: two tag bytes and two
        // one-byte varints.
        int size = super.computeSerializedSize();
        if (kind != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        if (state != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, state);
        if (startTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, startTime);
        if (endTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(4, endTime);
        if (elapsed != 0) size += CodedOutputByteBufferNano.computeInt64Size(5, elapsed);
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
                    case 0: case 1: case 2: case 3: break;
                    // kind accepts only 0 to 3. Any other value leaves the previous kind
                    // untouched.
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
                elapsed = input.readInt64();
                continue;
            }
            // Unknown tags are skipped. An end-group tag makes skipField return false and ends the
            // read.
            if (!input.skipField(tag)) return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (kind != 0) out.writeInt32(1, kind);
        if (state != 0) out.writeInt32(2, state);
        if (startTime != 0) out.writeInt64(3, startTime);
        if (endTime != 0) out.writeInt64(4, endTime);
        // Writes mirror the size tests exactly, so the byte count matches computeSerializedSize.
        if (elapsed != 0) out.writeInt64(5, elapsed);
        super.writeTo(out);
    }
}
