/*
 * Holds one record of six values, idc, cost, exception, tspCode, resultCode and isFastest, as
 * fields 1 to 6 of a nano protobuf message. The fields start at "", 0 or false, which are the
 * values that computeSerializedSize and writeTo both leave out. mergeFrom overwrites each field
 * with the last value its tag carries.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One tested IDC host of an IdcSpeedStatEvent: its domain, cost, how it answered and whether it was the fastest;
 * zero and empty values are not written.
 */
public final class IdcSpeedItem extends MessageNano {
    /**
     * Strings start as "" because the isEmpty checks call into them; assigning null makes size and
     * write calls throw NullPointerException.
     */
    public String idc = "";
    public long cost;
    public String exception = "";
    public String tspCode = "";
    public int resultCode;
    public boolean isFastest;

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!idc.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, idc);
        // cost is int64, so a negative value takes a ten-byte varint plus the tag byte.
        if (cost != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, cost);
        if (!exception.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, exception);
        if (!tspCode.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(4, tspCode);
        if (resultCode != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, resultCode);
        // false is the default and is left out; true costs 2 bytes, tag 48 and value 1.
        if (isFastest) size += CodedOutputByteBufferNano.computeBoolSize(6, isFastest);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!idc.isEmpty()) output.writeString(1, idc);
        if (cost != 0L) output.writeInt64(2, cost);
        if (!exception.isEmpty()) output.writeString(3, exception);
        if (!tspCode.isEmpty()) output.writeString(4, tspCode);
        if (resultCode != 0) output.writeInt32(5, resultCode);
        if (isFastest) output.writeBool(6, isFastest);
        super.writeTo(output);
    }

    @Override
    public IdcSpeedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: idc = input.readString(); break;
                case 16: cost = input.readInt64(); break;
                case 26: exception = input.readString(); break;
                case 34: tspCode = input.readString(); break;
                // Tag 40 is field 5 as a varint (5 << 3); tag 48 is field 6, read as a bool that
                // is true for any non-zero varint.
                case 40: resultCode = input.readInt32(); break;
                case 48: isFastest = input.readBool(); break;
                default:
                    // Unknown tags are skipped and not kept; a false result ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
