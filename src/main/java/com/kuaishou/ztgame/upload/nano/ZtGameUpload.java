/*
 * Defines one protobuf-nano message with seven scalar fields (ints, longs and strings) describing
 * an upload's metadata. `clear` resets every field to its default, `computeSerializedSize` and
 * `writeTo` emit only non-default fields in field-number order, and `mergeFrom` decodes tags back
 * into the same fields. The writer depends on the size computed from the same conditions, so the
 * two methods must change together.
 */
package com.kuaishou.ztgame.upload.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

public interface ZtGameUpload {

    /**
     * All seven fields are plain scalars, so clear fully resets an instance for reuse.
     */
    public static final class UploadFileName extends MessageNano {
        private static volatile UploadFileName[] _emptyArray;
        public long fileLen;
        public String kpn;
        public int random;
        public int resourceType;
        public String target;
        public long ts;
        public long uid;

        public UploadFileName() {
            clear();
        }

        /**
         * Lazily creates one shared zero-length array, using the same volatile double-checked
         * locking as the other nano messages.
         */
        public static UploadFileName[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UploadFileName[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Numbers go to zero and strings to "", never null, because the size and write methods
         * call equals on the strings without a null check.
         */
        public UploadFileName clear() {
            this.random = 0;
            this.uid = 0L;
            this.target = "";
            this.ts = 0L;
            this.resourceType = 0;
            this.kpn = "";
            this.fileLen = 0L;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Sums tag and value bytes per non-default field; e.g. random 1 and uid 300 give 2 + 3 = 5
         * bytes, since 300 needs a two-byte varint.
         */
        @Override // jd.ProtoEncoder
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int random = this.random;
            if (random != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, random);
            }
            long uid = this.uid;
            // A negative uid or timestamp is not skipped and encodes as a ten-byte varint.
            if (uid != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, uid);
            }
            if (!this.target.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.target);
            }
            long ts = this.ts;
            if (ts != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, ts);
            }
            int resourceType = this.resourceType;
            if (resourceType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, resourceType);
            }
            if (!this.kpn.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.kpn);
            }
            long fileLen = this.fileLen;
            // fileLen 1000 adds 3 bytes here: 1 for the tag and 2 for the varint value.
            return fileLen != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(7, fileLen) : computeSerializedSize;
        }

        public static UploadFileName parseFrom(CodedInputByteBufferNano codedInputStream) throws java.io.IOException {
            return new UploadFileName().mergeFrom(codedInputStream);
        }

        public static UploadFileName parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UploadFileName(), bytes);
        }

        /**
         * Writes fields 1 to 7 in ascending order under the same non-zero and non-empty tests as
         * computeSerializedSize.
         */
        @Override // jd.ProtoEncoder
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int random = this.random;
            if (random != 0) {
                codedOutputByteBufferNano.writeInt32(1, random);
            }
            long uid = this.uid;
            if (uid != 0) {
                codedOutputByteBufferNano.writeInt64(2, uid);
            }
            if (!this.target.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.target);
            }
            long ts = this.ts;
            if (ts != 0) {
                codedOutputByteBufferNano.writeInt64(4, ts);
            }
            int resourceType = this.resourceType;
            if (resourceType != 0) {
                codedOutputByteBufferNano.writeInt32(5, resourceType);
            }
            if (!this.kpn.equals("")) {
                codedOutputByteBufferNano.writeString(6, this.kpn);
            }
            long fileLen = this.fileLen;
            if (fileLen != 0) {
                codedOutputByteBufferNano.writeInt64(7, fileLen);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * The nested negated checks amount to one flat dispatch: 8, 16, 32, 40 and 56 are varints
         * for fields 1, 2, 4, 5 and 7, and 26 and 50 are strings for fields 3 and 6.
         */
        @Override // jd.ProtoEncoder
        public UploadFileName mergeFrom(CodedInputByteBufferNano codedInputStream) throws java.io.IOException {
            while (true) {
                int tag = codedInputStream.readTag();
                // Zero marks the end of input and returns the message filled so far.
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag == 26) {
                            this.target = codedInputStream.readString();
                        } else if (tag != 32) {
                            if (tag != 40) {
                                if (tag == 50) {
                                    this.kpn = codedInputStream.readString();
                                } else if (tag == 56) {
                                    this.fileLen = codedInputStream.readInt64();
                                } else if (!codedInputStream.skipField(tag)) {
                                    return this;
                                }
                            } else {
                                this.resourceType = codedInputStream.readInt32();
                            }
                        } else {
                            this.ts = codedInputStream.readInt64();
                        }
                    } else {
                        this.uid = codedInputStream.readInt64();
                    }
                } else {
                    this.random = codedInputStream.readInt32();
                }
            }
        }
    }
}
