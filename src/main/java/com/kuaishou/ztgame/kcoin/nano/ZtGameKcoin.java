/*
 * Defines protocol buffer nano message classes for the K-coin incentive, award, certification,
 * limit-push and module-info exchanges, each nested in one interface. Every class keeps its data
 * in public fields, and the constructor calls clear() to set proto3-style defaults: empty strings,
 * zero, false, or an empty array. Serializing is two passes: computeSerializedSize sizes the
 * output and writeTo fills it, so both must test the same conditions in the same field order.
 * Parsing goes through mergeFrom, which reads tags until end of input and skips unknown fields.
 * The static parseFrom helpers wrap mergeFrom on a fresh instance.
 */
package com.kuaishou.ztgame.kcoin.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * An interface is used only as a namespace, so every nested class is implicitly public and static
 * and can be built without any outer instance.
 */
public interface ZtGameKcoin {
    /**
     * A request message with one string, field 1, sent as wire type 2 (length-delimited). If from
     * is empty, it encodes to zero bytes.
     */
    final class KcoinIncentiveRequest extends MessageNano {
        /**
         * A shared zero-length array, created on the first emptyArray() call and returned on every
         * later call.
         */
        private static volatile KcoinIncentiveRequest[] _emptyArray;
        public String from;

        /**
         * clear() runs here, so no field is null on a new instance; the equals("") checks below
         * depend on that.
         */
        public KcoinIncentiveRequest() {
            clear();
        }

        /**
         * Double-checked lazy creation: the volatile field lets a thread that sees a non-null
         * value also see the finished array. Every message class uses the same lock,
         * InternalNano.LAZY_INIT_LOCK. The array has length 0, so one instance can be handed
         * to every caller.
         */
        public static KcoinIncentiveRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KcoinIncentiveRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Returns this, so callers can chain clear() with mergeFrom or field sets when reusing an
         * instance.
         */
        public KcoinIncentiveRequest clear() {
            from = "";
            // -1 marks the cached size as not yet computed, so the next size request recomputes it
            // instead of using a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class count; the fields of this class are then added on top.
            int size = super.computeSerializedSize();
            // Empty strings are left off the wire, since a reader falls back to "" anyway. For
            // "abc" the size is 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5. A null from would
            // throw here, so from must stay non-null.
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Uses the same test as computeSerializedSize; if the two disagreed, the bytes written
            // would not match the size used for the buffer.
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            // The base class writes last, after the fields of this class, in the same order the
            // size was counted.
            super.writeTo(output);
        }

        @Override
        public KcoinIncentiveRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which ends the loop normally.
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    this.from = input.readString();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return this;
        }

