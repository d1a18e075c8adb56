/*
 * Defines protocol buffer nano messages as nested classes, each of which keeps its data in public
 * fields and converts it to and from the wire format. clear() returns every field to its default
 * and marks the cached size as unknown. writeTo() emits only fields that differ from those
 * defaults, and computeSerializedSize() must count exactly the bytes writeTo() emits, because the
 * nano runtime sizes buffers and length prefixes from that count before writing. mergeFrom() reads
 * tags until the input or current limit runs out or an end-group tag appears, overwriting single
 * fields, appending to repeated arrays and adding map entries; tags it does not recognise are
 * skipped and lost. The static parseFrom() methods feed bytes or an open stream into a fresh
 * instance, and map fields are written through InternalNano helpers but read back by hand, one
 * length-limited entry at a time.
 */
package com.kuaishou.ztgame.profile.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.util.HashMap;
import java.util.Map;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Declares nothing but the nested message classes; as members of an interface they are implicitly
 * public and static, so callers create them as ZtGameProfile.GameAd and so on without an outer
 * instance.
 */
public interface ZtGameProfile {

    /**
     * Carries gameId as field 1, from as field 2 and roomId as field 3. Each tag in mergeFrom() is
     * the field number shifted left three bits plus the wire type, so the strings use 10 and 26
     * (type 2, length-delimited) and the int uses 16 (type 0, varint).
     */
    final class SybeNoRequest extends MessageNano {

        /**
         * Shared zero-length array handed out by emptyArray(); volatile so a thread that reads it
         * as non-null also sees the finished array.
         */
        private static volatile SybeNoRequest[] _emptyArray;

        public String gameId;

        public int from;

        public String roomId;

        /**
         * Creates the array lazily with double-checked locking: the first null test avoids the
         * lock once the array exists, and the second, under InternalNano.LAZY_INIT_LOCK, stops two
         * racing threads from both assigning. One instance can be shared because a zero-length
         * array has no elements anyone could change.
         */
        public static SybeNoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SybeNoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from clear() so every string is non-null; writeTo() and computeSerializedSize()
         * call equals() on each string field and would throw NullPointerException on a null.
         */
        public SybeNoRequest() {
            clear();
        }

        /**
         * Returns this so a reset can be chained. Setting cachedSize to -1 tells MessageNano the
         * size is unknown, so the next getSerializedSize() recomputes it; assigning fields
         * directly does not reset it, so getCachedSize() can lag behind later edits.
         */
        public SybeNoRequest clear() {
            this.gameId = "";
            this.from = 0;
            this.roomId = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field order and omits any still equal to its clear() value,
         * so a freshly cleared message writes zero bytes. Every omission test here has a twin in
         * computeSerializedSize(); changing one without the other makes the counted and written
         * lengths disagree.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            // A zero from is left out, so a reader cannot tell zero from absent. writeInt32
            // sign-extends a negative value to a ten-byte varint: -1 costs one tag byte plus ten
            // data bytes.
            if (this.from != 0) {
                output.writeInt32(2, this.from);
            }
            if (!this.roomId.equals("")) {
                output.writeString(3, this.roomId);
            }
            super.writeTo(output);
        }

        /**
         * Adds, for each field writeTo() would emit, the tag byte, any length prefix and the data.
         * Example: gameId "g1" and from 5 with roomId at its default give (1 + 1 + 2) + (1 + 1) =
         * 6 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (this.from != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.from);
            }
            if (!this.roomId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.roomId);
            }
            return size;
        }

        /**
         * Reads one tag per pass; readTag() returns 0 when the input or the active limit is used
         * up, which ends the message. A field that occurs twice keeps the later value, since each
         * case overwrites rather than combines.
         */
        @Override
        public SybeNoRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.gameId = input.readString();
                        break;
                    case 16:
                        // readRawVarint32 keeps the low 32 bits of the varint, which brings back a
                        // negative int32 that writeInt32 widened to ten bytes.
                        this.from = input.readRawVarint32();
                        break;
                    case 26:
                        this.roomId = input.readString();
                        break;
                    default:
                        // Any other tag is skipped and its data discarded, so it will not appear
                        // when this object is written again. skipField returns false only for an
                        // end-group tag, which ends this message the way a nested group would end.
                        if (!input.skipField(tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Goes through MessageNano.mergeFrom, which after reading also checks that parsing stopped
         * at the real end of the data and throws InvalidProtocolBufferNanoException for truncated
         * or malformed bytes.
         */
        public static SybeNoRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SybeNoRequest(), data);
        }

