/*
 * Nano protobuf message classes for an anti-addiction service; each class maps a few public fields
 * to numbered protobuf fields and back. Every class follows one cycle. The constructor calls
 * clear() to set defaults, computeSerializedSize() sums the encoded size of each non-default
 * field, writeTo() emits those same fields in the same order, and mergeFrom() reads tags until the
 * input ends, overwriting the fields it knows and skipping the rest. The two unbind messages carry
 * no fields, and CertificationRewardResponse is the only message that nests others, as a repeated
 * CertificationReward array. Each class lazily builds its own empty array under the library's
 * shared lazy-init lock.
 */
package com.kuaishou.ztgame.anti.addction.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

/**
 * Serves only as a container: classes nested in an interface are implicitly public and static, so
 * each message is used as ZtGameAntiAddiction.X with no outer instance.
 */
public interface ZtGameAntiAddiction {

    /**
     * Request with three string fields numbered 1, 2 and 4. No field 3 is read or written, so a
     * field-3 tag in the input is skipped like any unknown field.
     */
    public static final class AntiAddictionStatRequest extends MessageNano {
        /**
         * Holds the shared zero-length array once it is built; volatile so that a thread which
         * sees it non-null outside the lock also sees a fully constructed array.
         */
        private static volatile AntiAddictionStatRequest[] _emptyArray;
        public String gameId;
        public String gid;
        public String from;

        /**
         * Runs clear() so every string starts as "" rather than null; the equals("") checks in
         * computeSerializedSize() and writeTo() throw NullPointerException if a caller later sets
         * a field to null.
         */
        public AntiAddictionStatRequest() {
            clear();
        }

        /**
         * Created at most once under the shared InternalNano.LAZY_INIT_LOCK; every caller gets the same
         * zero-length instance.
         */
        public static AntiAddictionStatRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AntiAddictionStatRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field to its protobuf default and returns this for chaining; after clear()
         * the message encodes to zero bytes of its own.
         */
        public AntiAddictionStatRequest clear() {
            this.gameId = "";
            this.gid = "";
            this.from = "";
            // -1 marks the size as not yet computed, so the library's getCachedSize() recomputes
            // it rather than reusing a size from before the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each non-empty string costs one tag byte (field numbers up to 15), a varint length and
         * its UTF-8 bytes; for example gameId "abc" gives 1 + 1 + 3 = 5. Empty strings add
         * nothing, matching writeTo skipping them.
         */
        @Override
        public int computeSerializedSize() {
            // Starts from the MessageNano total, which is 0 because the base class counts no
            // fields.
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (!this.gid.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.gid);
            }
            if (!this.from.equals("")) {
                // Returning here on the last field gives the same total as adding and then falling
                // through to the return below.
                return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.from);
            }
            return computeSerializedSize;
        }

