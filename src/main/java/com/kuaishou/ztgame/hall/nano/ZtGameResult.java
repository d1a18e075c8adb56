/*
 * Defines protobuf-nano messages for a game event report and its reply, and for a game result that
 * carries a user, scores and timing. Each message follows one cycle: `clear` sets proto3 defaults,
 * `computeSerializedSize` and `writeTo` emit only non-default fields in field-number order, and
 * `mergeFrom` reads tags until the input ends. The sizing and writing methods must skip exactly
 * the same fields, because the base class sizes the output buffer from `computeSerializedSize`
 * before `writeTo` fills it. Every class shares `InternalNano.LAZY_INIT_LOCK` for creating its
 * cached empty array.
 */
package com.kuaishou.ztgame.hall.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.kuaishou.im.nano.ImBasic;

import java.io.IOException;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

public interface ZtGameResult {

    /**
     * Request with three optional fields: an int event code (field 1) and two strings (fields 2
     * and 3).
     */
    public static final class ReportGameEventRequest extends MessageNano {
        /**
         * Shared by all callers and created on first use; volatile so a thread outside the lock
         * sees a fully built array.
         */
        private static volatile ReportGameEventRequest[] _emptyArray;
        public String from;
        public int gameEvent;
        public String gameId;

        public ReportGameEventRequest() {
            clear();
        }

