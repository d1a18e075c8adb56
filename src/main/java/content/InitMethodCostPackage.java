/*
 * A protobuf nano message carrying two strings, method as field 1 and params as field 2. clear
 * sets both to "" so a new message starts with non-null values. Size counting and writing skip an
 * empty string, so a freshly cleared message serializes to zero bytes. When parsing meets a field
 * more than once, the last value read wins.
 */
package content;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Content of a log event: what it concerns; field numbers follow declaration order, zero and empty values are not written.
 */
public final class InitMethodCostPackage extends MessageNano {
    private static volatile InitMethodCostPackage[] _emptyArray;
    public String method;
    public String params;

    public InitMethodCostPackage() {
        clear();
    }

    public static InitMethodCostPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InitMethodCostPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    public InitMethodCostPackage clear() {
        method = "";
        params = "";
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeStringSize counts the tag, the length prefix and the string's UTF-8 bytes.
        if (!method.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, method);
        }
        if (!params.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, params);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number with the same skip rules as
        // computeSerializedSize, so the bytes written match the computed size.
        if (!method.equals("")) {
            output.writeString(1, method);
        }
        if (!params.equals("")) {
            output.writeString(2, params);
        }
        super.writeTo(output);
    }

    @Override
    public InitMethodCostPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited: (1 << 3) | 2 = 10.
                case 10:
                    method = input.readString();
                    break;
                // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18.
                case 18:
                    params = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Merges into a fresh instance, so fields absent from data stay "". Malformed data throws
     * InvalidProtocolBufferNanoException.
     */
    public static InitMethodCostPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new InitMethodCostPackage(), data);
    }
}
