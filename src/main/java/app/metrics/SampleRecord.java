package app.metrics;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * Same as the other records but limited to fields 1 to 5, all of them numeric.
 */
public final class SampleRecord extends jd.d {
    public static volatile SampleRecord[] emptyArray;
    public int kind = 0;
    public int state = 0;
    public long startTime = 0;
    public long endTime = 0;
    public long elapsed = 0;

    public SampleRecord() {
        cachedSize = -1;
    }

    /**
     * Double-checked lazy creation of one shared empty array. The volatile field lets the outer
     * null test be done without the lock, and the inner test stops two threads from both creating
     * it.
     */
    public static SampleRecord[] getEmptyArray() {
        if (emptyArray == null) {
            // Locks on a shared object rather than on this class, so every record type that does
            // this lazy creation serializes on the same lock.
            synchronized (jd.b_2.b) {
                if (emptyArray == null) {
                    emptyArray = new SampleRecord[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (kind != 0) size += CodedOutputByteBufferNano.f(1, kind);
        if (state != 0) size += CodedOutputByteBufferNano.f(2, state);
        if (startTime != 0) size += CodedOutputByteBufferNano.h(3, startTime);
        if (endTime != 0) size += CodedOutputByteBufferNano.h(4, endTime);
        if (elapsed != 0) size += CodedOutputByteBufferNano.h(5, elapsed);
        return size;
    }

    @Override
    public jd.d mergeFrom(jd.a_2 input) {
        while (true) {
            int tag = input.r();
            if (tag == 0) return this;
            if (tag == 8) {
                int value = input.o();
                // Values outside the known range are ignored.
                switch (value) {
                    // kind accepts only 0 to 3, the smallest range of any record here; any other
                    // value is dropped.
                    case 0: case 1: case 2: case 3: break;
                    default: continue;
                }
                kind = value;
                continue;
            }
            if (tag == 16) {
                int value = input.o();
                switch (value) {
                    case 0: case 1: case 2: case 3: case 4: break;
                    default: continue;
                }
                state = value;
                continue;
            }
            if (tag == 24) {
                startTime = input.p();
                continue;
            }
            if (tag == 32) {
                endTime = input.p();
                continue;
            }
            if (tag == 40) {
                elapsed = input.p();
                continue;
            }
            // Unknown tags go to input.u; a false result ends parsing.
            if (!input.u(tag)) return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (kind != 0) out.x(1, kind);
        if (state != 0) out.x(2, state);
        if (startTime != 0) out.y(3, startTime);
        if (endTime != 0) out.y(4, endTime);
        if (elapsed != 0) out.y(5, elapsed);
        super.writeTo(out);
    }
}
