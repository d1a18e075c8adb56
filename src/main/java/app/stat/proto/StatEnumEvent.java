/*
 * Protocol-buffer nano message holding eight small int32 codes, fields 1 through 8 in declaration
 * order. computeSerializedSize and writeTo skip any field equal to zero, so an all-zero message
 * serializes to no bytes. mergeFrom accepts only values 0 to 3 for every field. Values outside
 * that range set in Java are still written, but reading them back through this class drops them.
 */
package app.stat.proto;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;

public final class StatEnumEvent extends MessageNano {

    /**
     * Each field defaults to 0, which is also the value left off the wire.
     */
    public int type = 0;
    public int source = 0;
    public int level = 0;
    public int mode = 0;
    public int state = 0;
    public int result = 0;
    public int reason = 0;
    public int category = 0;

    public StatEnumEvent() {
        // A negative cached size marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override // MessageNano
    public int computeSerializedSize() {
        // Each nonzero field adds one tag byte plus its int32 varint. Example: type = 3 adds 1 + 1
        // = 2 bytes; a negative value takes a 10-byte varint, so type = -1 adds 11.
        int computeSerializedSize = super.computeSerializedSize();
        int type = this.type;
        if (type != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        int source = this.source;
        if (source != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, source);
        }
        int level = this.level;
        if (level != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, level);
        }
        int mode = this.mode;
        if (mode != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, mode);
        }
        int state = this.state;
        if (state != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, state);
        }
        int result = this.result;
        if (result != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, result);
        }
        int reason = this.reason;
        if (reason != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, reason);
        }
        int category = this.category;
        // The final field folds its zero check into the return, following the same rule.
        return category != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(8, category) : computeSerializedSize;
    }

    /**
     * The zero checks here must match computeSerializedSize in field and order so the written
     * bytes equal the reported size.
     */
    @Override // MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int type = this.type;
        if (type != 0) {
            output.writeInt32(1, type);
        }
        int source = this.source;
        if (source != 0) {
            output.writeInt32(2, source);
        }
        int level = this.level;
        if (level != 0) {
            output.writeInt32(3, level);
        }
        int mode = this.mode;
        if (mode != 0) {
            output.writeInt32(4, mode);
        }
        int state = this.state;
        if (state != 0) {
            output.writeInt32(5, state);
        }
        int result = this.result;
        if (result != 0) {
            output.writeInt32(6, result);
        }
        int reason = this.reason;
        if (reason != 0) {
            output.writeInt32(7, reason);
        }
        int category = this.category;
        if (category != 0) {
            output.writeInt32(8, category);
        }
        super.writeTo(output);
    }

    // Values outside 0..3 are ignored and leave the field unchanged.
    @Override // MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are the field number shifted left three bits with wire type 0 (varint): field 1
            // is 8, field 8 is 64.
            int tag = input.readTag();
            // Tag 0 marks the end of the input.
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // The varint is consumed even when the value is rejected, so the stream stays
                // aligned for the next tag.
                int value = input.readInt32();
                // Example: reading 2 sets type to 2; reading 4 leaves type as it was, which is 0
                // on a fresh message.
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.type = value;
                }
            } else if (tag == 16) {
                int value = input.readInt32();
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.source = value;
                }
            } else if (tag == 24) {
                int value = input.readInt32();
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.level = value;
                }
            } else if (tag == 32) {
                int value = input.readInt32();
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.mode = value;
                }
            } else if (tag == 40) {
                int value = input.readInt32();
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.state = value;
                }
            } else if (tag == 48) {
                int value = input.readInt32();
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.result = value;
                }
            } else if (tag == 56) {
                int value = input.readInt32();
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.reason = value;
                }
            } else if (tag == 64) {
                int value = input.readInt32();
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.category = value;
                }
            } else if (!input.skipField(tag)) {
                // Unknown tags are skipped; skipField returns false on an end-group tag, which
                // ends the merge.
                return this;
            }
        }
    }
}