        /**
         * Builds a fresh message and reads fields from the stream until its end or an end-group
         * tag; unlike the byte[] overload, it does not check how the input ended.
         */
        public static AntiAddictionStatRequest parseFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            return new AntiAddictionStatRequest().mergeFrom(jsonReader);
        }

        /**
         * MessageNano.mergeFrom wraps the bytes, merges them and throws
         * InvalidProtocolBufferNanoException when the data is malformed or ends on a nonzero tag.
         */
        public static AntiAddictionStatRequest parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AntiAddictionStatRequest(), bytes);
        }

        /**
         * Scalar fields keep the last value seen, so if the same field appears twice the later one
         * wins. Fields absent from the input keep their current values, so merging into a used
         * message does not reset them.
         */
        @Override
        public AntiAddictionStatRequest mergeFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            while (true) {
                int r = jsonReader.readTag();
                // readTag() returns 0 at the end of the input, or at the current length limit when
                // this message is nested, and that ends the merge.
                if (r == 0) {
                    return this;
                }
                // A tag is the field number shifted left by 3, OR'd with the wire type: 10 is
                // field 1 length-delimited, 18 is field 2 and 34 is field 4.
                if (r == 10) {
                    this.gameId = jsonReader.readString();
                } else if (r == 18) {
                    this.gid = jsonReader.readString();
                } else if (r == 34) {
                    this.from = jsonReader.readString();
                } else if (!jsonReader.skipField(r)) {
                    // skipField returns false on an end-group tag, so the merge stops there and
                    // returns what it has read; any other unknown tag is skipped and the loop goes
                    // on.
                    return this;
                }
            }
        }

        /**
         * Writes fields in ascending field number and skips defaults, so the bytes written equal
         * computeSerializedSize(). The library sizes its output buffer from that count, so the two
         * methods must change together.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.gameId.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.gameId);
            }
            if (!this.gid.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.gid);
            }
            if (!this.from.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.from);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Reply with an int action at field 1 (varint) and a string alertTips at field 2.
     */
    public static final class AntiAddictionStatResponse extends MessageNano {
        private static volatile AntiAddictionStatResponse[] _emptyArray;
        public int action;
        public String alertTips;

        public AntiAddictionStatResponse() {
            clear();
        }

        /**
         * Same double-checked lazy creation as AntiAddictionStatRequest.emptyArray(), but with a
         * separate array and field for this type.
         */
        public static AntiAddictionStatResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AntiAddictionStatResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * action 0 and an empty alertTips are the defaults, and neither is put on the wire.
         */
        public AntiAddictionStatResponse clear() {
            this.action = 0;
            this.alertTips = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int action = this.action;
            if (action != 0) {
                // A small positive action costs a tag byte plus a one-byte varint; for example, 5
                // takes 1 + 1 = 2 bytes. A negative int32 is sign-extended to a 10-byte varint, so
                // -1 takes 11 bytes.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, action);
            }
            if (!this.alertTips.equals("")) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.alertTips);
            }
            return computeSerializedSize;
        }

        public static AntiAddictionStatResponse parseFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            return new AntiAddictionStatResponse().mergeFrom(jsonReader);
        }

        public static AntiAddictionStatResponse parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AntiAddictionStatResponse(), bytes);
        }

        @Override
        public AntiAddictionStatResponse mergeFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            while (true) {
                int r = jsonReader.readTag();
                if (r == 0) {
                    return this;
                }
                if (r == 8) {
                    // Tag 8 is field 1 as a varint. readRawVarint32 keeps the low 32 bits, which
                    // restores a negative action that was written as a 10-byte varint.
                    this.action = jsonReader.readRawVarint32();
                } else if (r == 18) {
                    this.alertTips = jsonReader.readString();
                } else if (!jsonReader.skipField(r)) {
                    return this;
                }
            }
        }

        /**
         * Writes the same two fields that computeSerializedSize() counted, under the same
         * non-default conditions; changing one condition without the other breaks the size match.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int action = this.action;
            if (action != 0) {
                codedOutputByteBufferNano.writeInt32(1, action);
            }
            if (!this.alertTips.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.alertTips);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Same three string fields, numbers and wire types as AntiAddictionStatRequest (1, 2, 4), so
     * the two messages encode the same values to identical bytes.
     */
    public static final class AntiAddictionHeartbeatRequest extends MessageNano {
        private static volatile AntiAddictionHeartbeatRequest[] _emptyArray;
        public String gameId;
        public String gid;
        public String from;

        public AntiAddictionHeartbeatRequest() {
            clear();
        }

        /**
         * Lazily builds this type's own zero-length array with the same locking as the other
         * message types.
         */
        public static AntiAddictionHeartbeatRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AntiAddictionHeartbeatRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AntiAddictionHeartbeatRequest clear() {
            this.gameId = "";
            this.gid = "";
            this.from = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Sized like the stat request: each non-empty string adds tag, length and bytes, and empty
         * ones add nothing.
         */
        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (!this.gid.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.gid);
            }
            if (!this.from.equals("")) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.from);
            }
            return computeSerializedSize;
        }

        public static AntiAddictionHeartbeatRequest parseFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            return new AntiAddictionHeartbeatRequest().mergeFrom(jsonReader);
        }

        public static AntiAddictionHeartbeatRequest parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AntiAddictionHeartbeatRequest(), bytes);
        }

        /**
         * Reads tags 10, 18 and 34 into gameId, gid and from; a field repeated in the input
         * overwrites the earlier value.
         */
        @Override
        public AntiAddictionHeartbeatRequest mergeFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            while (true) {
                int r = jsonReader.readTag();
                if (r == 0) {
                    return this;
                }
                if (r == 10) {
                    this.gameId = jsonReader.readString();
                } else if (r == 18) {
                    this.gid = jsonReader.readString();
                } else if (r == 34) {
                    this.from = jsonReader.readString();
                } else if (!jsonReader.skipField(r)) {
                    return this;
                }
            }
        }

        /**
         * Emits fields 1, 2 and 4 in that order, each only when non-empty, matching
         * computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.gameId.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.gameId);
            }
            if (!this.gid.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.gid);
            }
            if (!this.from.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.from);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Heartbeat reply with four scalar fields whose numbers differ from their declaration order:
     * serverTimeNow is 1, heartbeatIntervalMs 2, action 3 and alertTips 4.
     */
    public static final class AntiAddictionHeartbeatResponse extends MessageNano {
        private static volatile AntiAddictionHeartbeatResponse[] _emptyArray;
        public int action;
        public String alertTips;
        public int heartbeatIntervalMs;
        /**
         * Encoded as an int64 varint, so a large positive value takes up to 9 bytes plus the tag
         * and a negative one takes 10.
         */
        public long serverTimeNow;

        public AntiAddictionHeartbeatResponse() {
            clear();
        }

        public static AntiAddictionHeartbeatResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AntiAddictionHeartbeatResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets all four fields; the order of the assignments has no effect.
         */
        public AntiAddictionHeartbeatResponse clear() {
            this.serverTimeNow = 0L;
            this.heartbeatIntervalMs = 0;
            this.action = 0;
            this.alertTips = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            long serverTimeNow = this.serverTimeNow;
            // Zero is the default and is left out entirely, so a receiver cannot tell a zero value
            // from an absent one.
            if (serverTimeNow != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, serverTimeNow);
            }
            int heartbeatIntervalMs = this.heartbeatIntervalMs;
            if (heartbeatIntervalMs != 0) {
                // For example, heartbeatIntervalMs 30000 lies between 2^14 and 2^21 and needs a
                // 3-byte varint; with one tag byte it costs 4 bytes.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, heartbeatIntervalMs);
            }
            int action = this.action;
            if (action != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, action);
            }
            if (!this.alertTips.equals("")) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.alertTips);
            }
            return computeSerializedSize;
        }

        public static AntiAddictionHeartbeatResponse parseFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            return new AntiAddictionHeartbeatResponse().mergeFrom(jsonReader);
        }

        public static AntiAddictionHeartbeatResponse parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AntiAddictionHeartbeatResponse(), bytes);
        }

        /**
         * Tags 8, 16 and 24 are fields 1 to 3 as varints, and 34 is field 4, length-delimited.
         */
        @Override
        public AntiAddictionHeartbeatResponse mergeFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            while (true) {
                int r = jsonReader.readTag();
                if (r == 0) {
                    return this;
                }
                if (r == 8) {
                    // readRawVarint64 returns the full 64-bit value, so any long written by
                    // writeInt64 reads back unchanged.
                    this.serverTimeNow = jsonReader.readRawVarint64();
                } else if (r == 16) {
                    this.heartbeatIntervalMs = jsonReader.readRawVarint32();
                } else if (r == 24) {
                    this.action = jsonReader.readRawVarint32();
                } else if (r == 34) {
                    this.alertTips = jsonReader.readString();
                } else if (!jsonReader.skipField(r)) {
                    return this;
                }
            }
        }

        /**
         * Emits fields 1 to 4 in order, with the same zero and empty checks as
         * computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            long serverTimeNow = this.serverTimeNow;
            if (serverTimeNow != 0) {
                codedOutputByteBufferNano.writeInt64(1, serverTimeNow);
            }
            int heartbeatIntervalMs = this.heartbeatIntervalMs;
            if (heartbeatIntervalMs != 0) {
                codedOutputByteBufferNano.writeInt32(2, heartbeatIntervalMs);
            }
            int action = this.action;
            if (action != 0) {
                codedOutputByteBufferNano.writeInt32(3, action);
            }
            if (!this.alertTips.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.alertTips);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * A message with no fields. It uses MessageNano's computeSerializedSize(), which returns 0,
     * and its writeTo(), which writes nothing, so its encoding is empty.
     */
    public static final class AntiAddictionCertificateUnbindResponse extends MessageNano {
        private static volatile AntiAddictionCertificateUnbindResponse[] _emptyArray;

        public AntiAddictionCertificateUnbindResponse() {
            clear();
        }

        public static AntiAddictionCertificateUnbindResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AntiAddictionCertificateUnbindResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only resets the cached size, since there are no fields to clear.
         */
        public AntiAddictionCertificateUnbindResponse clear() {
            this.cachedSize = -1;
            return this;
        }

        public static AntiAddictionCertificateUnbindResponse parseFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            return new AntiAddictionCertificateUnbindResponse().mergeFrom(jsonReader);
        }

        public static AntiAddictionCertificateUnbindResponse parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AntiAddictionCertificateUnbindResponse(), bytes);
        }

        @Override
        public AntiAddictionCertificateUnbindResponse mergeFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            // no fields: skip every tag until end of input
            int r;
            // The loop also stops when skipField returns false on an end-group tag, not only when
            // readTag returns 0.
            do {
                r = jsonReader.readTag();
            } while (r != 0 && jsonReader.skipField(r));
            return this;
        }
    }

    /**
     * Has no fields, like AntiAddictionCertificateUnbindResponse: any input is consumed and
     * ignored, and the message encodes to zero bytes.
     */
    public static final class AntiAddictionCertificateUnbindRequest extends MessageNano {
        private static volatile AntiAddictionCertificateUnbindRequest[] _emptyArray;

        public AntiAddictionCertificateUnbindRequest() {
            clear();
        }

        public static AntiAddictionCertificateUnbindRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AntiAddictionCertificateUnbindRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AntiAddictionCertificateUnbindRequest clear() {
            this.cachedSize = -1;
            return this;
        }

        public static AntiAddictionCertificateUnbindRequest parseFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            return new AntiAddictionCertificateUnbindRequest().mergeFrom(jsonReader);
        }

        public static AntiAddictionCertificateUnbindRequest parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AntiAddictionCertificateUnbindRequest(), bytes);
        }

        @Override
        public AntiAddictionCertificateUnbindRequest mergeFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            // no fields: skip every tag until end of input
            int r;
            // Each pass reads one tag and skips its value; truncated or malformed input makes
            // readTag or skipField throw an IOException, which propagates to the caller.
            do {
                r = jsonReader.readTag();
            } while (r != 0 && jsonReader.skipField(r));
            return this;
        }
    }

    /**
     * Carries four strings: idCardNum at field 1, name at 2, gameId at 3 and from at 4. The field
     * order differs from the declaration order.
     */
    public static final class AntiAddictionCertificateRequest extends MessageNano {
        private static volatile AntiAddictionCertificateRequest[] _emptyArray;
        public String from;
        public String gameId;
        public String idCardNum;
        public String name;

        public AntiAddictionCertificateRequest() {
            clear();
        }

        public static AntiAddictionCertificateRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AntiAddictionCertificateRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * All four strings default to "", so none is null when the message is sized or written.
         */
        public AntiAddictionCertificateRequest clear() {
            this.idCardNum = "";
            this.name = "";
            this.gameId = "";
            this.from = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Sums one entry per non-empty string; for example, an idCardNum of 18 ASCII characters
         * costs 1 tag byte + 1 length byte + 18 = 20 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.idCardNum.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.idCardNum);
            }
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.gameId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.gameId);
            }
            if (!this.from.equals("")) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.from);
            }
            return computeSerializedSize;
        }

        public static AntiAddictionCertificateRequest parseFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            return new AntiAddictionCertificateRequest().mergeFrom(jsonReader);
        }

        public static AntiAddictionCertificateRequest parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AntiAddictionCertificateRequest(), bytes);
        }

        /**
         * Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited.
         */
        @Override
        public AntiAddictionCertificateRequest mergeFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            while (true) {
                int r = jsonReader.readTag();
                if (r == 0) {
                    return this;
                }
                if (r == 10) {
                    this.idCardNum = jsonReader.readString();
                } else if (r == 18) {
                    this.name = jsonReader.readString();
                } else if (r == 26) {
                    this.gameId = jsonReader.readString();
                } else if (r == 34) {
                    this.from = jsonReader.readString();
                } else if (!jsonReader.skipField(r)) {
                    return this;
                }
            }
        }

        /**
         * Writes fields 1 to 4 in ascending order, each only when non-empty, matching
         * computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.idCardNum.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.idCardNum);
            }
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.name);
            }
            if (!this.gameId.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.gameId);
            }
            if (!this.from.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.from);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Reply with two booleans and an int: certificated at field 1, adult at field 2 and age at
     * field 3.
     */
    public static final class AntiAddictionCertificateResponse extends MessageNano {
        private static volatile AntiAddictionCertificateResponse[] _emptyArray;
        public boolean adult;
        public int age;
        public boolean certificated;

        public AntiAddictionCertificateResponse() {
            clear();
        }

        public static AntiAddictionCertificateResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AntiAddictionCertificateResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * false, false and 0 are the defaults, so a fresh instance encodes to zero bytes.
         */
        public AntiAddictionCertificateResponse clear() {
            this.certificated = false;
            this.adult = false;
            this.age = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            boolean certificated = this.certificated;
            if (certificated) {
                // A true boolean costs one tag byte and one value byte, so computeBoolSize(1,
                // true) is 2; false is never counted or written.
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, certificated);
            }
            boolean adult = this.adult;
            if (adult) {
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(2, adult);
            }
            int age = this.age;
            if (age != 0) {
                // age is sized as an int32 varint; for example, 18 fits in one byte, giving 2
                // bytes with the tag.
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, age);
            }
            return computeSerializedSize;
        }

        public static AntiAddictionCertificateResponse parseFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            return new AntiAddictionCertificateResponse().mergeFrom(jsonReader);
        }

        public static AntiAddictionCertificateResponse parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AntiAddictionCertificateResponse(), bytes);
        }

        @Override
        public AntiAddictionCertificateResponse mergeFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            while (true) {
                int r = jsonReader.readTag();
                if (r == 0) {
                    return this;
                }
                if (r == 8) {
                    // Tags 8 and 16 are fields 1 and 2 as varints; readBool treats any non-zero
                    // varint as true.
                    this.certificated = jsonReader.readBool();
                } else if (r == 16) {
                    this.adult = jsonReader.readBool();
                } else if (r == 24) {
                    // Tag 24 is field 3; the low 32 bits of the varint become age.
                    this.age = jsonReader.readRawVarint32();
                } else if (!jsonReader.skipField(r)) {
                    return this;
                }
            }
        }

        /**
         * Writes only true booleans and a non-zero age, in field order 1 to 3.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            boolean certificated = this.certificated;
            if (certificated) {
                codedOutputByteBufferNano.writeBool(1, certificated);
            }
            boolean adult = this.adult;
            if (adult) {
                codedOutputByteBufferNano.writeBool(2, adult);
            }
            int age = this.age;
            if (age != 0) {
                codedOutputByteBufferNano.writeInt32(3, age);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Two strings: gameId at field 1 and from at field 2. from is field 2 here but field 4 in the
     * stat, heartbeat and certificate requests, so those encodings are not interchangeable with
     * this one.
     */
    public static final class CertificationRewardRequest extends MessageNano {
        private static volatile CertificationRewardRequest[] _emptyArray;
        public String from;
        public String gameId;

        public CertificationRewardRequest() {
            clear();
        }

        public static CertificationRewardRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CertificationRewardRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CertificationRewardRequest clear() {
            this.gameId = "";
            this.from = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (!this.from.equals("")) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.from);
            }
            return computeSerializedSize;
        }

        public static CertificationRewardRequest parseFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            return new CertificationRewardRequest().mergeFrom(jsonReader);
        }

        public static CertificationRewardRequest parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CertificationRewardRequest(), bytes);
        }

        /**
         * Tag 10 is gameId and tag 18 is from; any other tag, including 34, is skipped.
         */
        @Override
        public CertificationRewardRequest mergeFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            while (true) {
                int r = jsonReader.readTag();
                if (r == 0) {
                    return this;
                }
                if (r == 10) {
                    this.gameId = jsonReader.readString();
                } else if (r == 18) {
                    this.from = jsonReader.readString();
                } else if (!jsonReader.skipField(r)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.gameId.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.gameId);
            }
            if (!this.from.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.from);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Holds a repeated CertificationReward at field 2; no field 1 is read or written.
     */
    public static final class CertificationRewardResponse extends MessageNano {
        private static volatile CertificationRewardResponse[] _emptyArray;
        /**
         * clear() sets this to the shared empty array, so it is non-null by default. null entries
         * inside it are skipped when the message is sized and written.
         */
        public CertificationReward[] reward;

        public CertificationRewardResponse() {
            clear();
        }

        public static CertificationRewardResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CertificationRewardResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Assigns the shared zero-length array rather than a new one, so clearing allocates
         * nothing. mergeFrom only replaces this array and never writes into it, so the shared
         * instance stays empty.
         */
        public CertificationRewardResponse clear() {
            this.reward = CertificationReward.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each non-null entry adds computeMessageSize(2, entry): a tag byte, a varint length and
         * the entry's own size. For example, rewardType 1 and rewardValue 100 give a 2 + 2 =
         * 4-byte body, so the entry costs 6 bytes in all.
         */
        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            CertificationReward[] certificationRewardArr = this.reward;
            // A null or empty array contributes nothing.
            if (certificationRewardArr != null && certificationRewardArr.length > 0) {
                int i = 0;
                while (true) {
                    CertificationReward[] certificationRewardArr2 = this.reward;
                    if (i >= certificationRewardArr2.length) {
                        break;
                    }
                    CertificationReward certificationReward = certificationRewardArr2[i];
                    if (certificationReward != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, certificationReward);
                    }
                    i++;
                }
            }
            return computeSerializedSize;
        }

        public static CertificationRewardResponse parseFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            return new CertificationRewardResponse().mergeFrom(jsonReader);
        }

        public static CertificationRewardResponse parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CertificationRewardResponse(), bytes);
        }

        @Override
        public CertificationRewardResponse mergeFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            while (true) {
                int r = jsonReader.readTag();
                if (r == 0) {
                    return this;
                }
                if (r == 18) {
                    // getRepeatedFieldArrayLength counts this entry plus any directly following
                    // tag-18 entries and then rewinds, so a is at least 1; for example, three
                    // consecutive entries give a = 3.
                    int a = WireFormatNano.getRepeatedFieldArrayLength(jsonReader, 18);
                    CertificationReward[] certificationRewardArr = this.reward;
                    // Existing entries stay: a merge extends the array instead of replacing it, so
                    // parsing into a non-empty message accumulates rewards.
                    int length = certificationRewardArr == null ? 0 : certificationRewardArr.length;
                    // new entries are appended after the existing ones
                    int i = length;
                    // For example, 1 existing entry and a = 3 give a new array of 4: index 0 is
                    // copied, indices 1 and 2 are read in the loop, and index 3 is read after it.
                    CertificationReward[] certificationRewardArr2 = new CertificationReward[length + a];
                    if (length != 0) {
                        System.arraycopy(certificationRewardArr, 0, certificationRewardArr2, 0, length);
                    }
                    // Every entry but the last is followed by one more call to jsonReader.readTag(),
                    // which consumes the tag before the next entry; the last entry is read after
                    // the loop so that no tag past the run is consumed here.
                    while (i < certificationRewardArr2.length - 1) {
                        certificationRewardArr2[i] = new CertificationReward();
                        jsonReader.readMessage(certificationRewardArr2[i]);
                        jsonReader.readTag();
                        i++;
                    }
                    // Also runs when a is 1; the loop condition is then already false, so this is
                    // the only entry read.
                    certificationRewardArr2[i] = new CertificationReward();
                    jsonReader.readMessage(certificationRewardArr2[i]);
                    // The field is replaced only after every entry is read, so an IOException
                    // midway leaves the previous array in place.
                    this.reward = certificationRewardArr2;
                } else if (!jsonReader.skipField(r)) {
                    return this;
                }
            }
        }

        /**
         * Writes each non-null entry as a length-delimited message at field 2, in array order;
         * mergeFrom appends them back in that same order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            CertificationReward[] certificationRewardArr = this.reward;
            if (certificationRewardArr != null && certificationRewardArr.length > 0) {
                int i = 0;
                while (true) {
                    CertificationReward[] certificationRewardArr2 = this.reward;
                    if (i >= certificationRewardArr2.length) {
                        break;
                    }
                    CertificationReward certificationReward = certificationRewardArr2[i];
                    if (certificationReward != null) {
                        codedOutputByteBufferNano.writeMessage(2, certificationReward);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Two int32 varints: rewardType at field 1 and rewardValue at field 2; it is the element type
     * of CertificationRewardResponse.reward.
     */
    public static final class CertificationReward extends MessageNano {
        private static volatile CertificationReward[] _emptyArray;
        public int rewardType;
        public int rewardValue;

        public CertificationReward() {
            clear();
        }

        /**
         * CertificationRewardResponse.clear() also uses this array as its default reward value, so
         * every cleared response shares this one zero-length instance.
         */
        public static CertificationReward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CertificationReward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CertificationReward clear() {
            this.rewardType = 0;
            this.rewardValue = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Zero values are left out, and a negative value costs 11 bytes, like the other int32
         * fields.
         */
        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int rewardType = this.rewardType;
            if (rewardType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, rewardType);
            }
            int rewardValue = this.rewardValue;
            if (rewardValue != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, rewardValue);
            }
            return computeSerializedSize;
        }

        public static CertificationReward parseFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            return new CertificationReward().mergeFrom(jsonReader);
        }

        public static CertificationReward parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CertificationReward(), bytes);
        }

        /**
         * Tags 8 and 16 are fields 1 and 2. When this entry is read through readMessage, a length
         * limit is in force, so readTag returns 0 at the end of the entry.
         */
        @Override
        public CertificationReward mergeFrom(CodedInputByteBufferNano jsonReader) throws java.io.IOException {
            while (true) {
                int r = jsonReader.readTag();
                if (r == 0) {
                    return this;
                }
                if (r == 8) {
                    this.rewardType = jsonReader.readRawVarint32();
                } else if (r == 16) {
                    this.rewardValue = jsonReader.readRawVarint32();
                } else if (!jsonReader.skipField(r)) {
                    return this;
                }
            }
        }

        /**
         * Writes rewardType and then rewardValue, each only when non-zero; when nested, the
         * enclosing writeMessage call has already written the tag and the length prefix.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int rewardType = this.rewardType;
            if (rewardType != 0) {
                codedOutputByteBufferNano.writeInt32(1, rewardType);
            }
            int rewardValue = this.rewardValue;
            if (rewardValue != 0) {
                codedOutputByteBufferNano.writeInt32(2, rewardValue);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }
}