        /**
         * Double-checked locking: the unlocked check avoids the lock after the first call, and the
         * locked recheck stops two threads from each creating an array.
         */
        public static ReportGameEventRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportGameEventRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Returns this so it can be chained; setting cachedSize to -1 marks the serialized size as
         * unknown, so the next size query recomputes it.
         */
        public ReportGameEventRequest clear() {
            this.gameEvent = 0;
            this.gameId = "";
            this.from = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Counts tag plus payload bytes for each non-default field, e.g. gameEvent 5 and gameId
         * "ab" give 2 + 4 = 6 bytes on top of the base count, while from "" adds nothing.
         */
        @Override // jd.ProtoEncoder
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int gameEvent = this.gameEvent;
            // A zero event is omitted, the same as an unset field, so a reader cannot tell the two
            // apart; a negative value encodes as a ten-byte varint.
            if (gameEvent != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, gameEvent);
            }
            if (!this.gameId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.gameId);
            }
            return !this.from.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.from) : computeSerializedSize;
        }

        /**
         * Reads until the stream ends, so the stream must hold exactly one message or be bounded
         * by the caller.
         */
        public static ReportGameEventRequest parseFrom(CodedInputByteBufferNano codedInputStream) throws java.io.IOException {
            return new ReportGameEventRequest().mergeFrom(codedInputStream);
        }

        /**
         * Wraps a fresh instance; malformed bytes surface as InvalidProtocolBufferNanoException
         * rather than a partial object.
         */
        public static ReportGameEventRequest parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportGameEventRequest(), bytes);
        }

        /**
         * Each tag is field number shifted left 3 bits plus wire type, and a field seen twice
         * keeps its last value.
         */
        @Override // jd.ProtoEncoder
        public ReportGameEventRequest mergeFrom(CodedInputByteBufferNano codedInputStream) throws java.io.IOException {
            while (true) {
                int tag = codedInputStream.readTag();
                // A zero tag means the input is exhausted, which ends a normal parse.
                if (tag == 0) {
                    return this;
                }
                // 8 is field 1 as a varint and 18 is field 2 length-delimited.
                if (tag == 8) {
                    this.gameEvent = codedInputStream.readInt32();
                } else if (tag == 18) {
                    this.gameId = codedInputStream.readString();
                } else if (tag != 26) {
                    if (!codedInputStream.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.from = codedInputStream.readString();
                }
            }
        }

        /**
         * Must use the same conditions and order as computeSerializedSize, or the pre-sized buffer
         * would overflow or be left short.
         */
        @Override // jd.ProtoEncoder
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int gameEvent = this.gameEvent;
            if (gameEvent != 0) {
                codedOutputByteBufferNano.writeInt32(1, gameEvent);
            }
            if (!this.gameId.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.gameId);
            }
            if (!this.from.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.from);
            }
            // Called after the declared fields so anything the base class writes comes last.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Has no fields, so it serializes to zero bytes plus whatever the base class adds.
     */
    public static final class ReportGameEventResponse extends MessageNano {
        private static volatile ReportGameEventResponse[] _emptyArray;

        public ReportGameEventResponse() {
            clear();
        }

        public static ReportGameEventResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportGameEventResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReportGameEventResponse clear() {
            this.cachedSize = -1;
            return this;
        }

        public static ReportGameEventResponse parseFrom(CodedInputByteBufferNano codedInputStream) throws java.io.IOException {
            return new ReportGameEventResponse().mergeFrom(codedInputStream);
        }

        public static ReportGameEventResponse parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportGameEventResponse(), bytes);
        }

        /**
         * Consumes and discards every field until the input ends or skipField reports an end-group
         * tag.
         */
        @Override // jd.ProtoEncoder
        public ReportGameEventResponse mergeFrom(CodedInputByteBufferNano codedInputStream) throws java.io.IOException {
            int tag;
            do {
                tag = codedInputStream.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (codedInputStream.skipField(tag));
            return this;
        }
    }

    /**
     * Result record with nine fields: a nested user (1), two strings (2, 6), three floats (3, 7,
     * 9), two booleans (4, 8) and an int64 (5).
     */
    public static final class GameResultEvent extends MessageNano {
        private static volatile GameResultEvent[] _emptyArray;
        public boolean break_;
        public String gameId;
        public long lastGamePlayTime;
        public float lastOptimalScore;
        public boolean noScore;
        public float optimalScore;
        public String pkId;
        public float score;
        public ImBasic.User user;

        public GameResultEvent() {
            clear();
        }

        public static GameResultEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameResultEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A null user means the submessage is absent; writeTo and computeSerializedSize skip it
         * rather than emitting an empty message.
         */
        public GameResultEvent clear() {
            this.user = null;
            this.gameId = "";
            this.optimalScore = 0.0f;
            this.break_ = false;
            this.lastGamePlayTime = 0L;
            this.pkId = "";
            this.score = 0.0f;
            this.noScore = false;
            this.lastOptimalScore = 0.0f;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Mirrors writeTo field by field; a float costs 5 bytes with its tag, and a true boolean
         * costs 2.
         */
        @Override // jd.ProtoEncoder
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            ImBasic.User user = this.user;
            if (user != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, user);
            }
            if (!this.gameId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.gameId);
            }
            // Comparing bit patterns means that only +0.0f is treated as default, so -0.0f and NaN
            // are still written and survive a round trip.
            if (Float.floatToIntBits(this.optimalScore) != Float.floatToIntBits(0.0f)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(3, this.optimalScore);
            }
            boolean breakFlag = this.break_;
            if (breakFlag) {
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(4, breakFlag);
            }
            long lastGamePlayTime = this.lastGamePlayTime;
            if (lastGamePlayTime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, lastGamePlayTime);
            }
            if (!this.pkId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.pkId);
            }
            if (Float.floatToIntBits(this.score) != Float.floatToIntBits(0.0f)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(7, this.score);
            }
            boolean noScore = this.noScore;
            if (noScore) {
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(8, noScore);
            }
            return Float.floatToIntBits(this.lastOptimalScore) != Float.floatToIntBits(0.0f) ? computeSerializedSize + CodedOutputByteBufferNano.computeFloatSize(9, this.lastOptimalScore) : computeSerializedSize;
        }

        public static GameResultEvent parseFrom(CodedInputByteBufferNano codedInputStream) throws java.io.IOException {
            return new GameResultEvent().mergeFrom(codedInputStream);
        }

        public static GameResultEvent parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameResultEvent(), bytes);
        }

        @Override // jd.ProtoEncoder
        public GameResultEvent mergeFrom(CodedInputByteBufferNano codedInputStream) throws java.io.IOException {
            while (true) {
                int tag = codedInputStream.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing user is reused, so a second field-1 occurrence merges into the
                    // first rather than replacing it.
                    if (this.user == null) {
                        this.user = new ImBasic.User();
                    }
                    codedInputStream.readMessage(this.user);
                } else if (tag == 18) {
                    this.gameId = codedInputStream.readString();
                } else if (tag == 29) {
                    this.optimalScore = codedInputStream.readFloat();
                } else if (tag == 32) {
                    this.break_ = codedInputStream.readBool();
                } else if (tag == 40) {
                    this.lastGamePlayTime = codedInputStream.readInt64();
                } else if (tag == 50) {
                    this.pkId = codedInputStream.readString();
                } else if (tag == 61) {
                    this.score = codedInputStream.readFloat();
                } else if (tag == 64) {
                    this.noScore = codedInputStream.readBool();
                } else if (tag != 77) {
                    if (!codedInputStream.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.lastOptimalScore = codedInputStream.readFloat();
                }
            }
        }

        /**
         * Writes fields 1 to 9 in ascending order under the same default checks used when sizing.
         */
        @Override // jd.ProtoEncoder
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            ImBasic.User user = this.user;
            if (user != null) {
                codedOutputByteBufferNano.writeMessage(1, user);
            }
            if (!this.gameId.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.gameId);
            }
            if (Float.floatToIntBits(this.optimalScore) != Float.floatToIntBits(0.0f)) {
                codedOutputByteBufferNano.writeFloat(3, this.optimalScore);
            }
            boolean breakFlag = this.break_;
            if (breakFlag) {
                codedOutputByteBufferNano.writeBool(4, breakFlag);
            }
            long lastGamePlayTime = this.lastGamePlayTime;
            if (lastGamePlayTime != 0) {
                codedOutputByteBufferNano.writeInt64(5, lastGamePlayTime);
            }
            if (!this.pkId.equals("")) {
                codedOutputByteBufferNano.writeString(6, this.pkId);
            }
            if (Float.floatToIntBits(this.score) != Float.floatToIntBits(0.0f)) {
                codedOutputByteBufferNano.writeFloat(7, this.score);
            }
            boolean noScore = this.noScore;
            if (noScore) {
                codedOutputByteBufferNano.writeBool(8, noScore);
            }
            if (Float.floatToIntBits(this.lastOptimalScore) != Float.floatToIntBits(0.0f)) {
                codedOutputByteBufferNano.writeFloat(9, this.lastOptimalScore);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }
}
