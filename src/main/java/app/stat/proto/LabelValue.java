/*
 * Protocol-buffer nano message pairing a string label (field 1) with an int code (field 2); an
 * empty label and a zero code are left off the wire, and mergeFrom accepts only codes 0 to 3.
 */
package app.stat.proto;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;

public final class LabelValue extends MessageNano {

    public static volatile LabelValue[] cachedArray;

    public String label = "";
    public int code = 0;

    public LabelValue() {
        this.cachedSize = -1;
    }

    @Override // MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // An empty label adds nothing; otherwise the tag, a length varint and the UTF-8 bytes are
        // counted.
        if (!this.label.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.label);
        }
        int code = this.code;
        return code != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, code) : computeSerializedSize;
    }

    @Override // MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.label = input.readString();
            } else if (tag == 16) {
                int value = input.readInt32();
                // Only codes 0 to 3 are stored; any other value, such as 7, is read and dropped,
                // leaving code at its previous value.
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.code = value;
                }
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override // MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Same emptiness tests as computeSerializedSize, so the written bytes match the reported
        // size.
        if (!this.label.equals("")) {
            output.writeString(1, this.label);
        }
        int code = this.code;
        if (code != 0) {
            output.writeInt32(2, code);
        }
        super.writeTo(output);
    }
}