        /**
         * Reads from the stream's current position with no closing tag check, so the caller
         * decides whether to verify the last tag afterwards.
         */
        public static SybeNoRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SybeNoRequest().mergeFrom(input);
        }
    }

    /**
     * Six string fields numbered 1 to 6 in declaration order, so mergeFrom() sees the tags 10, 18,
     * 26, 34, 42 and 50, rising by eight per field.
     */
    final class SybeNoResponse extends MessageNano {

        private static volatile SybeNoResponse[] _emptyArray;

        public String actionUri;

        public String title;

        public String desc;

        public String iconUrl;

        public String imageUrl;

        public String sourceName;

        public static SybeNoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SybeNoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SybeNoResponse() {
            clear();
        }

        /**
         * All six strings return to the same default, and that default is exactly what writeTo()
         * compares against when it decides to skip a field.
         */
        public SybeNoResponse clear() {
            this.actionUri = "";
            this.title = "";
            this.desc = "";
            this.iconUrl = "";
            this.imageUrl = "";
            this.sourceName = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each string is written only when it differs from its clear() value. Assigning null to
         * any field makes its equals() call throw, so the fields must hold strings, not null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.actionUri.equals("")) {
                output.writeString(1, this.actionUri);
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.desc.equals("")) {
                output.writeString(3, this.desc);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(4, this.iconUrl);
            }
            if (!this.imageUrl.equals("")) {
                output.writeString(5, this.imageUrl);
            }
            if (!this.sourceName.equals("")) {
                output.writeString(6, this.sourceName);
            }
            super.writeTo(output);
        }

        /**
         * Example: title "ab" and desc "xyz" with the rest at default give (1 + 1 + 2) + (1 + 1 +
         * 3) = 9 bytes. A string longer than 127 UTF-8 bytes needs a two-byte length prefix, which
         * computeStringSize counts.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.actionUri.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.actionUri);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (!this.desc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.desc);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.iconUrl);
            }
            if (!this.imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.imageUrl);
            }
            if (!this.sourceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.sourceName);
            }
            return size;
        }

        /**
         * Every case reads a length-delimited string. A tag with a known field number but another
         * wire type, such as 16 for field 2 as a varint, matches no case and is skipped, leaving
         * the field unchanged.
         */
        @Override
        public SybeNoResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.actionUri = input.readString();
                        break;
                    case 18:
                        this.title = input.readString();
                        break;
                    case 26:
                        this.desc = input.readString();
                        break;
                    case 34:
                        this.iconUrl = input.readString();
                        break;
                    case 42:
                        this.imageUrl = input.readString();
                        break;
                    case 50:
                        this.sourceName = input.readString();
                        break;
                    default:
                        if (!input.skipField(tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SybeNoResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SybeNoResponse(), data);
        }

        public static SybeNoResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SybeNoResponse().mergeFrom(input);
        }
    }

    /**
     * Two strings: gameId as field 1 (tag 10) and ext as field 2 (tag 18).
     */
    final class SybeNoInfoRequest extends MessageNano {

        private static volatile SybeNoInfoRequest[] _emptyArray;

        public String gameId;

        public String ext;

        public static SybeNoInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SybeNoInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SybeNoInfoRequest() {
            clear();
        }

        public SybeNoInfoRequest clear() {
            this.gameId = "";
            this.ext = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes gameId before ext to follow field order; either is left out while it equals its
         * clear() value, so an all-default request serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            if (!this.ext.equals("")) {
                output.writeString(2, this.ext);
            }
            super.writeTo(output);
        }

        /**
         * Example: gameId "7" and a 200-byte ASCII ext give (1 + 1 + 1) + (1 + 2 + 200) = 206
         * bytes, the ext length needing two varint bytes because it exceeds 127.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (!this.ext.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.ext);
            }
            return size;
        }

        /**
         * Unknown tags are dropped and an end-group tag returns early; a repeated gameId or ext
         * keeps the last value read.
         */
        @Override
        public SybeNoInfoRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.gameId = input.readString();
                        break;
                    case 18:
                        this.ext = input.readString();
                        break;
                    default:
                        if (!input.skipField(tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SybeNoInfoRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SybeNoInfoRequest(), data);
        }

        public static SybeNoInfoRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SybeNoInfoRequest().mergeFrom(input);
        }
    }

    /**
     * Eight strings as fields 1 to 8 (tags 10 to 66 in steps of eight) plus shareExt, a
     * string-to-string map sent as field 9.
     */
    final class SybeNoInfoResponse extends MessageNano {

        private static volatile SybeNoInfoResponse[] _emptyArray;

        public String shareText;

        public String shareImageId;

        public String shareImageUrl;

        public String title;

        public String iconUrl;

        public String actionUri;

        public String sourceName;

        public String shareSubBiz;

        /**
         * Null until a caller assigns it or mergeFrom() reads an entry. While null, writeTo() and
         * computeSerializedSize() skip it entirely.
         */
        public Map<String, String> shareExt;

        public static SybeNoInfoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SybeNoInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SybeNoInfoResponse() {
            clear();
        }

        /**
         * shareExt is set back to null rather than emptied, so a map object the caller still holds
         * keeps its entries.
         */
        public SybeNoInfoResponse clear() {
            this.shareText = "";
            this.shareImageId = "";
            this.shareImageUrl = "";
            this.title = "";
            this.iconUrl = "";
            this.actionUri = "";
            this.sourceName = "";
            this.shareSubBiz = "";
            this.shareExt = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Strings 1 to 8 are written when non-empty. The map is written only when non-null, so an
         * empty, non-null map goes through the InternalNano.d call with zero entries.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.shareText.equals("")) {
                output.writeString(1, this.shareText);
            }
            if (!this.shareImageId.equals("")) {
                output.writeString(2, this.shareImageId);
            }
            if (!this.shareImageUrl.equals("")) {
                output.writeString(3, this.shareImageUrl);
            }
            if (!this.title.equals("")) {
                output.writeString(4, this.title);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(5, this.iconUrl);
            }
            if (!this.actionUri.equals("")) {
                output.writeString(6, this.actionUri);
            }
            if (!this.sourceName.equals("")) {
                output.writeString(7, this.sourceName);
            }
            if (!this.shareSubBiz.equals("")) {
                output.writeString(8, this.shareSubBiz);
            }
            // The map is handed to InternalNano.d with field number 9 and the values 9 and 9.
            // computeSerializedSize() passes the same three numbers to InternalNano.a, and the two calls
            // must stay identical.
            Map<String, String> map = this.shareExt;
            // serializeMapField writes every entry as a separate field-9 record holding the key
            // and value as an inner message; the two trailing numbers give the key and value
            // types, which must match mergeFrom() reading both sides as strings.
            if (map != null) {
                InternalNano.serializeMapField(output, map, 9, 9, 9);
            }
            super.writeTo(output);
        }

        /**
         * Same skip rules as writeTo(). The map contribution comes from InternalNano.a with the same
         * arguments that writeTo() gives InternalNano.d.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.shareText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.shareText);
            }
            if (!this.shareImageId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.shareImageId);
            }
            if (!this.shareImageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.shareImageUrl);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.iconUrl);
            }
            if (!this.actionUri.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.actionUri);
            }
            if (!this.sourceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.sourceName);
            }
            if (!this.shareSubBiz.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.shareSubBiz);
            }
            Map<String, String> map = this.shareExt;
            if (map != null) {
                return size + InternalNano.computeMapFieldSize(map, 9, 9, 9);
            }
            return size;
        }

        /**
         * Map entries arrive as tag 74, field 9 with the length-delimited wire type. Each such tag
         * carries one entry, so a map of three keys is three separate tag-74 records.
         */
        @Override
        public SybeNoInfoResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.shareText = input.readString();
                        break;
                    case 18:
                        this.shareImageId = input.readString();
                        break;
                    case 26:
                        this.shareImageUrl = input.readString();
                        break;
                    case 34:
                        this.title = input.readString();
                        break;
                    case 42:
                        this.iconUrl = input.readString();
                        break;
                    case 50:
                        this.actionUri = input.readString();
                        break;
                    case 58:
                        this.sourceName = input.readString();
                        break;
                    case 66:
                        this.shareSubBiz = input.readString();
                        break;
                    case 74:
                        // Entries go into the map already in shareExt, so a map the caller
                        // assigned is changed in place, and a new HashMap is made only when the
                        // field is null.
                        Map<String, String> map = this.shareExt;
                        if (map == null) {
                            map = new HashMap();
                        }
                        String key = null;
                        // pushLimit bounds reading to the entry's length and returns the previous
                        // limit for popLimit. Inside the entry, tag 10 is the key and tag 18 the
                        // value; readTag() yields 0 once the limit is reached.
                        int pushLimit = input.pushLimit(input.readRawVarint32());
                        String value = null;
                        while (true) {
                            int readTag = input.readTag();
                            if (readTag == 0) {
                                break;
                            }
                            if (readTag == 10) {
                                key = input.readString();
                            } else if (readTag != 18) {
                                if (!input.skipField(readTag)) {
                                    break;
                                }
                            } else {
                                value = input.readString();
                            }
                        }
                        // checkLastTagWas(0) throws InvalidProtocolBufferNanoException when the
                        // inner loop stopped on an end-group tag instead of reaching the limit.
                        // popLimit must follow so the outer loop reads against the whole message's
                        // limit again.
                        input.checkLastTagWas(0);
                        input.popLimit(pushLimit);
                        // A missing key or value is replaced with whatever "" returns, so an
                        // entry that lacks one side is still stored rather than dropped.
                        if (key == null) {
                            key = "";
                        }
                        if (value == null) {
                            value = "";
                        }
                        // An entry whose key is already present replaces the earlier value, so the
                        // last entry read for a key wins.
                        map.put(key, value);
                        this.shareExt = map;
                        break;
                    default:
                        if (!input.skipField(tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SybeNoInfoResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SybeNoInfoResponse(), data);
        }

        public static SybeNoInfoResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SybeNoInfoResponse().mergeFrom(input);
        }
    }

    /**
     * Request with gameId and a string "from". SybeNoRequest also has a field named "from", but
     * there it is an int.
     */
    final class GameAdRequest extends MessageNano {

        private static volatile GameAdRequest[] _emptyArray;

        public String gameId;

        public String from;

        public static GameAdRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameAdRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameAdRequest() {
            clear();
        }

        public GameAdRequest clear() {
            this.gameId = "";
            this.from = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * gameId is written before from; each is written only when it differs from its clear()
         * value, and computeSerializedSize() applies the same two tests.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            if (!this.from.equals("")) {
                output.writeString(2, this.from);
            }
            super.writeTo(output);
        }

        /**
         * Example: gameId "a" and from "feed" give (1 + 1 + 1) + (1 + 1 + 4) = 9 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.from);
            }
            return size;
        }

        /**
         * Tag 18 here is a length-delimited string. SybeNoRequest's "from" uses tag 16 instead,
         * because it is a varint.
         */
        @Override
        public GameAdRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.gameId = input.readString();
                        break;
                    case 18:
                        this.from = input.readString();
                        break;
                    default:
                        if (!input.skipField(tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Returns a new request; bytes that carry field 2 as a varint (tag 16) are skipped,
         * leaving from at its default.
         */
        public static GameAdRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameAdRequest(), data);
        }

        public static GameAdRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameAdRequest().mergeFrom(input);
        }
    }

    /**
     * Holds one map from string keys to GameAd messages, field number 1.
     */
    final class GameAdResponse extends MessageNano {

        private static volatile GameAdResponse[] _emptyArray;

        /**
         * Null until set or parsed. A null map and an empty map both write no bytes, because the
         * map is written one record per entry.
         */
        public Map<String, GameAd> gameAd;

        public static GameAdResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameAdResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameAdResponse() {
            clear();
        }

        /**
         * Resets gameAd to null rather than clearing the map, so a map shared with a caller is not
         * emptied.
         */
        public GameAdResponse clear() {
            this.gameAd = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes through InternalNano.d with field 1 and the values 9 and 11. computeSerializedSize() must
         * pass the same numbers to InternalNano.a.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            Map<String, GameAd> map = this.gameAd;
            if (map != null) {
                InternalNano.serializeMapField(output, map, 1, 9, 11);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Map<String, GameAd> map = this.gameAd;
            if (map != null) {
                return size + InternalNano.computeMapFieldSize(map, 1, 9, 11);
            }
            return size;
        }

        /**
         * Only tag 10, field 1 length-delimited, is recognised; each occurrence is one entry whose
         * key is tag 10 and value tag 18 within it.
         */
        @Override
        public GameAdResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    Map<String, GameAd> map = this.gameAd;
                    // A fresh GameAd is made for each entry before any of it is read, so an entry
                    // without a value still stores a GameAd holding defaults, and two value
                    // records within one entry merge into this same object.
                    GameAd gameAd = new GameAd();
                    if (map == null) {
                        map = new HashMap();
                    }
                    String key = null;
                    // The entry length sets a limit so the inner loop stops when readTag() returns
                    // 0; pushLimit's return value is kept for popLimit.
                    int pushLimit = input.pushLimit(input.readRawVarint32());
                    while (true) {
                        int readTag = input.readTag();
                        if (readTag == 0) {
                            break;
                        }
                        if (readTag == 10) {
                            key = input.readString();
                        } else if (readTag != 18) {
                            if (!input.skipField(readTag)) {
                                break;
                            }
                        } else {
                            // readMessage reads the value's own length prefix and merges into
                            // gameAd, then restores the entry limit so later key or value tags in
                            // the same entry are still read.
                            input.readMessage(gameAd);
                        }
                    }
                    // An end-group tag inside the entry makes checkLastTagWas(0) throw
                    // InvalidProtocolBufferNanoException; otherwise popLimit returns to the
                    // message's limit.
                    input.checkLastTagWas(0);
                    input.popLimit(pushLimit);
                    // A missing key becomes the value returned by "". Two entries without
                    // keys therefore collide on that same key.
                    if (key == null) {
                        key = "";
                    }
                    // A key seen before gets the new GameAd outright; the earlier object is
                    // replaced, not merged into.
                    map.put(key, gameAd);
                    this.gameAd = map;
                }
            }
        }

        public static GameAdResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameAdResponse(), data);
        }

        public static GameAdResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameAdResponse().mergeFrom(input);
        }
    }

    /**
     * Fields pageId 1, subPageId 2, action 3, positionId 4 and adType 5; the strings use tags 10,
     * 18 and 34, and the ints, read as varints, use 24 and 40.
     */
    final class GameAd extends MessageNano {

        private static volatile GameAd[] _emptyArray;

        public String pageId;

        public String subPageId;

        public int action;

        public String positionId;

        public int adType;

        public static GameAd[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameAd[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameAd() {
            clear();
        }

        public GameAd clear() {
            this.pageId = "";
            this.subPageId = "";
            this.action = 0;
            this.positionId = "";
            this.adType = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Both ints are left out when 0 and the strings when they match their clear() value, so a
         * GameAd with every field at its default writes nothing and still reads back equal.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.pageId.equals("")) {
                output.writeString(1, this.pageId);
            }
            if (!this.subPageId.equals("")) {
                output.writeString(2, this.subPageId);
            }
            if (this.action != 0) {
                output.writeInt32(3, this.action);
            }
            if (!this.positionId.equals("")) {
                output.writeString(4, this.positionId);
            }
            if (this.adType != 0) {
                output.writeInt32(5, this.adType);
            }
            super.writeTo(output);
        }

        /**
         * Example: action 5 and adType 300 with all strings at default give (1 + 1) + (1 + 2) = 5
         * bytes, since 300 needs a two-byte varint. The early return on adType is only the last
         * addition.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.pageId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.pageId);
            }
            if (!this.subPageId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.subPageId);
            }
            if (this.action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.action);
            }
            if (!this.positionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.positionId);
            }
            if (this.adType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(5, this.adType);
            }
            return size;
        }

        /**
         * The nested ifs dispatch on the tag: each else branch handles the tag tested just above
         * it, and only a tag matching none of 10, 18, 24, 34 and 40 reaches skipField.
         */
        @Override
        public GameAd mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 40) {
                                    if (!input.skipField(tag)) {
                                        return this;
                                    }
                                } else {
                                    // As with action, readRawVarint32 keeps the low 32 bits, so a
                                    // negative int32 written as ten bytes reads back with its
                                    // sign.
                                    this.adType = input.readRawVarint32();
                                }
                            } else {
                                this.positionId = input.readString();
                            }
                        } else {
                            this.action = input.readRawVarint32();
                        }
                    } else {
                        this.subPageId = input.readString();
                    }
                } else {
                    this.pageId = input.readString();
                }
            }
        }

        public static GameAd parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameAd(), data);
        }

        public static GameAd parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameAd().mergeFrom(input);
        }
    }

    /**
     * Single string field gameId as field 1, tag 10.
     */
    final class RecordClipSwitchRequest extends MessageNano {

        private static volatile RecordClipSwitchRequest[] _emptyArray;

        public String gameId;

        public static RecordClipSwitchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecordClipSwitchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RecordClipSwitchRequest() {
            clear();
        }

        public RecordClipSwitchRequest clear() {
            this.gameId = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * A gameId equal to its clear() value writes nothing, leaving an empty message.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            super.writeTo(output);
        }

        /**
         * Example: a gameId of 10 ASCII characters counts 1 tag byte + 1 length byte + 10 = 12.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return !this.gameId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(1, this.gameId) : size;
        }

        /**
         * Tag 10 sets gameId, tag 0 ends the message, and anything else is skipped unless it is an
         * end-group tag, which also ends it.
         */
        @Override
        public RecordClipSwitchRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.gameId = input.readString();
                }
            }
        }

        public static RecordClipSwitchRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecordClipSwitchRequest(), data);
        }

        public static RecordClipSwitchRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new RecordClipSwitchRequest().mergeFrom(input);
        }
    }

    /**
     * Bool on as field 1 and ints disableType and fps as fields 2 and 3, all varints, so the tags
     * are 8, 16 and 24.
     */
    final class RecordClipSwitchResponse extends MessageNano {

        private static volatile RecordClipSwitchResponse[] _emptyArray;

        public boolean on;

        public int disableType;

        public int fps;

        public static RecordClipSwitchResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecordClipSwitchResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RecordClipSwitchResponse() {
            clear();
        }

        public RecordClipSwitchResponse clear() {
            this.on = false;
            this.disableType = 0;
            this.fps = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * on is written only when true, so false and absent read back the same; the two ints are
         * likewise omitted at 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            boolean on = this.on;
            if (on) {
                output.writeBool(1, on);
            }
            if (this.disableType != 0) {
                output.writeInt32(2, this.disableType);
            }
            if (this.fps != 0) {
                output.writeInt32(3, this.fps);
            }
            super.writeTo(output);
        }

        /**
         * A true flag costs two bytes, one for the tag and one for the value. Example: on true and
         * fps 30 give 2 + 2 = 4 bytes; disableType at 0 adds nothing.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.on) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.on);
            }
            if (this.disableType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.disableType);
            }
            if (this.fps != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.fps);
            }
            return size;
        }

        @Override
        public RecordClipSwitchResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (!input.skipField(tag)) {
                                return this;
                            }
                        } else {
                            this.fps = input.readRawVarint32();
                        }
                    } else {
                        this.disableType = input.readRawVarint32();
                    }
                } else {
                    // readBool reads a varint and treats any nonzero value as true.
                    this.on = input.readBool();
                }
            }
        }

        public static RecordClipSwitchResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecordClipSwitchResponse(), data);
        }

        public static RecordClipSwitchResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new RecordClipSwitchResponse().mergeFrom(input);
        }
    }

    /**
     * gameId 1, mouldId 2 and attachment 5 are strings; videoFrom 3 and shareType 4 are int32.
     * Their tags are 10, 18 and 42 for the strings and 24 and 32 for the ints.
     */
    final class RecordClipShareMouldRequest extends MessageNano {

        private static volatile RecordClipShareMouldRequest[] _emptyArray;

        public String gameId;

        public String mouldId;

        public int videoFrom;

        public int shareType;

        public String attachment;

        public static RecordClipShareMouldRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecordClipShareMouldRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RecordClipShareMouldRequest() {
            clear();
        }

        public RecordClipShareMouldRequest clear() {
            this.gameId = "";
            this.mouldId = "";
            this.videoFrom = 0;
            this.shareType = 0;
            this.attachment = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes in field order 1 to 5, omitting each field while it holds its clear() value.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            if (!this.mouldId.equals("")) {
                output.writeString(2, this.mouldId);
            }
            if (this.videoFrom != 0) {
                output.writeInt32(3, this.videoFrom);
            }
            if (this.shareType != 0) {
                output.writeInt32(4, this.shareType);
            }
            if (!this.attachment.equals("")) {
                output.writeString(5, this.attachment);
            }
            super.writeTo(output);
        }

        /**
         * Example: gameId "g" and shareType 2 give (1 + 1 + 1) + (1 + 1) = 5 bytes; a negative
         * videoFrom would add 11 bytes by itself.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (!this.mouldId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.mouldId);
            }
            if (this.videoFrom != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.videoFrom);
            }
            if (this.shareType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.shareType);
            }
            if (!this.attachment.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(5, this.attachment);
            }
            return size;
        }

        /**
         * Tags 24 and 32 are read as raw varints into the two ints, the other three tags through
         * readString. A later duplicate overwrites an earlier one.
         */
        @Override
        public RecordClipShareMouldRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 42) {
                                    if (!input.skipField(tag)) {
                                        return this;
                                    }
                                } else {
                                    this.attachment = input.readString();
                                }
                            } else {
                                this.shareType = input.readRawVarint32();
                            }
                        } else {
                            this.videoFrom = input.readRawVarint32();
                        }
                    } else {
                        this.mouldId = input.readString();
                    }
                } else {
                    this.gameId = input.readString();
                }
            }
        }

        public static RecordClipShareMouldRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecordClipShareMouldRequest(), data);
        }

        public static RecordClipShareMouldRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new RecordClipShareMouldRequest().mergeFrom(input);
        }
    }

    /**
     * mould and kwaiGameId are strings (fields 1 and 3); userInfo is a repeated MouldUserInfo
     * message as field 2, tag 18.
     */
    final class RecordClipShareMouldResponse extends MessageNano {

        private static volatile RecordClipShareMouldResponse[] _emptyArray;

        public String mould;

        /**
         * Not null after clear(), which sets it to the shared empty array. mergeFrom() replaces it
         * with a larger copy instead of growing it in place.
         */
        public MouldUserInfo[] userInfo;

        public String kwaiGameId;

        public static RecordClipShareMouldResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecordClipShareMouldResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RecordClipShareMouldResponse() {
            clear();
        }

        /**
         * userInfo goes back to MouldUserInfo.emptyArray(), so the shared zero-length array is
         * reused rather than a new one allocated.
         */
        public RecordClipShareMouldResponse clear() {
            this.mould = "";
            this.userInfo = MouldUserInfo.emptyArray();
            this.kwaiGameId = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes mould, then every non-null userInfo element as its own field-2 record, then
         * kwaiGameId. A null or zero-length userInfo writes nothing for field 2.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.mould.equals("")) {
                output.writeString(1, this.mould);
            }
            MouldUserInfo[] userInfo = this.userInfo;
            if (userInfo != null && userInfo.length > 0) {
                int i = 0;
                while (true) {
                    MouldUserInfo[] infos = this.userInfo;
                    if (i >= infos.length) {
                        break;
                    }
                    MouldUserInfo mouldUserInfo = infos[i];
                    if (mouldUserInfo != null) {
                        // writeMessage takes the element's length prefix from its cached size, so
                        // computeSerializedSize() must run before writeTo(), as it does when
                        // MessageNano.toByteArray calls getSerializedSize(), and elements must not
                        // change between the two.
                        output.writeMessage(2, mouldUserInfo);
                    }
                    i++;
                }
            }
            if (!this.kwaiGameId.equals("")) {
                output.writeString(3, this.kwaiGameId);
            }
            super.writeTo(output);
        }

        /**
         * Skips null elements exactly as writeTo() does. computeMessageSize adds the tag, the
         * length prefix and the element's size, and in doing so refreshes each element's cached
         * size that writeTo() later uses.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.mould.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.mould);
            }
            MouldUserInfo[] userInfo = this.userInfo;
            if (userInfo != null && userInfo.length > 0) {
                int i = 0;
                while (true) {
                    MouldUserInfo[] infos = this.userInfo;
                    if (i >= infos.length) {
                        break;
                    }
                    MouldUserInfo mouldUserInfo = infos[i];
                    if (mouldUserInfo != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, mouldUserInfo);
                    }
                    i++;
                }
            }
            return !this.kwaiGameId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.kwaiGameId) : size;
        }

        /**
         * Tag 18 may occur many times, and each run of adjacent records is appended to userInfo.
         * Example: records for fields 2, 2, 1, 2 arrive as a run of two and then a run of one.
         */
        @Override
        public RecordClipShareMouldResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (!input.skipField(tag)) {
                                return this;
                            }
                        } else {
                            this.kwaiGameId = input.readString();
                        }
                    } else {
                        // WireFormatNano.a is given the stream and tag 18, and its result sets how many new
                        // slots the grown array gets.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        MouldUserInfo[] userInfo = this.userInfo;
                        int length = userInfo == null ? 0 : userInfo.length;
                        // getRepeatedFieldArrayLength counts the tag-18 records that follow back
                        // to back, starting with the one just read, then rewinds. Example: two
                        // users already held plus three adjacent records give an array of 5 with
                        // the old two copied to the front.
                        MouldUserInfo[] infos = new MouldUserInfo[(repeatedFieldArrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.userInfo, 0, infos, 0, length);
                        }
                        // Every slot but the last reads an element and then calls input.readTag(). The
                        // final slot, below, reads an element without that extra call, so the
                        // outer loop's own call comes next.
                        while (length < infos.length - 1) {
                            infos[length] = new MouldUserInfo();
                            input.readMessage(infos[length]);
                            input.readTag();
                            length++;
                        }
                        infos[length] = new MouldUserInfo();
                        input.readMessage(infos[length]);
                        // The old array is replaced only after every new element has been read, so
                        // an exception mid-read leaves userInfo as it was.
                        this.userInfo = infos;
                    }
                } else {
                    this.mould = input.readString();
                }
            }
        }

        public static RecordClipShareMouldResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecordClipShareMouldResponse(), data);
        }

        public static RecordClipShareMouldResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new RecordClipShareMouldResponse().mergeFrom(input);
        }
    }

    /**
     * Two strings, userName as field 1 (tag 10) and userId as field 2 (tag 18); serves as the
     * element type of RecordClipShareMouldResponse.userInfo.
     */
    final class MouldUserInfo extends MessageNano {

        private static volatile MouldUserInfo[] _emptyArray;

        public String userName;

        public String userId;

        public static MouldUserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MouldUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MouldUserInfo() {
            clear();
        }

        public MouldUserInfo clear() {
            this.userName = "";
            this.userId = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Either string is omitted while it holds its clear() value; an element with both at
         * default is written as a field-2 record of length zero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.userName.equals("")) {
                output.writeString(1, this.userName);
            }
            if (!this.userId.equals("")) {
                output.writeString(2, this.userId);
            }
            super.writeTo(output);
        }

        /**
         * Example: userName "ab" and userId "42" give (1 + 1 + 2) + (1 + 1 + 2) = 8 bytes, which
         * becomes the length prefix when the element is nested.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.userName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.userName);
            }
            return !this.userId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.userId) : size;
        }

        /**
         * When reached through readMessage, readTag() returns 0 at the nested limit, so this loop
         * stops at the element's end rather than at the outer message's end.
         */
        @Override
        public MouldUserInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (!input.skipField(tag)) {
                            return this;
                        }
                    } else {
                        this.userId = input.readString();
                    }
                } else {
                    this.userName = input.readString();
                }
            }
        }

        public static MouldUserInfo parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MouldUserInfo(), data);
        }

        public static MouldUserInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new MouldUserInfo().mergeFrom(input);
        }
    }

    /**
     * Strings scheme, gameId and appId as fields 1, 2 and 3, tags 10, 18 and 26.
     */
    final class SchemePermVerifyRequest extends MessageNano {

        private static volatile SchemePermVerifyRequest[] _emptyArray;

        public String scheme;

        public String gameId;

        public String appId;

        public static SchemePermVerifyRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SchemePermVerifyRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SchemePermVerifyRequest() {
            clear();
        }

        public SchemePermVerifyRequest clear() {
            this.scheme = "";
            this.gameId = "";
            this.appId = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Order follows field numbers; each string is skipped when it equals its clear() value.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.scheme.equals("")) {
                output.writeString(1, this.scheme);
            }
            if (!this.gameId.equals("")) {
                output.writeString(2, this.gameId);
            }
            if (!this.appId.equals("")) {
                output.writeString(3, this.appId);
            }
            super.writeTo(output);
        }

        /**
         * Example: a scheme of 20 ASCII bytes alone gives 1 + 1 + 20 = 22 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.scheme.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.scheme);
            }
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.gameId);
            }
            return !this.appId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.appId) : size;
        }

        /**
         * Unknown tags are dropped; an end-group tag returns early with whatever fields were read
         * so far.
         */
        @Override
        public SchemePermVerifyRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (!input.skipField(tag)) {
                                return this;
                            }
                        } else {
                            this.appId = input.readString();
                        }
                    } else {
                        this.gameId = input.readString();
                    }
                } else {
                    this.scheme = input.readString();
                }
            }
        }

        public static SchemePermVerifyRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SchemePermVerifyRequest(), data);
        }

        public static SchemePermVerifyRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SchemePermVerifyRequest().mergeFrom(input);
        }
    }

    /**
     * A single bool, verified, as field 1, tag 8.
     */
    final class SchemePermVerifyResponse extends MessageNano {

        private static volatile SchemePermVerifyResponse[] _emptyArray;

        public boolean verified;

        public static SchemePermVerifyResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SchemePermVerifyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SchemePermVerifyResponse() {
            clear();
        }

        public SchemePermVerifyResponse clear() {
            this.verified = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Only true is written, so a false result is an empty message and reads back as false.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            boolean verified = this.verified;
            if (verified) {
                output.writeBool(1, verified);
            }
            super.writeTo(output);
        }

        /**
         * Returns either the base size or that plus 2: one tag byte and one bool byte.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return this.verified ? size + CodedOutputByteBufferNano.computeBoolSize(1, this.verified) : size;
        }

        /**
         * A later tag 8 overrides an earlier one; any nonzero varint reads as true.
         */
        @Override
        public SchemePermVerifyResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.verified = input.readBool();
                }
            }
        }

        public static SchemePermVerifyResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SchemePermVerifyResponse(), data);
        }

        public static SchemePermVerifyResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SchemePermVerifyResponse().mergeFrom(input);
        }
    }

    /**
     * targetUser is a repeated int64 as field 1. writeTo() writes it unpacked, tag 8 per value,
     * but mergeFrom() also accepts the packed form, tag 10.
     */
    final class FollowStatusRequest extends MessageNano {

        private static volatile FollowStatusRequest[] _emptyArray;

        /**
         * Set to WireFormatNano.EMPTY_LONG_ARRAY by clear(); a caller may also assign null, which
         * writeTo(), computeSerializedSize() and mergeFrom() each treat as empty.
         */
        public long[] targetUser;

        public static FollowStatusRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FollowStatusRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FollowStatusRequest() {
            clear();
        }

        /**
         * targetUser is reset to the array held in WireFormatNano.b rather than to null.
         */
        public FollowStatusRequest clear() {
            this.targetUser = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes one tag-8 record per element, zeros included, because repeated values are written
         * whatever they hold.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            long[] targetUser = this.targetUser;
            if (targetUser != null && targetUser.length > 0) {
                int i = 0;
                while (true) {
                    long[] users = this.targetUser;
                    if (i >= users.length) {
                        break;
                    }
                    output.writeInt64(1, users[i]);
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Each element costs one tag byte plus its varint length; a negative value takes ten
         * bytes. Example: {1, 300} gives 1 + 2 = 3 data bytes plus 2 tag bytes = 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long[] targetUser = this.targetUser;
            if (targetUser == null || targetUser.length <= 0) {
                return size;
            }
            int i = 0;
            int dataSize = 0;
            while (true) {
                long[] users = this.targetUser;
                if (i >= users.length) {
                    return size + dataSize + (users.length * 1);
                }
                dataSize += CodedOutputByteBufferNano.computeRawVarint64Size(users[i]);
                i++;
            }
        }

        /**
         * Tag 8 brings one or more unpacked values, tag 10 a packed block; both append to what
         * targetUser already holds.
         */
        @Override
        public FollowStatusRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 10) {
                        if (!input.skipField(tag)) {
                            return this;
                        }
                    } else {
                        // packed encoding: count the values first, then rewind and read them
                        int pushLimit = input.pushLimit(input.readRawVarint32());
                        // position marks the start of the packed values so rewindToPosition can
                        // return there after counting.
                        int position = input.getPosition();
                        int i = 0;
                        // The first pass only counts values, which sets the exact array size.
                        // input.rewindToPosition(position) then rewinds so the second pass can store the same
                        // values.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readRawVarint64();
                            i++;
                        }
                        // Example: a packed block of three bytes holding 1 and 300 counts 2
                        // values; with 4 already held the new array has 6 slots, and the second
                        // loop reads exactly those 2.
                        input.rewindToPosition(position);
                        long[] targetUser = this.targetUser;
                        int length = targetUser == null ? 0 : targetUser.length;
                        long[] users = new long[(i + length)];
                        if (length != 0) {
                            System.arraycopy(this.targetUser, 0, users, 0, length);
                        }
                        while (length < users.length) {
                            users[length] = input.readRawVarint64();
                            length++;
                        }
                        this.targetUser = users;
                        // popLimit restores the outer limit once the counted values are read; the
                        // outer loop then continues after the block.
                        input.popLimit(pushLimit);
                    }
                } else {
                    // WireFormatNano.a with tag 8 sets how many new slots the array gets for this unpacked
                    // run.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    long[] targetUser = this.targetUser;
                    int length = targetUser == null ? 0 : targetUser.length;
                    long[] users = new long[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.targetUser, 0, users, 0, length);
                    }
                    // Every element but the last is followed by an input.readTag() call. The last one is
                    // read alone, so the outer loop's own call comes next.
                    while (length < users.length - 1) {
                        users[length] = input.readRawVarint64();
                        input.readTag();
                        length++;
                    }
                    users[length] = input.readRawVarint64();
                    this.targetUser = users;
                }
            }
        }

        public static FollowStatusRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FollowStatusRequest(), data);
        }

        public static FollowStatusRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new FollowStatusRequest().mergeFrom(input);
        }
    }

    /**
     * followStatus maps int64 keys to bool values as field 1; each entry is its own tag-10 record
     * with the key as tag 8 and the value as tag 16 inside.
     */
    final class FollowStatusResponse extends MessageNano {

        private static volatile FollowStatusResponse[] _emptyArray;

        /**
         * Null until set or parsed; clear() sets it back to null.
         */
        public Map<Long, Boolean> followStatus;

        public static FollowStatusResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FollowStatusResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FollowStatusResponse() {
            clear();
        }

        public FollowStatusResponse clear() {
            this.followStatus = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Written through InternalNano.d with field 1 and the values 3 and 8. computeSerializedSize() must
         * pass the same numbers to InternalNano.a.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            Map<Long, Boolean> map = this.followStatus;
            if (map != null) {
                // The trailing two arguments give the key and value types and must agree with
                // mergeFrom(), which reads keys with readInt64 and values with readBool.
                InternalNano.serializeMapField(output, map, 1, 3, 8);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Map<Long, Boolean> map = this.followStatus;
            if (map != null) {
                return size + InternalNano.computeMapFieldSize(map, 1, 3, 8);
            }
            return size;
        }

        /**
         * Each tag-10 record adds one entry; any other tag is skipped, or ends the message if it
         * is an end-group tag.
         */
        @Override
        public FollowStatusResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    Map<Long, Boolean> map = this.followStatus;
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    // pushLimit confines the inner loop to this entry; a key or value repeated
                    // inside one entry keeps the later read.
                    int pushLimit = input.pushLimit(input.readRawVarint32());
                    Long key = null;
                    Boolean value = null;
                    while (true) {
                        int readTag = input.readTag();
                        if (readTag == 0) {
                            break;
                        }
                        // Inside the entry, tag 8 is the key, read through input.readInt64(). Tag 16 is
                        // the value, read through input.readBool().
                        if (readTag == 8) {
                            key = (Long) input.readInt64();
                        } else if (readTag != 16) {
                            if (!input.skipField(readTag)) {
                                break;
                            }
                        } else {
                            value = (Boolean) input.readBool();
                        }
                    }
                    // Throws InvalidProtocolBufferNanoException if the entry ended on an end-group
                    // tag; popLimit then returns to the message's limit.
                    input.checkLastTagWas(0);
                    input.popLimit(pushLimit);
                    // A missing key or value is filled from InternalNano.c with the matching number, so a
                    // partial entry is still stored.
                    if (key == null) {
                        key = (Long) 0L;
                    }
                    if (value == null) {
                        value = (Boolean) false;
                    }
                    // A key already present is overwritten by the newer flag, so the last record
                    // for each key wins.
                    map.put(key, value);
                    this.followStatus = map;
                }
            }
        }

        public static FollowStatusResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FollowStatusResponse(), data);
        }

        public static FollowStatusResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new FollowStatusResponse().mergeFrom(input);
        }
    }

    /**
     * targetUser is a repeated string as field 1, tag 10; strings have no packed form, so only
     * that tag is read.
     */
    final class FollowStatusV2Request extends MessageNano {

        private static volatile FollowStatusV2Request[] _emptyArray;

        public String[] targetUser;

        public static FollowStatusV2Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FollowStatusV2Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FollowStatusV2Request() {
            clear();
        }

        /**
         * targetUser is reset to the array held in WireFormatNano.d.
         */
        public FollowStatusV2Request clear() {
            this.targetUser = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each non-null element becomes its own tag-10 record; null elements are skipped, and
         * computeSerializedSize() skips them too.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            String[] targetUser = this.targetUser;
            if (targetUser != null && targetUser.length > 0) {
                int i = 0;
                while (true) {
                    String[] users = this.targetUser;
                    if (i >= users.length) {
                        break;
                    }
                    String user = users[i];
                    if (user != null) {
                        output.writeString(1, user);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Counts only non-null elements, each costing one tag byte plus its length prefix and
         * UTF-8 bytes. Example: {"ab", null, "c"} gives count 2 and data (1 + 2) + (1 + 1) = 5, so
         * 7 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            String[] targetUser = this.targetUser;
            if (targetUser == null || targetUser.length <= 0) {
                return size;
            }
            int i = 0;
            int count = 0;
            int dataSize = 0;
            while (true) {
                String[] users = this.targetUser;
                if (i >= users.length) {
                    return size + dataSize + (count * 1);
                }
                String user = users[i];
                if (user != null) {
                    count++;
                    int length = CodedOutputByteBufferNano.computeStringSizeNoTag(user);
                    dataSize += length;
                }
                i++;
            }
        }

        /**
         * Each run of adjacent tag-10 records is appended after the strings already held; a null
         * targetUser counts as empty.
         */
        @Override
        public FollowStatusV2Request mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    // WireFormatNano.a with tag 10 sets how many new strings are appended after the existing
                    // ones.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    String[] targetUser = this.targetUser;
                    int length = targetUser == null ? 0 : targetUser.length;
                    String[] users = new String[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(targetUser, 0, users, 0, length);
                    }
                    // Same read pattern as the other repeated fields: an input.readTag() call follows
                    // every element except the last.
                    while (length < users.length - 1) {
                        users[length] = input.readString();
                        input.readTag();
                        length++;
                    }
                    users[length] = input.readString();
                    // Assigned only after the whole run is read, so a failed read leaves the old
                    // array in place.
                    this.targetUser = users;
                }
            }
        }

        public static FollowStatusV2Request parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FollowStatusV2Request(), data);
        }

        public static FollowStatusV2Request parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new FollowStatusV2Request().mergeFrom(input);
        }
    }

    /**
     * followStatus maps string keys to bool values as field 1; inside each entry the key is tag 10
     * and the value tag 16.
     */
    final class FollowStatusV2Response extends MessageNano {

        private static volatile FollowStatusV2Response[] _emptyArray;

        public Map<String, Boolean> followStatus;

        public static FollowStatusV2Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FollowStatusV2Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FollowStatusV2Response() {
            clear();
        }

        public FollowStatusV2Response clear() {
            this.followStatus = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Written through InternalNano.d with field 1 and the values 9 and 8. computeSerializedSize() must
         * pass the same numbers to InternalNano.a.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            Map<String, Boolean> map = this.followStatus;
            if (map != null) {
                // The trailing two arguments give the key and value types and match mergeFrom(),
                // which reads keys with readString and values with readBool.
                InternalNano.serializeMapField(output, map, 1, 9, 8);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Map<String, Boolean> map = this.followStatus;
            if (map != null) {
                return size + InternalNano.computeMapFieldSize(map, 1, 9, 8);
            }
            return size;
        }

        /**
         * Every tag-10 record contributes one entry; unknown tags are skipped and an end-group tag
         * ends the message.
         */
        @Override
        public FollowStatusV2Response mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    Map<String, Boolean> map = this.followStatus;
                    if (map == null) {
                        map = new HashMap();
                    }
                    String key = null;
                    Boolean value = null;
                    // The entry length limits the inner loop, which stops when readTag() returns 0
                    // at that limit.
                    int pushLimit = input.pushLimit(input.readRawVarint32());
                    while (true) {
                        int readTag = input.readTag();
                        if (readTag == 0) {
                            break;
                        }
                        if (readTag == 10) {
                            key = input.readString();
                        } else if (readTag != 16) {
                            if (!input.skipField(readTag)) {
                                break;
                            }
                        } else {
                            value = (Boolean) input.readBool();
                        }
                    }
                    // If the entry stopped on an end-group tag this throws
                    // InvalidProtocolBufferNanoException; otherwise popLimit restores the outer
                    // limit.
                    input.checkLastTagWas(0);
                    input.popLimit(pushLimit);
                    // A missing key or value falls back to InternalNano.c, so the entry is still stored. A
                    // duplicate key keeps the last value.
                    if (key == null) {
                        key = "";
                    }
                    if (value == null) {
                        value = (Boolean) false;
                    }
                    map.put(key, value);
                    this.followStatus = map;
                }
            }
        }

        public static FollowStatusV2Response parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FollowStatusV2Response(), data);
        }

        public static FollowStatusV2Response parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new FollowStatusV2Response().mergeFrom(input);
        }
    }

    /**
     * Strings gameId, version and appId as fields 1 to 3, tags 10, 18 and 26.
     */
    final class GetGameAboutRequest extends MessageNano {

        private static volatile GetGameAboutRequest[] _emptyArray;

        public String gameId;

        public String version;

        public String appId;

        public static GetGameAboutRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGameAboutRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetGameAboutRequest() {
            clear();
        }

        public GetGameAboutRequest clear() {
            this.gameId = "";
            this.version = "";
            this.appId = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each string is omitted while it equals its clear() value, and computeSerializedSize()
         * uses the same three tests.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            if (!this.version.equals("")) {
                output.writeString(2, this.version);
            }
            if (!this.appId.equals("")) {
                output.writeString(3, this.appId);
            }
            super.writeTo(output);
        }

        /**
         * Example: gameId "12" and version "3.1" give (1 + 1 + 2) + (1 + 1 + 3) = 9 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (!this.version.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.version);
            }
            return !this.appId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.appId) : size;
        }

        /**
         * The last value wins for a repeated field; unknown tags are skipped.
         */
        @Override
        public GetGameAboutRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (!input.skipField(tag)) {
                                return this;
                            }
                        } else {
                            this.appId = input.readString();
                        }
                    } else {
                        this.version = input.readString();
                    }
                } else {
                    this.gameId = input.readString();
                }
            }
        }

        public static GetGameAboutRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGameAboutRequest(), data);
        }

        public static GetGameAboutRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetGameAboutRequest().mergeFrom(input);
        }
    }

    /**
     * Strings developerName, updateTime and appDesc as fields 1 to 3, tags 10, 18 and 26.
     */
    final class GetGameAboutResponse extends MessageNano {

        private static volatile GetGameAboutResponse[] _emptyArray;

        public String developerName;

        public String updateTime;

        public String appDesc;

        public static GetGameAboutResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGameAboutResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetGameAboutResponse() {
            clear();
        }

        public GetGameAboutResponse clear() {
            this.developerName = "";
            this.updateTime = "";
            this.appDesc = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Written in field order, each string only when it differs from its clear() value.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.developerName.equals("")) {
                output.writeString(1, this.developerName);
            }
            if (!this.updateTime.equals("")) {
                output.writeString(2, this.updateTime);
            }
            if (!this.appDesc.equals("")) {
                output.writeString(3, this.appDesc);
            }
            super.writeTo(output);
        }

        /**
         * Example: an appDesc of 300 ASCII bytes alone gives 1 + 2 + 300 = 303 bytes, the length
         * 300 taking a two-byte varint.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.developerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.developerName);
            }
            if (!this.updateTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.updateTime);
            }
            return !this.appDesc.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.appDesc) : size;
        }

        /**
         * Unknown tags are dropped, so a response carrying extra fields loses them if written out
         * again.
         */
        @Override
        public GetGameAboutResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (!input.skipField(tag)) {
                                return this;
                            }
                        } else {
                            this.appDesc = input.readString();
                        }
                    } else {
                        this.updateTime = input.readString();
                    }
                } else {
                    this.developerName = input.readString();
                }
            }
        }

        public static GetGameAboutResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGameAboutResponse(), data);
        }

        /**
         * Suits a response nested in or read from a longer stream; it stops at tag 0 or an
         * end-group tag and leaves the stream position there.
         */
        public static GetGameAboutResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetGameAboutResponse().mergeFrom(input);
        }
    }
}
