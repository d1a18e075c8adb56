/*
 * Encodes and decodes a protobuf-nano message with four fields: time as int64 field 1, kind and
 * level as int32 fields 2 and 3, and message as string field 4. computeSerializedSize and writeTo
 * skip the same default values and handle the fields in the same order. They must be changed
 * together, or the computed size will disagree with the bytes written.
 */
package app.proto2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

public final class ProtoEvent extends MessageNano {

    public static volatile ProtoEvent[] _emptyArray;
    public long time = 0L;
    public int kind = 0;
    public int level = 0;
    public String message = "";

    public ProtoEvent() {
        // A value of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.time != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.time);
        }
        if (this.kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
        }
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.level);
        }
        // message must not be null, because both this method and writeTo call equals on it.
        if (!this.message.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.message);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type, so 8, 16
            // and 24 are fields 1 to 3 as varints and 34 is field 4 as length-delimited. Tag 0
            // ends the input, unknown fields are skipped, and a false return from skipField stops
            // the loop.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.time = input.readInt64();
                } else if (tag == 16) {
                    this.kind = input.readInt32();
                } else if (tag == 24) {
                    this.level = input.readInt32();
                } else if (tag == 34) {
                    this.message = input.readString();
                } else if (!input.skipField(tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }


    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {

        if (this.time != 0L) {
            output.writeInt64(1, this.time);
        }
        if (this.kind != 0) {
            output.writeInt32(2, this.kind);
        }
        if (this.level != 0) {
            output.writeInt32(3, this.level);
        }
        if (!this.message.equals("")) {
            output.writeString(4, this.message);
        }
        super.writeTo(output);
    }
}
