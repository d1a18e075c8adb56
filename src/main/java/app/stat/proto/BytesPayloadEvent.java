/*
 * Protocol-buffer nano message carrying eleven opaque byte-array fields, numbered 1 through 11 in
 * declaration order. computeSerializedSize and writeTo apply the same emptiness test to each field
 * in the same order, so the size they report matches the bytes written, and an empty array is
 * never put on the wire. mergeFrom reads length-delimited fields back by tag, overwriting the
 * matching field, and skips anything it does not recognise. A field left empty on write therefore
 * reads back as the empty default.
 */
package app.stat.proto;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;
import java.util.Arrays;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;

public final class BytesPayloadEvent extends MessageNano {

    public byte[] reportData = WireFormatNano.EMPTY_BYTES;
    public byte[] sessionData = WireFormatNano.EMPTY_BYTES;
    public byte[] deviceData = WireFormatNano.EMPTY_BYTES;
    public byte[] networkData = WireFormatNano.EMPTY_BYTES;
    /**
     * Has no initializer; the constructor gives it the empty array, so it starts empty like the
     * other fields.
     */
    public byte[] appData;
    public byte[] pageData = WireFormatNano.EMPTY_BYTES;
    public byte[] eventData = WireFormatNano.EMPTY_BYTES;
    public byte[] crashData = WireFormatNano.EMPTY_BYTES;
    public byte[] traceData = WireFormatNano.EMPTY_BYTES;
    public byte[] metricData = WireFormatNano.EMPTY_BYTES;
    public byte[] extraData = WireFormatNano.EMPTY_BYTES;

    public BytesPayloadEvent() {
        byte[] empty = WireFormatNano.EMPTY_BYTES;
        this.appData = empty;
        this.eventData = empty;
        // A negative cached size tells MessageNano the serialized size has not been computed yet.
        this.cachedSize = -1;
    }

    @Override // MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Arrays.equals compares contents, so any zero-length array counts as empty, while a null
        // array does not match and is counted; fields are expected to hold non-null arrays.
        // Example: a 3-byte reportData adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
        if (!Arrays.equals(this.reportData, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(1, this.reportData);
        }
        if (!Arrays.equals(this.sessionData, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(2, this.sessionData);
        }
        if (!Arrays.equals(this.deviceData, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(3, this.deviceData);
        }
        if (!Arrays.equals(this.networkData, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(4, this.networkData);
        }
        if (!Arrays.equals(this.appData, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(5, this.appData);
        }
        if (!Arrays.equals(this.pageData, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(6, this.pageData);
        }
        if (!Arrays.equals(this.eventData, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(7, this.eventData);
        }
        if (!Arrays.equals(this.crashData, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(8, this.crashData);
        }
        if (!Arrays.equals(this.traceData, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(9, this.traceData);
        }
        if (!Arrays.equals(this.metricData, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(10, this.metricData);
        }
        // The last field folds its check into the return but follows the same rule as the fields
        // above.
        return !Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES) ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(11, this.extraData) : computeSerializedSize;
    }

    /**
     * Each tag is the field number shifted left three bits with wire type 2 (length-delimited), so
     * field 1 is 10, field 2 is 18, and field 11 is 90.
     */
    @Override // MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted, ending the merge.
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // A repeated field replaces rather than appends: the last occurrence in the input
                // wins.
                this.reportData = input.readBytes();
            } else if (tag != 18) {
                // Reached only when the tag is not 18; tag 18 (sessionData) falls to the outer
                // else at the bottom.
                if (tag == 26) {
                    this.deviceData = input.readBytes();
                } else if (tag == 34) {
                    this.networkData = input.readBytes();
                } else if (tag == 42) {
                    this.appData = input.readBytes();
                } else if (tag != 50) {
                    // Reached only when the tag is not 50; tag 50 (pageData) falls to the else
                    // below.
                    if (tag == 58) {
                        this.eventData = input.readBytes();
                    } else if (tag == 66) {
                        this.crashData = input.readBytes();
                    } else if (tag == 74) {
                        this.traceData = input.readBytes();
                    } else if (tag == 82) {
                        this.metricData = input.readBytes();
                    } else if (tag == 90) {
                        this.extraData = input.readBytes();
                    } else if (!input.skipField(tag)) {
                        // Unknown tags are skipped; skipField returns false on an end-group tag,
                        // which also stops the merge.
                        return this;
                    }
                } else {
                    this.pageData = input.readBytes();
                }
            } else {
                this.sessionData = input.readBytes();
            }
        }
    }

    /**
     * Writes fields in field-number order, omitting empty arrays under the same test
     * computeSerializedSize uses; the two methods must stay in step when a field is added or
     * removed.
     */
    @Override // MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!Arrays.equals(this.reportData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.reportData);
        }
        if (!Arrays.equals(this.sessionData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.sessionData);
        }
        if (!Arrays.equals(this.deviceData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.deviceData);
        }
        if (!Arrays.equals(this.networkData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(4, this.networkData);
        }
        if (!Arrays.equals(this.appData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(5, this.appData);
        }
        if (!Arrays.equals(this.pageData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(6, this.pageData);
        }
        if (!Arrays.equals(this.eventData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(7, this.eventData);
        }
        if (!Arrays.equals(this.crashData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(8, this.crashData);
        }
        if (!Arrays.equals(this.traceData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, this.traceData);
        }
        if (!Arrays.equals(this.metricData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(10, this.metricData);
        }
        if (!Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(11, this.extraData);
        }
        super.writeTo(output);
    }
}
