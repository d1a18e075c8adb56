/*
 * A protobuf nano message with a single optional embedded InitMethodCostPackage as field 1.
 * Writing and size counting skip the field while it is null. Parsing creates it on first sight,
 * and any other field is skipped. clear also resets the cached size, so a reused message is
 * measured again.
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
public final class ContentPackage extends MessageNano {
    private static volatile ContentPackage[] _emptyArray;
    public InitMethodCostPackage initMethodCostPackage;

    public ContentPackage() {
        clear();
    }

    /**
     * One zero-length array is shared by all callers and created lazily with double-checked
     * locking; the volatile field makes the array visible to other threads once it is set.
     */
    public static ContentPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ContentPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    public ContentPackage clear() {
        initMethodCostPackage = null;
        // -1 marks the serialized size as not yet known, so it is computed again on the next
        // request.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (initMethodCostPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, initMethodCostPackage);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (initMethodCostPackage != null) {
            output.writeMessage(1, initMethodCostPackage);
        }
        super.writeTo(output);
    }

    @Override
    public ContentPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the message.
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. An
                // existing instance is reused, so a second occurrence merges into the first
                // instead of replacing it.
                case 10:
                    if (initMethodCostPackage == null) {
                        initMethodCostPackage = new InitMethodCostPackage();
                    }
                    input.readMessage(initMethodCostPackage);
                    break;
                default:
                    // Other fields are skipped; false signals an end-group tag, which also ends
                    // this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ContentPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ContentPackage(), data);
    }
}
