/*
 * Defines the request and response messages for a set of game configuration lookups and encodes
 * each one in the protobuf nano wire format. These cover app config items, A/B test values, quit
 * notices, the game home page, APK details and follow guides. In each message class, clear sets
 * the wire defaults and writeTo emits only non-default fields in ascending field number.
 * computeSerializedSize must apply the same tests as writeTo. mergeFrom matches raw wire tags and
 * lays decoded values over the existing instance, and parseFrom builds a fresh instance first.
 * AbtestConfigGetResponse nests AbtestConfig entries and both GameAppConfigGet messages nest
 * AppConfigItem entries; the only shared state is each class's lazily created empty array.
 */
package com.kuaishou.ztgame.config.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Groups the message classes as nested types. The interface has no instances and serves only as a
 * namespace; nested classes of an interface are implicitly public and static.
 */
public interface ZtGameAppConfig {
    /**
     * One config entry: a string key (field 1), a 64-bit version (field 2), a string content
     * (field 3) and an update flag (field 4). It is the repeated element of
     * GameAppConfigGetRequest and GameAppConfigGetResponse, which embed each item as a
     * length-delimited record.
     */
    public static final class AppConfigItem extends MessageNano {
        /**
         * Shared zero-length array that emptyArray creates on first use. It is volatile, so a
         * thread that sees it non-null outside the lock also sees a fully built array.
         */
        private static volatile AppConfigItem[] _emptyArray;
        public String content;
        public String key;
        public boolean update;
        public long version;

        /**
         * Uses double-checked locking. The unlocked test avoids taking the library-wide lock once
         * the array exists, and the second test inside the lock stops two racing threads from each
         * creating one. Both GameAppConfigGet messages use the result as their default list, so
         * every cleared instance shares this one array object.
         */
        public static AppConfigItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppConfigItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear so that a new instance already holds non-null empty strings. writeTo and
         * computeSerializedSize depend on that because they call equals on those fields.
         */
        public AppConfigItem() {
            clear();
        }

        /**
         * Resets every field to the value that writeTo treats as absent and returns this for
         * chaining. mergeFrom lays new values over old ones rather than replacing the object, so
         * call clear before reusing an instance, or fields the new input lacks keep their stale
         * values.
         */
        public AppConfigItem clear() {
            this.key = "";
            this.version = 0;
            this.content = "";
            this.update = false;
            // -1 marks the cached size as not yet computed, so the next size query recomputes it
            // instead of reusing a length that belongs to the old field values.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes only fields that differ from their defaults, in ascending field number. The
         * string tests call equals on the field itself, so assigning null to key or content throws
         * NullPointerException here; use an empty string to mean absent.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            // A version of 0 is never written, so on the wire it cannot be told apart from an
            // unset version; readers get 0 either way.
            if (this.version != 0) {
                output.writeInt64(2, this.version);
            }
            if (!this.content.equals("")) {
                output.writeString(3, this.content);
            }
            // The flag is written only when true. A false value and a missing record both decode
            // as false.
            if (this.update) {
                output.writeBool(4, this.update);
            }
            super.writeTo(output);
        }

        /**
         * Must test exactly the same conditions as writeTo, because an enclosing message uses this
         * size as the length prefix of the embedded item, and a mismatch corrupts the bytes around
         * it. Example: key "abc" costs 1 tag byte + 1 length byte + 3 = 5 bytes, and version 300
         * costs 1 tag byte + 2 varint bytes = 3, for 8 bytes in total.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (this.version != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.version);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
            }
            // Returning early on the last field gives the same total as adding the size and
            // falling through to the final return.
            if (this.update) {
                return size + CodedOutputByteBufferNano.computeBoolSize(4, this.update);
            }
            return size;
        }

        /**
         * Reads tags until 0, which the input returns at the end of the buffer or at the current
         * limit. A tag is the field number shifted left by three, ORed with the wire type: 10 is
         * field 1 length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited and 32 is
         * field 4 varint. Fields present in the input overwrite current values, and absent ones
         * are left unchanged.
         */
        public AppConfigItem mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.key = input.readString();
                } else if (tag == 16) {
                    // Reads the full 64-bit varint, so versions above the int range keep all their
                    // bits.
                    this.version = input.readRawVarint64();
                } else if (tag == 26) {
                    this.content = input.readString();
                } else if (tag == 32) {
                    this.update = input.readBool();
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }

        /**
         * Decodes a standalone byte array into a new, cleared instance. Malformed bytes surface as
         * InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
         */
        public static AppConfigItem parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppConfigItem(), data);
        }

        /**
         * Reads from an input that is already positioned, until its end or current limit. When the
         * message is embedded in a larger buffer, the caller must set a limit first.
         */
        public static AppConfigItem parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new AppConfigItem().mergeFrom(input);
        }
    }

    /**
     * A message with no fields. Its encoded form is empty because it keeps the writeTo and
     * computeSerializedSize of MessageNano and adds nothing.
     */
    public static final class AbtestConfigGetRequest extends MessageNano {
        private static volatile AbtestConfigGetRequest[] _emptyArray;

        public static AbtestConfigGetRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AbtestConfigGetRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AbtestConfigGetRequest() {
            clear();
        }

        public AbtestConfigGetRequest clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Consumes the input by skipping each field until tag 0 or an end-group tag, and stores
         * nothing. Any fields a sender includes are discarded.
         */
        public AbtestConfigGetRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && input.skipField(tag));
            return this;
        }

        public static AbtestConfigGetRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AbtestConfigGetRequest(), data);
        }

        public static AbtestConfigGetRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new AbtestConfigGetRequest().mergeFrom(input);
        }
    }

    /**
     * Wraps a list of AbtestConfig entries. Each entry is written as its own tag-10 (field 1)
     * length-delimited record.
     */
    public static final class AbtestConfigGetResponse extends MessageNano {
        private static volatile AbtestConfigGetResponse[] _emptyArray;
        public AbtestConfig[] abtestConfig;

        public static AbtestConfigGetResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AbtestConfigGetResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AbtestConfigGetResponse() {
            clear();
        }

        public AbtestConfigGetResponse clear() {
            // Starts from AbtestConfig's shared empty array rather than null, so readers can check
            // length right after clear. writeTo and computeSerializedSize still guard against null
            // in case a caller assigns it.
            this.abtestConfig = AbtestConfig.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Null slots are skipped. For example, an array of length 3 with one null writes two
         * records and decodes back as an array of length 2.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.abtestConfig != null && this.abtestConfig.length > 0) {
                for (int i = 0; i < this.abtestConfig.length; i++) {
                    AbtestConfig element = this.abtestConfig[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Each non-null element adds its tag byte, its length prefix and its own serialized size.
         * Null slots are skipped here exactly as in writeTo, which keeps the two methods in step.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.abtestConfig != null && this.abtestConfig.length > 0) {
                for (int i = 0; i < this.abtestConfig.length; i++) {
                    AbtestConfig element = this.abtestConfig[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Decoded entries are appended to the existing array instead of replacing it. Merging two
         * responses therefore concatenates their lists.
         */
        public AbtestConfigGetResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts the run of consecutive tag-10 records, starting with the one whose
                    // tag was just read, and leaves the input positioned at that record's payload.
                    // The whole run can then go into one exactly sized array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.abtestConfig == null ? 0 : this.abtestConfig.length;
                    // Example: 2 existing entries and a run of 3 records give i = 2 and an array
                    // of 5. The loop fills slots 2 and 3, reading the next tag after each, and the
                    // last slot is filled below.
                    AbtestConfig[] newArray = new AbtestConfig[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.abtestConfig, 0, newArray, 0, i);
                    }
                    // Each pass reads one embedded message through a length limit and then
                    // consumes the tag of the next record. That tag is known to be another 10,
                    // because the count covered only consecutive matches.
                    while (i < newArray.length - 1) {
                        newArray[i] = new AbtestConfig();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The final record is read without consuming a following tag, which leaves
                    // that tag for the outer loop's readTag.
                    newArray[i] = new AbtestConfig();
                    input.readMessage(newArray[i]);
                    this.abtestConfig = newArray;
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }

        public static AbtestConfigGetResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AbtestConfigGetResponse(), data);
        }

        public static AbtestConfigGetResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new AbtestConfigGetResponse().mergeFrom(input);
        }
    }

    /**
     * One experiment value: a string key in field 1 and an int32 value in field 2.
     */
    public static final class AbtestConfig extends MessageNano {
        private static volatile AbtestConfig[] _emptyArray;
        public String key;
        public int value;

        public static AbtestConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AbtestConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AbtestConfig() {
            clear();
        }

        /**
         * Because value resets to 0 and 0 is never written, a zero experiment value and a missing
         * one decode the same way.
         */
        public AbtestConfig clear() {
            this.key = "";
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * A null key throws NullPointerException on the equals call; an empty key is simply
         * omitted.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (this.value != 0) {
                output.writeInt32(2, this.value);
            }
            super.writeTo(output);
        }

        /**
         * Example: key "ab" costs 1 + 1 + 2 = 4 bytes and value 5 costs 1 + 1 = 2, for 6 bytes in
         * total. A negative value takes 10 varint bytes, because int32 is sign-extended to 64 bits
         * on the wire.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (this.value != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.value);
            }
            return size;
        }

        /**
         * Tag 10 is field 1 length-delimited and tag 16 is field 2 varint. A field-2 record sent
         * with another wire type produces a different tag, so it is skipped rather than misread.
         */
        public AbtestConfig mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.key = input.readString();
                } else if (tag == 16) {
                    // readRawVarint32 keeps the low 32 bits, so the 10-byte form of a negative
                    // int32 reads back as the original value.
                    this.value = input.readRawVarint32();
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }

        public static AbtestConfig parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AbtestConfig(), data);
        }

        public static AbtestConfig parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new AbtestConfig().mergeFrom(input);
        }
    }

    /**
     * Request carrying from (field 1), gameId (field 2) and a repeated int32 enterScene (field 3).
     * mergeFrom accepts the scene list in both the unpacked and the packed encoding, while writeTo
     * emits only the unpacked one.
     */
    public static final class QuitNoticeGetRequest extends MessageNano {
        private static volatile QuitNoticeGetRequest[] _emptyArray;
        /**
         * Values are kept in wire order, and duplicates are kept too; decoding appends to whatever
         * the array already holds.
         */
        public int[] enterScene;
        public String from;
        public String gameId;

        public static QuitNoticeGetRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QuitNoticeGetRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QuitNoticeGetRequest() {
            clear();
        }

        /**
         * enterScene starts as the shared empty int array from WireFormatNano, not null.
         */
        public QuitNoticeGetRequest clear() {
            this.from = "";
            this.gameId = "";
            this.enterScene = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Strings are compared with equals, so from and gameId must be non-null.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            if (!this.gameId.equals("")) {
                output.writeString(2, this.gameId);
            }
            // Each scene value becomes its own tag-24 varint record, which is the unpacked form.
            // mergeFrom's tag-26 branch also reads the packed form.
            if (this.enterScene != null && this.enterScene.length > 0) {
                for (int i = 0; i < this.enterScene.length; i++) {
                    output.writeInt32(3, this.enterScene[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * The size must match the unpacked form that writeTo produces, so no packed length prefix
         * is counted.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.gameId);
            }
            // An empty or null array adds nothing, matching writeTo, which writes no records for
            // it.
            if (this.enterScene == null || this.enterScene.length <= 0) {
                return size;
            }
            // Each element needs one tag byte because tag 24 fits in a single varint byte, which
            // is the * 1 term below. Example: [1, 300] gives dataSize 1 + 2 = 3 plus 2 tag bytes,
            // 5 bytes; [-1] gives 10 + 1 = 11.
            int dataSize = 0;
            for (int i = 0; i < this.enterScene.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.enterScene[i]);
            }
            return (size + dataSize) + (this.enterScene.length * 1);
        }

        /**
         * Tag 24 is field 3 as a varint (unpacked) and tag 26 is the same field as a
         * length-delimited packed block. Both branches append to enterScene, so input that mixes
         * the two forms decodes into one combined list.
         */
        public QuitNoticeGetRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.from = input.readString();
                } else if (tag == 18) {
                    this.gameId = input.readString();
                } else if (tag == 24) {
                    // Counts the run of consecutive tag-24 records, including the current one, so
                    // the values can be read into an array of exact size.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    int[] newArray = new int[arrayLength];
                    int i = 0;
                    for (int j = 0; j < arrayLength; j++) {
                        // The outer loop already consumed the first value's tag, so only later
                        // values need their tag read here.
                        if (j != 0) {
                            input.readTag();
                        }
                        newArray[i] = input.readRawVarint32();
                        i++;
                    }
                    // Example: enterScene [5] and an input run of 7, 9 give arrayLength 2 and
                    // newArray [7, 9]. Since the existing length is 1, the two are merged into [5,
                    // 7, 9]. When nothing exists yet and every slot was filled, newArray is
                    // adopted without copying.
                    if (i != 0) {
                        int length = this.enterScene == null ? 0 : this.enterScene.length;
                        if (length == 0 && i == newArray.length) {
                            this.enterScene = newArray;
                        } else {
                            int[] merged = new int[(length + i)];
                            if (length != 0) {
                                System.arraycopy(this.enterScene, 0, merged, 0, length);
                            }
                            System.arraycopy(newArray, 0, merged, length, i);
                            this.enterScene = merged;
                        }
                    }
                } else if (tag == 26) {
                    // packed encoding: count the values first, then rewind and read them
                    int intArrayLength;
                    // pushLimit bounds reads to the packed block's byte length and returns the
                    // previous limit. popLimit restores it at the end so fields after the block
                    // are read normally.
                    int limit = input.pushLimit(input.readRawVarint32());
                    // arrayLength2 first holds the byte position where the block's values begin,
                    // for the rewind below. Later it is reused as the write index into iArr.
                    int arrayLength2 = input.getPosition();
                    intArrayLength = 0;
                    // First pass: counts the varints up to the limit. Example: a 4-byte block
                    // holding 1, 2 and 300 counts 3 values (300 takes two varint bytes), so iArr
                    // grows by exactly 3.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readRawVarint32();
                        intArrayLength++;
                    }
                    // An empty block counts 0 and leaves enterScene untouched. The position is
                    // already at the limit, so popLimit can run directly.
                    if (intArrayLength != 0) {
                        input.rewindToPosition(arrayLength2);
                        arrayLength2 = this.enterScene == null ? 0 : this.enterScene.length;
                        int[] iArr = new int[(arrayLength2 + intArrayLength)];
                        if (arrayLength2 != 0) {
                            System.arraycopy(this.enterScene, 0, iArr, 0, arrayLength2);
                        }
                        // Second pass: values are appended after the existing ones, with
                        // intArrayLength reused to hold the next index. The loop stops at the
                        // limit, after exactly the counted values.
                        while (input.getBytesUntilLimit() > 0) {
                            intArrayLength = arrayLength2 + 1;
                            iArr[arrayLength2] = input.readRawVarint32();
                            arrayLength2 = intArrayLength;
                        }
                        this.enterScene = iArr;
                    }
                    // The outer limit must be restored after both passes. Otherwise the outer loop
                    // would see tag 0 at the block's end and stop reading the rest of the message.
                    input.popLimit(limit);
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }

        public static QuitNoticeGetRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QuitNoticeGetRequest(), data);
        }

        public static QuitNoticeGetRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new QuitNoticeGetRequest().mergeFrom(input);
        }
    }

    /**
     * Response with noticeText, noticeResource and noticeScreenUrl strings (fields 1, 2 and 5), a
     * notifyEnable flag (field 3), a 64-bit nextRequestTime (field 4) and an int32 scene (field
     * 6).
     */
    public static final class QuitNoticeGetResponse extends MessageNano {
        private static volatile QuitNoticeGetResponse[] _emptyArray;
        public long nextRequestTime;
        public String noticeResource;
        public String noticeScreenUrl;
        public String noticeText;
        public boolean notifyEnable;
        public int scene;

        public static QuitNoticeGetResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QuitNoticeGetResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QuitNoticeGetResponse() {
            clear();
        }

        /**
         * false, 0 and empty strings are the values writeTo omits, so a response decoded from zero
         * bytes equals a freshly cleared one.
         */
        public QuitNoticeGetResponse clear() {
            this.noticeText = "";
            this.noticeResource = "";
            this.notifyEnable = false;
            this.nextRequestTime = 0;
            this.noticeScreenUrl = "";
            this.scene = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * The string fields are compared with equals, so a null string throws NullPointerException
         * here instead of being treated as absent.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.noticeText.equals("")) {
                output.writeString(1, this.noticeText);
            }
            if (!this.noticeResource.equals("")) {
                output.writeString(2, this.noticeResource);
            }
            if (this.notifyEnable) {
                output.writeBool(3, this.notifyEnable);
            }
            if (this.nextRequestTime != 0) {
                output.writeInt64(4, this.nextRequestTime);
            }
            if (!this.noticeScreenUrl.equals("")) {
                output.writeString(5, this.noticeScreenUrl);
            }
            if (this.scene != 0) {
                output.writeInt32(6, this.scene);
            }
            super.writeTo(output);
        }

        /**
         * Example: notifyEnable true and scene 2 give 2 + 2 = 4 bytes. A nextRequestTime of 1000
         * would add 1 tag byte + 2 varint bytes = 3.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.noticeText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.noticeText);
            }
            if (!this.noticeResource.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.noticeResource);
            }
            if (this.notifyEnable) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.notifyEnable);
            }
            if (this.nextRequestTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.nextRequestTime);
            }
            if (!this.noticeScreenUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.noticeScreenUrl);
            }
            if (this.scene != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(6, this.scene);
            }
            return size;
        }

        /**
         * Tags 10, 18 and 42 are fields 1, 2 and 5, length-delimited; 24, 32 and 48 are fields 3,
         * 4 and 6 as varints. The final test sends every unmatched tag to skipField and handles 48
         * in its else branch, which is the same dispatch written the other way round.
         */
        public QuitNoticeGetResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.noticeText = input.readString();
                } else if (tag == 18) {
                    this.noticeResource = input.readString();
                } else if (tag == 24) {
                    this.notifyEnable = input.readBool();
                } else if (tag == 32) {
                    // Reads the full 64-bit varint, so nextRequestTime values beyond the int range
                    // are kept intact.
                    this.nextRequestTime = input.readRawVarint64();
                } else if (tag == 42) {
                    this.noticeScreenUrl = input.readString();
                } else if (tag != 48) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.scene = input.readRawVarint32();
                }
            }
        }

        public static QuitNoticeGetResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QuitNoticeGetResponse(), data);
        }

        public static QuitNoticeGetResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new QuitNoticeGetResponse().mergeFrom(input);
        }
    }

    /**
     * Three optional strings, from, gameId and page, as fields 1 to 3. The field layout and tags
     * are the same as GameConfigRequest's, so bytes written by one decode as the other.
     */
    public static final class GetGameHomeRequest extends MessageNano {
        private static volatile GetGameHomeRequest[] _emptyArray;
        public String from;
        public String gameId;
        public String page;

        public static GetGameHomeRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGameHomeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetGameHomeRequest() {
            clear();
        }

        /**
         * Strings reset to empty rather than null, because writeTo and computeSerializedSize call
         * equals on them.
         */
        public GetGameHomeRequest clear() {
            this.from = "";
            this.gameId = "";
            this.page = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            if (!this.gameId.equals("")) {
                output.writeString(2, this.gameId);
            }
            if (!this.page.equals("")) {
                output.writeString(3, this.page);
            }
            super.writeTo(output);
        }

        /**
         * Example: from "app" and page "home" with an empty gameId give (1 + 1 + 3) + (1 + 1 + 4)
         * = 11 bytes; the empty gameId adds nothing.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.gameId);
            }
            if (!this.page.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(3, this.page);
            }
            return size;
        }

        /**
         * Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited. A later record for the
         * same field replaces the earlier string.
         */
        public GetGameHomeRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.from = input.readString();
                } else if (tag == 18) {
                    this.gameId = input.readString();
                } else if (tag == 26) {
                    this.page = input.readString();
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }

        public static GetGameHomeRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGameHomeRequest(), data);
        }

        public static GetGameHomeRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetGameHomeRequest().mergeFrom(input);
        }
    }

    /**
     * Two flags, enableHome and enableGuide (fields 1 and 2), a repeated string gameId (field 3),
     * a moreIcon string (field 4) and an int32 jumpType (field 5).
     */
    public static final class GetGameHomeResponse extends MessageNano {
        private static volatile GetGameHomeResponse[] _emptyArray;
        public boolean enableGuide;
        public boolean enableHome;
        public String[] gameId;
        public int jumpType;
        public String moreIcon;

        public static GetGameHomeResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGameHomeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetGameHomeResponse() {
            clear();
        }

        public GetGameHomeResponse clear() {
            this.enableHome = false;
            this.enableGuide = false;
            // gameId defaults to the library's shared empty string array, so a cleared response
            // has a non-null list of length 0.
            this.gameId = WireFormatNano.EMPTY_STRING_ARRAY;
            this.moreIcon = "";
            this.jumpType = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Null entries in gameId are skipped, so the written count can be lower than the array
         * length. moreIcon, which is not an array, must still be non-null.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.enableHome) {
                output.writeBool(1, this.enableHome);
            }
            if (this.enableGuide) {
                output.writeBool(2, this.enableGuide);
            }
            if (this.gameId != null && this.gameId.length > 0) {
                for (int i = 0; i < this.gameId.length; i++) {
                    String element = this.gameId[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (!this.moreIcon.equals("")) {
                output.writeString(4, this.moreIcon);
            }
            if (this.jumpType != 0) {
                output.writeInt32(5, this.jumpType);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.enableHome) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.enableHome);
            }
            if (this.enableGuide) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.enableGuide);
            }
            // Adds one tag byte per non-null element, since tag 26 fits in a single byte, and
            // leaves nulls out of both counts to match writeTo. Example: ["a", null, "bc"] gives
            // dataSize (1 + 1) + (1 + 2) = 5 and dataCount 2, so 7 bytes.
            if (this.gameId != null && this.gameId.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < this.gameId.length; i++) {
                    String element = this.gameId[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size = (size + dataSize) + (dataCount * 1);
            }
            if (!this.moreIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.moreIcon);
            }
            if (this.jumpType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(5, this.jumpType);
            }
            return size;
        }

        /**
         * Tags 8 and 16 are the two flags, 26 is the repeated gameId, 34 is moreIcon and 40 is
         * jumpType; anything else goes to skipField.
         */
        public GetGameHomeResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.enableHome = input.readBool();
                } else if (tag == 16) {
                    this.enableGuide = input.readBool();
                } else if (tag == 26) {
                    // The run of consecutive tag-26 records is counted up front and appended after
                    // any existing ids. Example: existing ["g1"] and a run of two ids give an
                    // array of 3, with the new ids in slots 1 and 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.gameId == null ? 0 : this.gameId.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.gameId, 0, newArray, 0, i);
                    }
                    // Each pass reads one id and then the tag of the next record in the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    // The last id is read without consuming the next tag; the outer loop reads
                    // that tag.
                    newArray[i] = input.readString();
                    this.gameId = newArray;
                } else if (tag == 34) {
                    this.moreIcon = input.readString();
                } else if (tag != 40) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.jumpType = input.readRawVarint32();
                }
            }
        }

        public static GetGameHomeResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGameHomeResponse(), data);
        }

        public static GetGameHomeResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetGameHomeResponse().mergeFrom(input);
        }
    }

    /**
     * Request with from and gameId strings (fields 1 and 2) and an int32 apkScene (field 3). Its
     * layout matches FollowGuideRequest, which uses the same numbers and wire types.
     */
    public static final class GameApkGetRequest extends MessageNano {
        private static volatile GameApkGetRequest[] _emptyArray;
        public int apkScene;
        public String from;
        public String gameId;

        public static GameApkGetRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameApkGetRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameApkGetRequest() {
            clear();
        }

        public GameApkGetRequest clear() {
            this.from = "";
            this.gameId = "";
            this.apkScene = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * An apkScene of 0 is not written, so a receiver cannot tell scene 0 from no scene.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            if (!this.gameId.equals("")) {
                output.writeString(2, this.gameId);
            }
            if (this.apkScene != 0) {
                output.writeInt32(3, this.apkScene);
            }
            super.writeTo(output);
        }

        /**
         * Example: gameId "42" and apkScene 3 give (1 + 1 + 2) + (1 + 1) = 6 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.gameId);
            }
            if (this.apkScene != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.apkScene);
            }
            return size;
        }

        /**
         * Tags 10 and 18 are the two string fields, and 24 is apkScene as a varint.
         */
        public GameApkGetRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.from = input.readString();
                } else if (tag == 18) {
                    this.gameId = input.readString();
                } else if (tag == 24) {
                    this.apkScene = input.readRawVarint32();
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }

        public static GameApkGetRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameApkGetRequest(), data);
        }

        public static GameApkGetRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameApkGetRequest().mergeFrom(input);
        }
    }

    /**
     * Response with a notifyEnable flag (field 1), a 64-bit nextRequestTime (field 2), string
     * fields 3 to 7, a string-to-string copywriting map (field 8) and an int32 apkType (field 9).
     */
    public static final class GameApkGetResponse extends MessageNano {
        private static volatile GameApkGetResponse[] _emptyArray;
        public String apkMd5;
        public String apkPackageName;
        public int apkType;
        public String apkUrl;
        /**
         * Stays null until a map entry is decoded or a caller assigns a map. writeTo and
         * computeSerializedSize both skip it when it is null.
         */
        public Map<String, String> copywriting;
        public String gameIcon;
        public String gameName;
        public long nextRequestTime;
        public boolean notifyEnable;

        public static GameApkGetResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameApkGetResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameApkGetResponse() {
            clear();
        }

        public GameApkGetResponse clear() {
            this.notifyEnable = false;
            this.nextRequestTime = 0;
            this.gameName = "";
            this.gameIcon = "";
            this.apkUrl = "";
            this.apkMd5 = "";
            this.apkPackageName = "";
            // copywriting resets to null rather than to an empty map, so code that reads a cleared
            // or freshly parsed response must null-check it before use.
            this.copywriting = null;
            this.apkType = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.notifyEnable) {
                output.writeBool(1, this.notifyEnable);
            }
            if (this.nextRequestTime != 0) {
                output.writeInt64(2, this.nextRequestTime);
            }
            if (!this.gameName.equals("")) {
                output.writeString(3, this.gameName);
            }
            if (!this.gameIcon.equals("")) {
                output.writeString(4, this.gameIcon);
            }
            if (!this.apkUrl.equals("")) {
                output.writeString(5, this.apkUrl);
            }
            if (!this.apkMd5.equals("")) {
                output.writeString(6, this.apkMd5);
            }
            if (!this.apkPackageName.equals("")) {
                output.writeString(7, this.apkPackageName);
            }
            // Each map entry is written as a nested record under field 8. computeSerializedSize
            // passes the same arguments, which keeps the two in step.
            if (this.copywriting != null) {
                InternalNano.serializeMapField(output, this.copywriting, 8, 9, 9);
            }
            // apkType is field 9 and is written after the map, which keeps the fields in ascending
            // order.
            if (this.apkType != 0) {
                output.writeInt32(9, this.apkType);
            }
            super.writeTo(output);
        }

        /**
         * Example: notifyEnable true and apkType 1 give 2 + 2 = 4 bytes. A non-null copywriting
         * map adds the size of each entry record, as computed by the library.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.notifyEnable) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.notifyEnable);
            }
            if (this.nextRequestTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.nextRequestTime);
            }
            if (!this.gameName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.gameName);
            }
            if (!this.gameIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.gameIcon);
            }
            if (!this.apkUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.apkUrl);
            }
            if (!this.apkMd5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.apkMd5);
            }
            if (!this.apkPackageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.apkPackageName);
            }
            if (this.copywriting != null) {
                size += InternalNano.computeMapFieldSize(this.copywriting, 8, 9, 9);
            }
            if (this.apkType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(9, this.apkType);
            }
            return size;
        }

        /**
         * Tags 8 and 16 are varint fields 1 and 2, and 26 through 58 in steps of 8 are the
         * length-delimited string fields 3 to 7. 66 is one entry of map field 8, and 72 is
         * apkType, handled in the else branch of the final test.
         */
        public GameApkGetResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.notifyEnable = input.readBool();
                } else if (tag == 16) {
                    this.nextRequestTime = input.readRawVarint64();
                } else if (tag == 26) {
                    this.gameName = input.readString();
                } else if (tag == 34) {
                    this.gameIcon = input.readString();
                } else if (tag == 42) {
                    this.apkUrl = input.readString();
                } else if (tag == 50) {
                    this.apkMd5 = input.readString();
                } else if (tag == 58) {
                    this.apkPackageName = input.readString();
                } else if (tag == 66) {
                    // one map entry: key in field 1, value in field 2
                    Map map = this.copywriting;
                    // The map is created on the first entry and then reused, so entries from many
                    // records collect into one map, on top of any map already present.
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    // The entry's length prefix becomes a limit, so readTag returns 0 at the end
                    // of the entry and the loop below cannot read past it.
                    int limit = input.pushLimit(input.readRawVarint32());
                    Object key = null;
                    Object value = null;
                    while (true) {
                        int entryTag = input.readTag();
                        if (entryTag == 0) {
                            break;
                        }
                        if (entryTag == 10) {
                            key = input.readString();
                            continue;
                        }
                        if (entryTag == 18) {
                            value = input.readString();
                            continue;
                        }
                        // Unknown fields inside the entry are skipped. skipField returns false on
                        // an end-group tag, which breaks the loop.
                        if (!input.skipField(entryTag)) {
                            break;
                        }
                    }
                    // Requires that the loop ended at the limit, with tag 0 as the last tag. If
                    // the loop broke on an end-group tag, this throws and rejects the malformed
                    // entry before the limit is popped.
                    input.checkLastTagWas(0);
                    input.popLimit(limit);
                    // A missing key or value defaults to the empty string. Example: an entry with
                    // only value "x" is stored under key "", and a later entry with the same key
                    // replaces the earlier value through put.
                    if (key == null) {
                        key = "";
                    }
                    if (value == null) {
                        value = "";
                    }
                    map.put(key, value);
                    this.copywriting = map;
                } else if (tag != 72) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.apkType = input.readRawVarint32();
                }
            }
        }

        public static GameApkGetResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameApkGetResponse(), data);
        }

        public static GameApkGetResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameApkGetResponse().mergeFrom(input);
        }
    }

    /**
     * Carries a repeated AppConfigItem list under field 1. Its layout matches
     * GameAppConfigGetResponse, so bytes of either decode as the other.
     */
    public static final class GameAppConfigGetRequest extends MessageNano {
        private static volatile GameAppConfigGetRequest[] _emptyArray;
        public AppConfigItem[] appConfigItem;

        public static GameAppConfigGetRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameAppConfigGetRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameAppConfigGetRequest() {
            clear();
        }

        public GameAppConfigGetRequest clear() {
            // Uses AppConfigItem's shared empty array as the default, so a cleared request has a
            // non-null list of length 0 and allocates nothing.
            this.appConfigItem = AppConfigItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each non-null item is written as a length-delimited tag-10 record, and its length prefix
         * comes from the item's own size computation.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.appConfigItem != null && this.appConfigItem.length > 0) {
                for (int i = 0; i < this.appConfigItem.length; i++) {
                    AppConfigItem element = this.appConfigItem[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Skips nulls exactly as writeTo does. Example: one item whose only field is key "k" (1 +
         * 1 + 1 = 3 bytes) costs 1 tag byte + 1 length byte + 3 = 5 bytes here.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.appConfigItem != null && this.appConfigItem.length > 0) {
                for (int i = 0; i < this.appConfigItem.length; i++) {
                    AppConfigItem element = this.appConfigItem[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Consecutive tag-10 records are read as one run and appended after any existing items. A
         * separate run later in the input appends again, so item order follows the input.
         */
        public GameAppConfigGetRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts the run, including the record whose tag was just read, and leaves the
                    // input at that record's payload.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.appConfigItem == null ? 0 : this.appConfigItem.length;
                    AppConfigItem[] newArray = new AppConfigItem[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.appConfigItem, 0, newArray, 0, i);
                    }
                    // Reads each item and then the tag of the next record in the run. The last
                    // item is read below without a following readTag, leaving that tag for the
                    // outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new AppConfigItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new AppConfigItem();
                    input.readMessage(newArray[i]);
                    this.appConfigItem = newArray;
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }

        public static GameAppConfigGetRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameAppConfigGetRequest(), data);
        }

        public static GameAppConfigGetRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameAppConfigGetRequest().mergeFrom(input);
        }
    }

    /**
     * Same shape as GameAppConfigGetRequest: a repeated AppConfigItem list in field 1.
     */
    public static final class GameAppConfigGetResponse extends MessageNano {
        private static volatile GameAppConfigGetResponse[] _emptyArray;
        public AppConfigItem[] appConfigItem;

        public static GameAppConfigGetResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameAppConfigGetResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameAppConfigGetResponse() {
            clear();
        }

        public GameAppConfigGetResponse clear() {
            // Shares AppConfigItem's lazily built empty array, so there is one zero-length
            // instance across both GameAppConfigGet messages.
            this.appConfigItem = AppConfigItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Null slots are skipped, so the decoded list can be shorter than the array that was
         * written.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.appConfigItem != null && this.appConfigItem.length > 0) {
                for (int i = 0; i < this.appConfigItem.length; i++) {
                    AppConfigItem element = this.appConfigItem[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Example: items of sizes 5 and 130 cost (1 + 1 + 5) + (1 + 2 + 130) = 140 bytes. The
         * second needs a two-byte length prefix because 130 exceeds 127.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.appConfigItem != null && this.appConfigItem.length > 0) {
                for (int i = 0; i < this.appConfigItem.length; i++) {
                    AppConfigItem element = this.appConfigItem[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public GameAppConfigGetResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts the run of consecutive tag-10 records so the new items fit into one
                    // allocation appended after the existing ones.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.appConfigItem == null ? 0 : this.appConfigItem.length;
                    AppConfigItem[] newArray = new AppConfigItem[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.appConfigItem, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new AppConfigItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // Reading the final item without the following tag leaves that tag for the
                    // outer loop's readTag.
                    newArray[i] = new AppConfigItem();
                    input.readMessage(newArray[i]);
                    this.appConfigItem = newArray;
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }

        public static GameAppConfigGetResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameAppConfigGetResponse(), data);
        }

        public static GameAppConfigGetResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameAppConfigGetResponse().mergeFrom(input);
        }
    }

    /**
     * Request with from and gameId strings as fields 1 and 2. Its layout matches
     * GameApkInfoRequest, which uses the same numbers and tags.
     */
    public static final class MvApkGetRequest extends MessageNano {
        private static volatile MvApkGetRequest[] _emptyArray;
        public String from;
        public String gameId;

        public static MvApkGetRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MvApkGetRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MvApkGetRequest() {
            clear();
        }

        public MvApkGetRequest clear() {
            this.from = "";
            this.gameId = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            if (!this.gameId.equals("")) {
                output.writeString(2, this.gameId);
            }
            super.writeTo(output);
        }

        /**
         * Example: a request with only from "x" gives 1 + 1 + 1 = 3 bytes, and a request with both
         * strings empty serializes to zero bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            if (!this.gameId.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.gameId);
            }
            return size;
        }

        /**
         * Tags 10 and 18 are from and gameId; repeated records for one field leave the last value
         * read.
         */
        public MvApkGetRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.from = input.readString();
                } else if (tag == 18) {
                    this.gameId = input.readString();
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }

        public static MvApkGetRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MvApkGetRequest(), data);
        }

        public static MvApkGetRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new MvApkGetRequest().mergeFrom(input);
        }
    }

    /**
     * Response with a notifyEnable flag (field 1), a 64-bit nextRequestTime (field 2) and six
     * strings as fields 3 to 8: gameName, gameIcon, title, buttonText, mvApkInfoAction and
     * mvApkPackageName.
     */
    public static final class MvApkGetResponse extends MessageNano {
        private static volatile MvApkGetResponse[] _emptyArray;
        public String buttonText;
        public String gameIcon;
        public String gameName;
        public String mvApkInfoAction;
        public String mvApkPackageName;
        public long nextRequestTime;
        public boolean notifyEnable;
        public String title;

        public static MvApkGetResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MvApkGetResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MvApkGetResponse() {
            clear();
        }

        /**
         * Every string resets to empty rather than null, because writeTo and computeSerializedSize
         * call equals on each of them.
         */
        public MvApkGetResponse clear() {
            this.notifyEnable = false;
            this.nextRequestTime = 0;
            this.gameName = "";
            this.gameIcon = "";
            this.title = "";
            this.buttonText = "";
            this.mvApkInfoAction = "";
            this.mvApkPackageName = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending number, and every default-valued field is left out.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.notifyEnable) {
                output.writeBool(1, this.notifyEnable);
            }
            if (this.nextRequestTime != 0) {
                output.writeInt64(2, this.nextRequestTime);
            }
            if (!this.gameName.equals("")) {
                output.writeString(3, this.gameName);
            }
            if (!this.gameIcon.equals("")) {
                output.writeString(4, this.gameIcon);
            }
            if (!this.title.equals("")) {
                output.writeString(5, this.title);
            }
            if (!this.buttonText.equals("")) {
                output.writeString(6, this.buttonText);
            }
            if (!this.mvApkInfoAction.equals("")) {
                output.writeString(7, this.mvApkInfoAction);
            }
            if (!this.mvApkPackageName.equals("")) {
                output.writeString(8, this.mvApkPackageName);
            }
            super.writeTo(output);
        }

        /**
         * Example: notifyEnable true plus title "Go" give 2 + (1 + 1 + 2) = 6 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.notifyEnable) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.notifyEnable);
            }
            if (this.nextRequestTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.nextRequestTime);
            }
            if (!this.gameName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.gameName);
            }
            if (!this.gameIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.gameIcon);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            }
            if (!this.buttonText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.buttonText);
            }
            if (!this.mvApkInfoAction.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.mvApkInfoAction);
            }
            if (!this.mvApkPackageName.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(8, this.mvApkPackageName);
            }
            return size;
        }

        /**
         * Tags 26 to 66 in steps of 8 are string fields 3 to 8. Tag 66 (field 8, mvApkPackageName)
         * is handled in the else branch of the final test, and other unmatched tags go to
         * skipField.
         */
        public MvApkGetResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.notifyEnable = input.readBool();
                } else if (tag == 16) {
                    this.nextRequestTime = input.readRawVarint64();
                } else if (tag == 26) {
                    this.gameName = input.readString();
                } else if (tag == 34) {
                    this.gameIcon = input.readString();
                } else if (tag == 42) {
                    this.title = input.readString();
                } else if (tag == 50) {
                    this.buttonText = input.readString();
                } else if (tag == 58) {
                    this.mvApkInfoAction = input.readString();
                } else if (tag != 66) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.mvApkPackageName = input.readString();
                }
            }
        }

        public static MvApkGetResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MvApkGetResponse(), data);
        }

        public static MvApkGetResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new MvApkGetResponse().mergeFrom(input);
        }
    }

    /**
     * Request with from and gameId strings (fields 1 and 2) and an int32 guideType (field 3).
     */
    public static final class FollowGuideRequest extends MessageNano {
        private static volatile FollowGuideRequest[] _emptyArray;
        public String from;
        public String gameId;
        public int guideType;

        public static FollowGuideRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FollowGuideRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FollowGuideRequest() {
            clear();
        }

        public FollowGuideRequest clear() {
            this.from = "";
            this.gameId = "";
            this.guideType = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            if (!this.gameId.equals("")) {
                output.writeString(2, this.gameId);
            }
            // A guideType of 0 is not written and decodes as 0.
            if (this.guideType != 0) {
                output.writeInt32(3, this.guideType);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.gameId);
            }
            // Example: gameId "7" and guideType 2 give (1 + 1 + 1) + (1 + 1) = 5 bytes.
            if (this.guideType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.guideType);
            }
            return size;
        }

        /**
         * Tags 10 and 18 are the strings, and 24 is guideType as a varint.
         */
        public FollowGuideRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.from = input.readString();
                } else if (tag == 18) {
                    this.gameId = input.readString();
                } else if (tag == 24) {
                    this.guideType = input.readRawVarint32();
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }

        public static FollowGuideRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FollowGuideRequest(), data);
        }

        public static FollowGuideRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new FollowGuideRequest().mergeFrom(input);
        }
    }

    /**
     * Response with a guideEnable flag (field 1), guideResource and guideAccount strings (fields 2
     * and 3), a 64-bit nextRequestTime (field 4) and an int32 disableReason (field 5).
     */
    public static final class FollowGuideResponse extends MessageNano {
        private static volatile FollowGuideResponse[] _emptyArray;
        public int disableReason;
        public String guideAccount;
        public boolean guideEnable;
        public String guideResource;
        public long nextRequestTime;

        public static FollowGuideResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FollowGuideResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FollowGuideResponse() {
            clear();
        }

        /**
         * The reset values are the ones writeTo leaves out, so a response parsed from zero bytes
         * matches a cleared one.
         */
        public FollowGuideResponse clear() {
            this.guideEnable = false;
            this.guideResource = "";
            this.guideAccount = "";
            this.nextRequestTime = 0;
            this.disableReason = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.guideEnable) {
                output.writeBool(1, this.guideEnable);
            }
            if (!this.guideResource.equals("")) {
                output.writeString(2, this.guideResource);
            }
            if (!this.guideAccount.equals("")) {
                output.writeString(3, this.guideAccount);
            }
            if (this.nextRequestTime != 0) {
                output.writeInt64(4, this.nextRequestTime);
            }
            if (this.disableReason != 0) {
                output.writeInt32(5, this.disableReason);
            }
            super.writeTo(output);
        }

        /**
         * Example: guideEnable true and disableReason 3 give 2 + 2 = 4 bytes; nextRequestTime 1000
         * would add 3 more.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.guideEnable) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.guideEnable);
            }
            if (!this.guideResource.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.guideResource);
            }
            if (!this.guideAccount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.guideAccount);
            }
            if (this.nextRequestTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.nextRequestTime);
            }
            if (this.disableReason != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(5, this.disableReason);
            }
            return size;
        }

        /**
         * Tag 8 is guideEnable, 18 and 26 are the strings, and 32 is nextRequestTime. Tag 40
         * (disableReason) is handled in the else branch of the final test.
         */
        public FollowGuideResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.guideEnable = input.readBool();
                } else if (tag == 18) {
                    this.guideResource = input.readString();
                } else if (tag == 26) {
                    this.guideAccount = input.readString();
                } else if (tag == 32) {
                    this.nextRequestTime = input.readRawVarint64();
                } else if (tag != 40) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.disableReason = input.readRawVarint32();
                }
            }
        }

        public static FollowGuideResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FollowGuideResponse(), data);
        }

        public static FollowGuideResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new FollowGuideResponse().mergeFrom(input);
        }
    }

    /**
     * Request with from, gameId and page strings as fields 1 to 3, with the same layout as
     * GetGameHomeRequest.
     */
    public static final class GameConfigRequest extends MessageNano {
        private static volatile GameConfigRequest[] _emptyArray;
        public String from;
        public String gameId;
        public String page;

        public static GameConfigRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameConfigRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameConfigRequest() {
            clear();
        }

        public GameConfigRequest clear() {
            this.from = "";
            this.gameId = "";
            this.page = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            if (!this.gameId.equals("")) {
                output.writeString(2, this.gameId);
            }
            if (!this.page.equals("")) {
                output.writeString(3, this.page);
            }
            super.writeTo(output);
        }

        /**
         * Example: gameId "ab" alone gives 1 + 1 + 2 = 4 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.gameId);
            }
            if (!this.page.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(3, this.page);
            }
            return size;
        }

        /**
         * Tags 10, 18 and 26 are the three strings; unknown tags are skipped and lost.
         */
        public GameConfigRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.from = input.readString();
                } else if (tag == 18) {
                    this.gameId = input.readString();
                } else if (tag == 26) {
                    this.page = input.readString();
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }

        public static GameConfigRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameConfigRequest(), data);
        }

        public static GameConfigRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameConfigRequest().mergeFrom(input);
        }
    }

    /**
     * Two flags, showHome (field 1) and showWidget (field 2).
     */
    public static final class GameConfigResponse extends MessageNano {
        private static volatile GameConfigResponse[] _emptyArray;
        public boolean showHome;
        public boolean showWidget;

        public static GameConfigResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameConfigResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameConfigResponse() {
            clear();
        }

        public GameConfigResponse clear() {
            this.showHome = false;
            this.showWidget = false;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.showHome) {
                output.writeBool(1, this.showHome);
            }
            if (this.showWidget) {
                output.writeBool(2, this.showWidget);
            }
            super.writeTo(output);
        }

        /**
         * Each true flag costs 2 bytes (tag and value), so the whole message is 0, 2 or 4 bytes
         * long.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.showHome) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.showHome);
            }
            if (this.showWidget) {
                return size + CodedOutputByteBufferNano.computeBoolSize(2, this.showWidget);
            }
            return size;
        }

        /**
         * Tag 8 sets showHome and tag 16 sets showWidget. writeTo never emits false, so after
         * decoding its output a flag is true only if a record said so.
         */
        public GameConfigResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.showHome = input.readBool();
                } else if (tag != 16) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.showWidget = input.readBool();
                }
            }
        }

        public static GameConfigResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameConfigResponse(), data);
        }

        public static GameConfigResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameConfigResponse().mergeFrom(input);
        }
    }

    /**
     * Request with from and gameId strings as fields 1 and 2.
     */
    public static final class GameApkInfoRequest extends MessageNano {
        private static volatile GameApkInfoRequest[] _emptyArray;
        public String from;
        public String gameId;

        public static GameApkInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameApkInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameApkInfoRequest() {
            clear();
        }

        public GameApkInfoRequest clear() {
            this.from = "";
            this.gameId = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            if (!this.gameId.equals("")) {
                output.writeString(2, this.gameId);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            // Example: from "a" and gameId "b" give 3 + 3 = 6 bytes.
            if (!this.gameId.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.gameId);
            }
            return size;
        }

        /**
         * Tag 10 is from and tag 18 is gameId, which is handled in the else branch of the inverted
         * test.
         */
        public GameApkInfoRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.from = input.readString();
                } else if (tag != 18) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.gameId = input.readString();
                }
            }
        }

        public static GameApkInfoRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameApkInfoRequest(), data);
        }

        public static GameApkInfoRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameApkInfoRequest().mergeFrom(input);
        }
    }

    /**
     * Response with an int32 apkType (field 1) and six strings as fields 2 to 7. The names
     * resemble GameApkGetResponse but the numbers differ (apkType is 1 here and 9 there), so the
     * two encodings are not interchangeable.
     */
    public static final class GameApkInfoResponse extends MessageNano {
        private static volatile GameApkInfoResponse[] _emptyArray;
        public String apkMd5;
        public String apkPackageName;
        public int apkType;
        public String apkUrl;
        public String gameIcon;
        public String gameName;
        public String scheme;

        public static GameApkInfoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameApkInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameApkInfoResponse() {
            clear();
        }

        /**
         * Strings reset to empty rather than null, because the equals calls in writeTo and
         * computeSerializedSize need non-null values.
         */
        public GameApkInfoResponse clear() {
            this.apkType = 0;
            this.gameName = "";
            this.gameIcon = "";
            this.apkUrl = "";
            this.scheme = "";
            this.apkMd5 = "";
            this.apkPackageName = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.apkType != 0) {
                output.writeInt32(1, this.apkType);
            }
            if (!this.gameName.equals("")) {
                output.writeString(2, this.gameName);
            }
            if (!this.gameIcon.equals("")) {
                output.writeString(3, this.gameIcon);
            }
            if (!this.apkUrl.equals("")) {
                output.writeString(4, this.apkUrl);
            }
            if (!this.scheme.equals("")) {
                output.writeString(5, this.scheme);
            }
            if (!this.apkMd5.equals("")) {
                output.writeString(6, this.apkMd5);
            }
            if (!this.apkPackageName.equals("")) {
                output.writeString(7, this.apkPackageName);
            }
            super.writeTo(output);
        }

        /**
         * Example: apkType 1 and scheme "s" give (1 + 1) + (1 + 1 + 1) = 5 bytes; a negative
         * apkType would take 11 bytes on its own.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.apkType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.apkType);
            }
            if (!this.gameName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.gameName);
            }
            if (!this.gameIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.gameIcon);
            }
            if (!this.apkUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.apkUrl);
            }
            if (!this.scheme.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.scheme);
            }
            if (!this.apkMd5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.apkMd5);
            }
            if (!this.apkPackageName.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(7, this.apkPackageName);
            }
            return size;
        }

        /**
         * Tag 8 is apkType as a varint, and 18 through 58 in steps of 8 are string fields 2 to 7.
         * Tag 58 (apkPackageName) is handled in the else branch.
         */
        public GameApkInfoResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.apkType = input.readRawVarint32();
                } else if (tag == 18) {
                    this.gameName = input.readString();
                } else if (tag == 26) {
                    this.gameIcon = input.readString();
                } else if (tag == 34) {
                    this.apkUrl = input.readString();
                } else if (tag == 42) {
                    this.scheme = input.readString();
                } else if (tag == 50) {
                    this.apkMd5 = input.readString();
                } else if (tag != 58) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.apkPackageName = input.readString();
                }
            }
        }

        public static GameApkInfoResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameApkInfoResponse(), data);
        }

        public static GameApkInfoResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameApkInfoResponse().mergeFrom(input);
        }
    }
}
