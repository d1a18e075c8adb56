package app.metrics;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * Same layout as the other records for fields 1 to 4, with sizeBytes and payload as fields 5 and
 * 6.
 */
public final class PayloadRecord extends jd.d {
    public int kind = 0;
    public int state = 0;
    public long startTime = 0;
    public long endTime = 0;
    public long sizeBytes = 0;
    public String payload = "";

    public PayloadRecord() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must match writeTo field for field, or the size will not match the bytes written.
        if (kind != 0) size += CodedOutputByteBufferNano.f(1, kind);
        if (state != 0) size += CodedOutputByteBufferNano.f(2, state);
        if (startTime != 0) size += CodedOutputByteBufferNano.h(3, startTime);
        if (endTime != 0) size += CodedOutputByteBufferNano.h(4, endTime);
        if (sizeBytes != 0) size += CodedOutputByteBufferNano.h(5, sizeBytes);
        if (!payload.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, payload);
        return size;
    }

    @Override
    public jd.d mergeFrom(jd.a_2 input) {
        while (true) {
            int tag = input.r();
            // A tag of 0 ends the input.
            if (tag == 0) return this;
            if (tag == 8) {
                int value = input.o();
                // Values outside the known range are ignored.
                switch (value) {
                    // kind accepts 0 to 9; any other value is read and dropped.
                    case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: break;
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
                sizeBytes = input.p();
                continue;
            }
            // Tag 50 is field 6, length-delimited: 6 * 8 + 2 = 50.
            if (tag == 50) {
                payload = input.q();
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
        if (sizeBytes != 0) out.y(5, sizeBytes);
        if (!payload.equals("")) out.writeString(6, payload);
        super.writeTo(out);
    }
}