        /**
         * Always starts from a fresh, cleared instance, so the result holds only what this input
         * contains.
         */
        public static KcoinIncentiveRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KcoinIncentiveRequest().mergeFrom(input);
        }

        /**
         * Parses a whole byte array. Malformed or truncated data throws
         * InvalidProtocolBufferNanoException instead of returning a partial message.
         */
        public static KcoinIncentiveRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KcoinIncentiveRequest(), data);
        }
    }

    /**
     * A response with five fields whose declaration order differs from their wire numbers:
     * enableIncentive 1, incentiveAmount 2, incentiveTips 3, enablePlayGuide 4, playGuideTips 5.
     * The wire numbers decide both encoding and parsing.
     */
    final class KcoinIncentiveResponse extends MessageNano {
        private static volatile KcoinIncentiveResponse[] _emptyArray;
        public boolean enableIncentive;
        public boolean enablePlayGuide;
        public int incentiveAmount;
        public String incentiveTips;
        public String playGuideTips;

        public KcoinIncentiveResponse() {
            clear();
        }

        /**
         * Same lazy, lock-guarded zero-length array as in the other message classes.
         */
        public static KcoinIncentiveResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KcoinIncentiveResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Restores every field to the value that is never written, so a cleared message serializes
         * to zero bytes.
         */
        public KcoinIncentiveResponse clear() {
            enableIncentive = false;
            incentiveAmount = 0;
            incentiveTips = "";
            enablePlayGuide = false;
            playGuideTips = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A true bool costs 2 bytes (1 tag, 1 value byte). A false one is omitted, and a
            // reader sees false when the field is absent.
            if (this.enableIncentive) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.enableIncentive);
            }
            // An int32 is written as a varint. A value of 5 costs 1 tag byte + 1 byte = 2, while
            // any negative value costs 1 + 10 = 11 because it is sign-extended to 64 bits.
            if (this.incentiveAmount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.incentiveAmount);
            }
            if (!this.incentiveTips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.incentiveTips);
            }
            if (this.enablePlayGuide) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.enablePlayGuide);
            }
            // Returning early here gives the same total as adding to size, because this is the
            // last field.
            if (!this.playGuideTips.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(5, this.playGuideTips);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field number, matching the order the size was
            // summed.
            if (this.enableIncentive) {
                output.writeBool(1, this.enableIncentive);
            }
            if (this.incentiveAmount != 0) {
                output.writeInt32(2, this.incentiveAmount);
            }
            if (!this.incentiveTips.equals("")) {
                output.writeString(3, this.incentiveTips);
            }
            if (this.enablePlayGuide) {
                output.writeBool(4, this.enablePlayGuide);
            }
            if (!this.playGuideTips.equals("")) {
                output.writeString(5, this.playGuideTips);
            }
            super.writeTo(output);
        }

        @Override
        public KcoinIncentiveResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    this.enableIncentive = input.readBool();
                } else if (tag == 16) {
                    this.incentiveAmount = input.readInt32();
                } else if (tag == 26) {
                    this.incentiveTips = input.readString();
                } else if (tag == 32) {
                    this.enablePlayGuide = input.readBool();
                } else if (tag == 42) {
                    this.playGuideTips = input.readString();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return this;
        }

        public static KcoinIncentiveResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KcoinIncentiveResponse().mergeFrom(input);
        }

        public static KcoinIncentiveResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KcoinIncentiveResponse(), data);
        }
    }

    /**
     * Same layout as KcoinIncentiveRequest (string field 1, tag 10), so the bytes of one parse as
     * the other.
     */
    final class KcoinIncentivePickRequest extends MessageNano {
        private static volatile KcoinIncentivePickRequest[] _emptyArray;
        public String from;

        public KcoinIncentivePickRequest() {
            clear();
        }

        /**
         * Returns one shared zero-length array, created under InternalNano.LAZY_INIT_LOCK the
         * first time.
         */
        public static KcoinIncentivePickRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KcoinIncentivePickRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KcoinIncentivePickRequest clear() {
            from = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            super.writeTo(output);
        }

        @Override
        public KcoinIncentivePickRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    this.from = input.readString();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return this;
        }

        public static KcoinIncentivePickRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KcoinIncentivePickRequest().mergeFrom(input);
        }

        public static KcoinIncentivePickRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KcoinIncentivePickRequest(), data);
        }
    }

    /**
     * A response with a single int32 at field 1. Zero is not written, so a reply of zero and an
     * empty reply parse the same.
     */
    final class KcoinIncentivePickResponse extends MessageNano {
        private static volatile KcoinIncentivePickResponse[] _emptyArray;
        public int incentiveAmount;

        public KcoinIncentivePickResponse() {
            clear();
        }

        public static KcoinIncentivePickResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KcoinIncentivePickResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KcoinIncentivePickResponse clear() {
            incentiveAmount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.incentiveAmount != 0) {
                // Example: incentiveAmount 300 needs a 2-byte varint, so the size is 1 tag byte +
                // 2 = 3.
                return size + CodedOutputByteBufferNano.computeInt32Size(1, this.incentiveAmount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.incentiveAmount != 0) {
                output.writeInt32(1, this.incentiveAmount);
            }
            super.writeTo(output);
        }

        @Override
        public KcoinIncentivePickResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    this.incentiveAmount = input.readInt32();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return this;
        }

        public static KcoinIncentivePickResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KcoinIncentivePickResponse().mergeFrom(input);
        }

        public static KcoinIncentivePickResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KcoinIncentivePickResponse(), data);
        }
    }

    /**
     * Another request holding only the from string at field 1, encoded and parsed exactly like the
     * other one-string requests.
     */
    final class KcoinAwardInfoRequest extends MessageNano {
        private static volatile KcoinAwardInfoRequest[] _emptyArray;
        public String from;

        public KcoinAwardInfoRequest() {
            clear();
        }

        public static KcoinAwardInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KcoinAwardInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KcoinAwardInfoRequest clear() {
            from = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            super.writeTo(output);
        }

        @Override
        public KcoinAwardInfoRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    this.from = input.readString();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return this;
        }

        public static KcoinAwardInfoRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KcoinAwardInfoRequest().mergeFrom(input);
        }

        public static KcoinAwardInfoRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KcoinAwardInfoRequest(), data);
        }
    }

    /**
     * A response with two int64 varint fields: todayAmount at field 1 and totalAmount at field 2.
     */
    final class KcoinAwardInfoResponse extends MessageNano {
        private static volatile KcoinAwardInfoResponse[] _emptyArray;
        public long todayAmount;
        public long totalAmount;

        public KcoinAwardInfoResponse() {
            clear();
        }

        public static KcoinAwardInfoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KcoinAwardInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KcoinAwardInfoResponse clear() {
            todayAmount = 0;
            totalAmount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.todayAmount != 0) {
                // An int64 varint takes 1 to 10 bytes. For 1000 it takes 2, giving 3 with the tag;
                // negative values take the full 10.
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.todayAmount);
            }
            if (this.totalAmount != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(2, this.totalAmount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.todayAmount != 0) {
                output.writeInt64(1, this.todayAmount);
            }
            if (this.totalAmount != 0) {
                output.writeInt64(2, this.totalAmount);
            }
            super.writeTo(output);
        }

        @Override
        public KcoinAwardInfoResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    // Tag 8 is field 1 and tag 16 is field 2, both varints, read into longs with
                    // no narrowing.
                    this.todayAmount = input.readInt64();
                } else if (tag == 16) {
                    this.totalAmount = input.readInt64();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return this;
        }

        public static KcoinAwardInfoResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KcoinAwardInfoResponse().mergeFrom(input);
        }

        public static KcoinAwardInfoResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KcoinAwardInfoResponse(), data);
        }
    }

    /**
     * Unlike the other requests, from is field 2 here and gameId is field 1, so this message's
     * bytes do not match the one-string requests.
     */
    final class KcoinCertificationRewardRequest extends MessageNano {
        private static volatile KcoinCertificationRewardRequest[] _emptyArray;
        public String from;
        public String gameId;

        public KcoinCertificationRewardRequest() {
            clear();
        }

        public static KcoinCertificationRewardRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KcoinCertificationRewardRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KcoinCertificationRewardRequest clear() {
            // Both strings are reset to "", which keeps the non-null rule the size and write
            // methods rely on.
            gameId = "";
            from = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (!this.from.equals("")) {
                // Example: gameId "g1" gives 1 + 1 + 2 = 4 bytes, and from "x" adds 1 + 1 + 1 = 3,
                // for 7 in total on top of the base size.
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.from);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            if (!this.from.equals("")) {
                output.writeString(2, this.from);
            }
            super.writeTo(output);
        }

        @Override
        public KcoinCertificationRewardRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    this.gameId = input.readString();
                } else if (tag == 18) {
                    this.from = input.readString();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return this;
        }

        public static KcoinCertificationRewardRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KcoinCertificationRewardRequest().mergeFrom(input);
        }

        public static KcoinCertificationRewardRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KcoinCertificationRewardRequest(), data);
        }
    }

    /**
     * A response with one int32, rewardValue, at field 1; zero is never sent.
     */
    final class KcoinCertificationRewardResponse extends MessageNano {
        private static volatile KcoinCertificationRewardResponse[] _emptyArray;
        public int rewardValue;

        public KcoinCertificationRewardResponse() {
            clear();
        }

        public static KcoinCertificationRewardResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KcoinCertificationRewardResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KcoinCertificationRewardResponse clear() {
            rewardValue = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rewardValue != 0) {
                // With only one field, the non-zero branch returns the total directly.
                return size + CodedOutputByteBufferNano.computeInt32Size(1, this.rewardValue);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rewardValue != 0) {
                output.writeInt32(1, this.rewardValue);
            }
            super.writeTo(output);
        }

        @Override
        public KcoinCertificationRewardResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    this.rewardValue = input.readInt32();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return this;
        }

        public static KcoinCertificationRewardResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KcoinCertificationRewardResponse().mergeFrom(input);
        }

        public static KcoinCertificationRewardResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KcoinCertificationRewardResponse(), data);
        }
    }

    /**
     * One string field, from at tag 10, the same layout as the other one-string requests.
     */
    final class KcoinCertificationPickRequest extends MessageNano {
        private static volatile KcoinCertificationPickRequest[] _emptyArray;
        public String from;

        public KcoinCertificationPickRequest() {
            clear();
        }

        public static KcoinCertificationPickRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KcoinCertificationPickRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KcoinCertificationPickRequest clear() {
            from = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            super.writeTo(output);
        }

        @Override
        public KcoinCertificationPickRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    this.from = input.readString();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return this;
        }

        public static KcoinCertificationPickRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KcoinCertificationPickRequest().mergeFrom(input);
        }

        public static KcoinCertificationPickRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KcoinCertificationPickRequest(), data);
        }
    }

    /**
     * Carries rewardAmount as field 1. Its wire bytes are the same as
     * KcoinCertificationRewardResponse's, even though the field names differ.
     */
    final class KcoinCertificationPickResponse extends MessageNano {
        private static volatile KcoinCertificationPickResponse[] _emptyArray;
        public int rewardAmount;

        public KcoinCertificationPickResponse() {
            clear();
        }

        public static KcoinCertificationPickResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KcoinCertificationPickResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KcoinCertificationPickResponse clear() {
            rewardAmount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rewardAmount != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, this.rewardAmount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rewardAmount != 0) {
                output.writeInt32(1, this.rewardAmount);
            }
            super.writeTo(output);
        }

        @Override
        public KcoinCertificationPickResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    this.rewardAmount = input.readInt32();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return this;
        }

        public static KcoinCertificationPickResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KcoinCertificationPickResponse().mergeFrom(input);
        }

        public static KcoinCertificationPickResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KcoinCertificationPickResponse(), data);
        }
    }

    /**
     * A message of three strings and one int32: gameId 1, notifyScene 2, notifyTitle 3,
     * notifyMessage 4. Each default value is left off the wire.
     */
    final class KcoinReachLimitPush extends MessageNano {
        private static volatile KcoinReachLimitPush[] _emptyArray;
        public String gameId;
        public String notifyMessage;
        public int notifyScene;
        public String notifyTitle;

        public KcoinReachLimitPush() {
            clear();
        }

        public static KcoinReachLimitPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KcoinReachLimitPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KcoinReachLimitPush clear() {
            gameId = "";
            notifyScene = 0;
            notifyTitle = "";
            notifyMessage = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (this.notifyScene != 0) {
                // notifyScene is an int32 varint. Zero is omitted, so a receiver cannot tell an
                // unset scene from scene 0.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.notifyScene);
            }
            if (!this.notifyTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.notifyTitle);
            }
            if (!this.notifyMessage.equals("")) {
                // Returning here is the same as adding, since notifyMessage is the last field.
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.notifyMessage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            if (this.notifyScene != 0) {
                output.writeInt32(2, this.notifyScene);
            }
            if (!this.notifyTitle.equals("")) {
                output.writeString(3, this.notifyTitle);
            }
            if (!this.notifyMessage.equals("")) {
                output.writeString(4, this.notifyMessage);
            }
            super.writeTo(output);
        }

        @Override
        public KcoinReachLimitPush mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    this.gameId = input.readString();
                } else if (tag == 16) {
                    this.notifyScene = input.readInt32();
                } else if (tag == 26) {
                    this.notifyTitle = input.readString();
                } else if (tag == 34) {
                    this.notifyMessage = input.readString();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return this;
        }

        public static KcoinReachLimitPush parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KcoinReachLimitPush().mergeFrom(input);
        }

        public static KcoinReachLimitPush parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KcoinReachLimitPush(), data);
        }
    }

    /**
     * A request with a single from string at field 1, handled like the other one-string requests.
     */
    final class KboxModuleInfoRequest extends MessageNano {
        private static volatile KboxModuleInfoRequest[] _emptyArray;
        public String from;

        public KboxModuleInfoRequest() {
            clear();
        }

        public static KboxModuleInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KboxModuleInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KboxModuleInfoRequest clear() {
            from = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            super.writeTo(output);
        }

        @Override
        public KboxModuleInfoRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    this.from = input.readString();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return this;
        }

        public static KboxModuleInfoRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KboxModuleInfoRequest().mergeFrom(input);
        }

        public static KboxModuleInfoRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KboxModuleInfoRequest(), data);
        }
    }

    /**
     * A response with an int64 loginDays at field 1 and a repeated int64 blockModuleId at field 2.
     * The field 2 values are written unpacked, but both unpacked and packed forms are accepted
     * when parsing.
     */
    final class KboxModuleInfoResponse extends MessageNano {
        private static volatile KboxModuleInfoResponse[] _emptyArray;
        /**
         * Never set to null by this class; clear() sets the shared empty array and mergeFrom
         * replaces it with a new, longer array instead of changing it in place.
         */
        public long[] blockModuleId;
        public long loginDays;

        public KboxModuleInfoResponse() {
            clear();
        }

        public static KboxModuleInfoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KboxModuleInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KboxModuleInfoResponse clear() {
            loginDays = 0;
            // The shared empty constant has no slots, so nothing can be written into it; merging
            // builds a new array.
            blockModuleId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int i = 0;
            int size = super.computeSerializedSize();
            if (this.loginDays != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.loginDays);
            }
            // A null or empty array adds nothing, which matches writeTo writing no field 2
            // elements.
            if (this.blockModuleId == null || this.blockModuleId.length <= 0) {
                return size;
            }
            // dataSize sums only the varint bytes of each value; tag bytes are added after the
            // loop.
            int dataSize = 0;
            while (i < this.blockModuleId.length) {
                dataSize += CodedOutputByteBufferNano.computeRawVarint64Size(this.blockModuleId[i]);
                i++;
            }
            // Each unpacked element has its own tag 16, which fits in one byte. For values {1,
            // 300} that gives 1 + 2 = 3 data bytes + 2 tags = 5.
            return (size + dataSize) + (this.blockModuleId.length * 1);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.loginDays != 0) {
                output.writeInt64(1, this.loginDays);
            }
            // Writes each element as its own field 2 entry (unpacked), matching the
            // one-tag-per-element count in computeSerializedSize.
            if (this.blockModuleId != null && this.blockModuleId.length > 0) {
                for (int i = 0; i < this.blockModuleId.length; i++) {
                    output.writeInt64(2, this.blockModuleId[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public KboxModuleInfoResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Existing blockModuleId elements are kept and new ones are added after them, so
            // merging twice builds one array holding both lists.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.loginDays = input.readInt64();
                    } else if (tag == 16) {
                        // unpacked repeated values: one tag per element
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        // i starts at the old length, so new values fill slots after the copied
                        // ones. Example: 2 old elements + 3 incoming give a length of 5, with
                        // reads into indexes 2, 3 and 4.
                        int i = this.blockModuleId == null ? 0 : this.blockModuleId.length;
                        long[] newArray = new long[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.blockModuleId, 0, newArray, 0, i);
                        }
                        // Every value except the last is followed by a tag already known to be 16,
                        // so that tag is consumed here. The tag after the last value is left for
                        // the outer readTag.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                            i++;
                        }
                        // The final value is read without reading the following tag, which may
                        // belong to another field or be the end of input.
                        newArray[i] = input.readInt64();
                        this.blockModuleId = newArray;
                    } else if (tag == 18) {
                        // packed repeated values: count them first, then rewind and read
                        int limit = input.pushLimit(input.readInt32());
                        int arrayLength2 = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts varints so the array can be sized exactly.
                        // Example: a 3-byte payload holding 1 and 300 counts 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength2++;
                        }
                        // Moves back to the first value so the second pass reads the same bytes
                        // again, this time storing them.
                        input.rewindToPosition(startPos);
                        int i2 = this.blockModuleId == null ? 0 : this.blockModuleId.length;
                        long[] newArray2 = new long[(i2 + arrayLength2)];
                        if (i2 != 0) {
                            System.arraycopy(this.blockModuleId, 0, newArray2, 0, i2);
                        }
                        // Unlike the unpacked branch, packed values have no tags between them, so
                        // the loop reads values only.
                        while (i2 < newArray2.length) {
                            newArray2[i2] = input.readInt64();
                            i2++;
                        }
                        this.blockModuleId = newArray2;
                        // Restores the outer limit so reading continues with the fields after the
                        // packed payload.
                        input.popLimit(limit);
                    } else if (!input.skipField(tag)) {
                        break;
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        /**
         * Builds a fresh instance, so blockModuleId holds only the elements from this input.
         */
        public static KboxModuleInfoResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KboxModuleInfoResponse().mergeFrom(input);
        }

        /**
         * Byte-array entry point. Malformed input, such as a packed length past the end of the
         * data, throws InvalidProtocolBufferNanoException.
         */
        public static KboxModuleInfoResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KboxModuleInfoResponse(), data);
        }
    }
}
