/*
 * Defines protobuf nano message classes that hold game lists and game details, engine and resource
 * data, group and banner layouts, cold-launch, search, recommendation and developer-domain data.
 * Each class is a MessageNano subclass with public fields. Every constructor calls clear() to set
 * proto defaults and mark the cached size stale. In each class that has fields,
 * computeSerializedSize() adds up the bytes that writeTo() emits, and writeTo() writes the
 * non-default fields in ascending field number. mergeFrom() reads tags until input ends and
 * dispatches on the raw tag, which packs the field number and wire type as (number << 3) | type.
 * Messages nest: list, group, search and detail messages hold GameInfo, and GameInfo holds a map
 * of GamePackageInfo.
 */
package com.kuaishou.ztgame.hall.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

/**
 * Serves only as a namespace and declares no methods. Each nested class is implicitly public and
 * static, as Java makes every member class of an interface, so callers create them directly, as in
 * new ZtGameInfo.GameInfo().
 */
public interface ZtGameInfo {

    /**
     * The largest message here. It has string, int32 and bool fields numbered 1–9, 12–16, 25–27,
     * 29, 31 and 35–44, plus a string-keyed map of GamePackageInfo at field 34. The order of the
     * field declarations below differs from the wire order. The bytes follow the order in writeTo,
     * not the order of these declarations. This type is an element of GameListResponse and
     * GameGroup, and an optional member of GameInfoResponse and GameSearchResultItem.
     */
    final class GameInfo extends MessageNano {
        /**
         * Volatile so that a thread which reads a non-null reference also sees a fully built array
         * under the double-checked locking in emptyArray().
         */
        private static volatile GameInfo[] _emptyArray;
        /**
         * Bool fields default to false and are written only when true. After a round trip, false
         * and absent therefore look the same to a reader.
         */
        public boolean crossScreen;
        public boolean disable;
        /**
         * String fields must be non-null before sizing or writing, because both call equals on
         * them. clear() sets each one to the empty string, which counts as unset and is not
         * written.
         */
        public String description;
        public String extraInfo;
        public String gameIcon;
        public String gameId;
        public String gameName;
        public String gameVersion;
        public String referExt;
        public String refFrom;
        public String launchOption;
        public String officialAccount;
        public String appId;
        /**
         * Wire field 13, int32. Zero is the default and is left out of the output, so a reader
         * cannot tell 0 from absent.
         */
        public int engineType;
        public int launchType;
        public String tagImage;
        public String upgradeUrl;
        public String backgroundImage;
        public String md5;
        public int rank;
        public int matchType;
        public String encrypt;
        public String searchTip;
        public boolean supportVisitor;
        public String minGameVersion;
        /**
         * Written as int32 varint field 4. A negative value costs ten varint bytes plus the tag,
         * because int32 is sign-extended to 64 bits on the wire.
         */
        public int backgroundColor;
        public boolean hasOfficialAuthority;
        public String gameLaunchImage;
        public boolean encrypted;

        /**
         * Returns one zero-length GameInfo array shared by every caller, built on first use. A
         * zero-length array has no slots to change, so one instance serves as the default for
         * every repeated GameInfo field. This spares an allocation each time such a field is
         * cleared.
         */
        public static GameInfo[] emptyArray() {
            // Fast path: after the first build, the volatile read finds the array and the lock is
            // never taken.
            if (_emptyArray == null) {
                // Locks on the runtime's shared lazy-init lock, the same lock every emptyArray in
                // this file uses.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock, because another thread may have built the
                    // array between the first check and getting the lock. Without this check two
                    // arrays could be created, and callers might hold different instances.
                    if (_emptyArray == null) {
                        _emptyArray = new GameInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Map field 34, null by default. When null it is skipped entirely on write. mergeFrom
         * creates a HashMap on the first entry it reads and stores later entries into that same
         * map.
         */
        public Map<String, GamePackageInfo> packageInfo;

        /**
         * Calling clear() here gives every String field a non-null value, which
         * computeSerializedSize and writeTo depend on.
         */
        public GameInfo() {
            clear();
        }

        /**
         * Resets every field to its proto default and returns this, so calls can be chained.
         * packageInfo goes back to null rather than to an empty map, which drops all entries. A
         * cachedSize of -1 marks any stored size as stale, so the runtime recomputes it before the
         * size is next used as a length prefix.
         */
        public GameInfo clear() {
            this.gameId = "";
            this.gameName = "";
            this.backgroundImage = "";
            this.backgroundColor = 0;
            this.tagImage = "";
            this.gameVersion = "";
            this.upgradeUrl = "";
            this.md5 = "";
            this.rank = 0;
            this.crossScreen = false;
            this.engineType = 0;
            this.matchType = 0;
            this.launchType = 0;
            this.gameLaunchImage = "";
            this.description = "";
            this.disable = false;
            this.gameIcon = "";
            this.encrypt = "";
            this.searchTip = "";
            this.packageInfo = null;
            this.supportVisitor = false;
            this.minGameVersion = "";
            this.appId = "";
            this.officialAccount = "";
            this.hasOfficialAuthority = false;
            this.launchOption = "";
            this.extraInfo = "";
            this.refFrom = "";
            this.referExt = "";
            this.encrypted = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must add up exactly the bytes that writeTo emits, using the same default-skipping tests,
         * because a parent's writeMessage uses this figure as the nested message's length prefix.
         * computeStringSize counts the tag, the length varint and the UTF-8 bytes. For example,
         * gameName "abc" at field 2 costs 1 + 1 + 3 = 5 bytes, while description "abc" at field 25
         * costs 6, because its tag 202 needs two varint bytes.
         */
        @Override
        public int computeSerializedSize() {
            // Starts from what the base class contributes, so any size it reports is kept in the
            // total.
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (!this.gameName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.gameName);
            }
            if (!this.backgroundImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.backgroundImage);
            }
            // Skipped at zero, the int32 default. A value of 1 costs 2 bytes (tag 32, value 1); a
            // value of -1 costs 11.
            if (this.backgroundColor != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.backgroundColor);
            }
            if (!this.tagImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.tagImage);
            }
            if (!this.gameVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.gameVersion);
            }
            if (!this.upgradeUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.upgradeUrl);
            }
            if (!this.md5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.md5);
            }
            if (this.rank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.rank);
            }
            // A bool costs its tag plus one byte. Field 12 gives tag 96, so crossScreen adds 2
            // bytes when true and nothing when false.
            if (this.crossScreen) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.crossScreen);
            }
            if (this.engineType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.engineType);
            }
            if (this.matchType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.matchType);
            }
            if (this.launchType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.launchType);
            }
            // From field 16 on, tags are 128 or more and need two varint bytes, which
            // computeStringSize accounts for. Field 16 gives tag 16 × 8 + 2 = 130.
            if (!this.gameLaunchImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.gameLaunchImage);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(25, this.description);
            }
            if (this.disable) {
                size += CodedOutputByteBufferNano.computeBoolSize(26, this.disable);
            }
            if (!this.gameIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(27, this.gameIcon);
            }
            if (!this.encrypt.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(29, this.encrypt);
            }
            if (!this.searchTip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(31, this.searchTip);
            }
            // The two trailing codes tell the runtime the key and value types. They must match the
            // identical call in writeTo and the string-key, message-value reading in mergeFrom;
            // otherwise the computed length would not match the bytes written.
            if (this.packageInfo != null) {
                size += InternalNano.computeMapFieldSize(this.packageInfo, 34, 9, 11);
            }
            if (this.supportVisitor) {
                size += CodedOutputByteBufferNano.computeBoolSize(35, this.supportVisitor);
            }
            if (!this.minGameVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(36, this.minGameVersion);
            }
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(37, this.appId);
            }
            if (!this.officialAccount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(38, this.officialAccount);
            }
            if (this.hasOfficialAuthority) {
                size += CodedOutputByteBufferNano.computeBoolSize(39, this.hasOfficialAuthority);
            }
            if (!this.launchOption.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(40, this.launchOption);
            }
            if (!this.extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(41, this.extraInfo);
            }
            if (!this.refFrom.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(42, this.refFrom);
            }
            if (!this.referExt.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(43, this.referExt);
            }
            // The last optional field returns directly instead of adding to size. The result is
            // the same as adding and then returning.
            if (this.encrypted) {
                return size + CodedOutputByteBufferNano.computeBoolSize(44, this.encrypted);
            }
            return size;
        }

        /**
         * Builds a fresh message and reads until the input's end or its current pushed limit. A
         * caller that wants one message out of a longer stream must push a limit first, or later
         * bytes will be merged in.
         */
        public static GameInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameInfo().mergeFrom(input);
        }

        /**
         * Delegates to the inherited static MessageNano.mergeFrom, which wraps the whole array as
         * input. Malformed bytes surface as InvalidProtocolBufferNanoException rather than as a
         * plain IOException.
         */
        public static GameInfo parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameInfo(), data);
        }

        /**
         * Reads tags until readTag returns 0, assigning each known field as it arrives. A scalar
         * seen twice keeps its last value, while map entries accumulate. Only fields present in
         * the input are overwritten, so calling this on a message that was not cleared merges into
         * it rather than replacing it. Case labels are raw tags: 10 is field 1 length-delimited,
         * 32 is field 4 varint, and 352 is field 44 varint (44 × 8 + 0).
         */
        @Override
        public GameInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Zero is what readTag returns at end of input or at the current pushed limit.
                    // Field number 0 is invalid in protobuf, so zero can only mean the end.
                    case 0:
                        return this;
                    case 10:
                        this.gameId = input.readString();
                        break;
                    case 18:
                        this.gameName = input.readString();
                        break;
                    case 26:
                        this.backgroundImage = input.readString();
                        break;
                    // Tag 32 is field 4 with wire type 0, the varint form that int32 uses.
                    case 32:
                        this.backgroundColor = input.readInt32();
                        break;
                    case 42:
                        this.tagImage = input.readString();
                        break;
                    case 50:
                        this.gameVersion = input.readString();
                        break;
                    case 58:
                        this.upgradeUrl = input.readString();
                        break;
                    case 66:
                        this.md5 = input.readString();
                        break;
                    case 72:
                        this.rank = input.readInt32();
                        break;
                    // Tag 96 is field 12 as a varint. Fields 10 and 11 have no case here, so they
                    // fall through to default and are skipped.
                    case 96:
                        this.crossScreen = input.readBool();
                        break;
                    case 104:
                        this.engineType = input.readInt32();
                        break;
                    case 112:
                        this.matchType = input.readInt32();
                        break;
                    case 120:
                        this.launchType = input.readInt32();
                        break;
                    // Tag 130 is field 16 length-delimited (16 × 8 + 2). It is the first tag in
                    // this switch that takes two varint bytes on the wire.
                    case 130:
                        this.gameLaunchImage = input.readString();
                        break;
                    // Tag 202 is field 25 length-delimited (25 × 8 + 2). Field numbers 17 to 24
                    // have no case and end up in default.
                    case 202:
                        this.description = input.readString();
                        break;
                    case 208:
                        this.disable = input.readBool();
                        break;
                    case 218:
                        this.gameIcon = input.readString();
                        break;
                    case 234:
                        this.encrypt = input.readString();
                        break;
                    case 250:
                        this.searchTip = input.readString();
                        break;
                    // Tag 274 is field 34 length-delimited (34 × 8 + 2). Each occurrence carries
                    // one map entry, so a map with three keys arrives as three separate 274
                    // records and produces three puts.
                    case 274:
                        // one map entry: key (field 1) and value message (field 2) inside a length-delimited block
                        Map map = this.packageInfo;
                        // A new value is made for each entry. If the entry has no field 2, an
                        // empty GamePackageInfo with default fields is stored under the key.
                        GamePackageInfo value = new GamePackageInfo();
                        // Created lazily, so packageInfo stays null when the input has no entries
                        // and writeTo then skips field 34.
                        if (map == null) {
                            map = new HashMap();
                        }
                        // Limits reading to the entry's declared byte length, so readTag returns 0
                        // at the entry's end instead of running into the next field. For example,
                        // a length of 12 lets the inner loop see only those 12 bytes. The previous
                        // limit is returned and later restored by popLimit.
                        int length = input.pushLimit(input.readInt32());
                        // Null marks a key that has not been seen yet. It is replaced by the empty
                        // string if the entry ends without one.
                        Object key = null;
                        // Inside the entry, tag 10 is the key (field 1, string) and tag 18 is the
                        // value (field 2, message). A key repeated within one entry keeps the last
                        // one. A repeated value record merges into the same GamePackageInfo
                        // instance, so later strings win.
                        while (true) {
                            int tag2 = input.readTag();
                            if (tag2 == 0) {
                                break;
                            } else if (tag2 == 10) {
                                key = input.readString();
                            } else if (tag2 == 18) {
                                input.readMessage(value);
                            } else if (!input.skipField(tag2)) {
                                break;
                            }
                        }
                        // Throws unless the inner loop stopped on tag 0. An entry cut short by an
                        // end-group tag therefore fails the parse instead of storing a partial key
                        // and value.
                        input.checkLastTagWas(0);
                        // Restores the outer limit saved by pushLimit. Without this, the rest of
                        // the message past this entry could not be read.
                        input.popLimit(length);
                        // A missing key is stored under the empty string, the default for a string
                        // key, so keyless entries share that one slot.
                        if (key == null) {
                            key = "";
                        }
                        // A later entry with the same key replaces the earlier value, so the last
                        // occurrence in the stream wins.
                        map.put(key, value);
                        // Needed because the map may have just been created as a local when
                        // packageInfo was null.
                        this.packageInfo = map;
                        break;
                    case 280:
                        this.supportVisitor = input.readBool();
                        break;
                    case 290:
                        this.minGameVersion = input.readString();
                        break;
                    case 298:
                        this.appId = input.readString();
                        break;
                    case 306:
                        this.officialAccount = input.readString();
                        break;
                    case 312:
                        this.hasOfficialAuthority = input.readBool();
                        break;
                    case 322:
                        this.launchOption = input.readString();
                        break;
                    case 330:
                        this.extraInfo = input.readString();
                        break;
                    case 338:
                        this.refFrom = input.readString();
                        break;
                    case 346:
                        this.referExt = input.readString();
                        break;
                    case 352:
                        this.encrypted = input.readBool();
                        break;
                    // Any field number without a case above is skipped and not stored, so writing
                    // this message back out leaves it out. A false return means an end-group tag,
                    // which ends this message's parse and returns what has been read so far.
                    default:
                        if (!input.skipField(tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Emits fields in ascending number, each only when it differs from its default, then lets
         * the base class write anything it holds. Every test here must stay identical to the one
         * in computeSerializedSize; a field written here but not counted there would make a
         * parent's length prefix wrong. A String field set to null throws NullPointerException at
         * its equals check.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            if (!this.gameName.equals("")) {
                output.writeString(2, this.gameName);
            }
            if (!this.backgroundImage.equals("")) {
                output.writeString(3, this.backgroundImage);
            }
            // Zero is skipped, matching the size computation. A negative colour value is written
            // as a sign-extended ten-byte varint.
            if (this.backgroundColor != 0) {
                output.writeInt32(4, this.backgroundColor);
            }
            if (!this.tagImage.equals("")) {
                output.writeString(5, this.tagImage);
            }
            if (!this.gameVersion.equals("")) {
                output.writeString(6, this.gameVersion);
            }
            if (!this.upgradeUrl.equals("")) {
                output.writeString(7, this.upgradeUrl);
            }
            if (!this.md5.equals("")) {
                output.writeString(8, this.md5);
            }
            if (this.rank != 0) {
                output.writeInt32(9, this.rank);
            }
            if (this.crossScreen) {
                output.writeBool(12, this.crossScreen);
            }
            if (this.engineType != 0) {
                output.writeInt32(13, this.engineType);
            }
            if (this.matchType != 0) {
                output.writeInt32(14, this.matchType);
            }
            if (this.launchType != 0) {
                output.writeInt32(15, this.launchType);
            }
            if (!this.gameLaunchImage.equals("")) {
                output.writeString(16, this.gameLaunchImage);
            }
            if (!this.description.equals("")) {
                output.writeString(25, this.description);
            }
            if (this.disable) {
                output.writeBool(26, this.disable);
            }
            if (!this.gameIcon.equals("")) {
                output.writeString(27, this.gameIcon);
            }
            if (!this.encrypt.equals("")) {
                output.writeString(29, this.encrypt);
            }
            if (!this.searchTip.equals("")) {
                output.writeString(31, this.searchTip);
            }
            // Writes each map entry as its own field-34 record holding the key at field 1 and the
            // value at field 2. This is the shape that case 274 in mergeFrom reads back.
            if (this.packageInfo != null) {
                InternalNano.serializeMapField(output, this.packageInfo, 34, 9, 11);
            }
            if (this.supportVisitor) {
                output.writeBool(35, this.supportVisitor);
            }
            if (!this.minGameVersion.equals("")) {
                output.writeString(36, this.minGameVersion);
            }
            if (!this.appId.equals("")) {
                output.writeString(37, this.appId);
            }
            if (!this.officialAccount.equals("")) {
                output.writeString(38, this.officialAccount);
            }
            if (this.hasOfficialAuthority) {
                output.writeBool(39, this.hasOfficialAuthority);
            }
            if (!this.launchOption.equals("")) {
                output.writeString(40, this.launchOption);
            }
            if (!this.extraInfo.equals("")) {
                output.writeString(41, this.extraInfo);
            }
            if (!this.refFrom.equals("")) {
                output.writeString(42, this.refFrom);
            }
            if (!this.referExt.equals("")) {
                output.writeString(43, this.referExt);
            }
            if (this.encrypted) {
                output.writeBool(44, this.encrypted);
            }
            // Called last, so anything the base class holds follows the declared fields.
            super.writeTo(output);
        }
    }

    /**
     * Holds resourceUrl at field 1 and md5 at field 2, both strings. In this file it is used only
     * as the value type of GameInfo.packageInfo.
     */
    final class GamePackageInfo extends MessageNano {
        private static volatile GamePackageInfo[] _emptyArray;
        public String md5;
        public String resourceUrl;

        /**
         * Same lazy, double-checked pattern as GameInfo.emptyArray, guarded by the same shared
         * lock but holding its own array.
         */
        public static GamePackageInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GamePackageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GamePackageInfo() {
            clear();
        }

        /**
         * Both strings go back to empty, which computeSerializedSize and writeTo treat as absent.
         */
        public GamePackageInfo clear() {
            this.resourceUrl = "";
            this.md5 = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: a resourceUrl of 20 ASCII characters with an empty md5 gives 1 tag + 1 length +
         * 20 = 22 bytes. An empty md5 adds nothing because the method returns before counting it.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.resourceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.resourceUrl);
            }
            if (this.md5.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.md5);
        }

        public static GamePackageInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GamePackageInfo().mergeFrom(input);
        }

        /**
         * Tag 10 is field 1 (resourceUrl) and tag 18 is field 2 (md5), both length-delimited. When
         * this runs as a map value inside GameInfo, readMessage has pushed the value's length, so
         * readTag returns 0 at the value's end rather than at the entry's end.
         */
        @Override
        public GamePackageInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.resourceUrl = input.readString();
                    } else if (tag == 18) {
                        this.md5 = input.readString();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.resourceUrl.equals("")) {
                output.writeString(1, this.resourceUrl);
            }
            if (!this.md5.equals("")) {
                output.writeString(2, this.md5);
            }
            super.writeTo(output);
        }

        /**
         * Wraps the byte array and merges it into a fresh instance through the inherited static
         * helper.
         */
        public static GamePackageInfo parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GamePackageInfo(), data);
        }
    }


    /**
     * A list query with version (int64, field 1), from (int32, field 2) and three strings at
     * fields 3–5: gameFrom, refFrom and sceneFrom. Here from is an int32, while GameInfoRequest
     * has a string field of the same name.
     */
    final class GameListRequest extends MessageNano {
        private static volatile GameListRequest[] _emptyArray;
        /**
         * Int64 varint. Zero is not written, so a version of 0 and an absent version read the same
         * on the other side.
         */
        public long version;
        public int from;
        public String gameFrom;
        public String refFrom;
        public String sceneFrom;

        public static GameListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameListRequest() {
            clear();
        }

        /**
         * Resets the two numbers to zero and the three strings to empty, so a cleared request
         * serializes to no bytes from its own fields.
         */
        public GameListRequest clear() {
            this.version = 0;
            this.from = 0;
            this.gameFrom = "";
            this.refFrom = "";
            this.sceneFrom = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: version 300 costs 1 tag byte + 2 varint bytes = 3, since 300 needs two 7-bit
         * groups. A from of -1 costs 1 + 10 = 11, because negative int32 values are sign-extended.
         * An empty sceneFrom makes the method return before the last string is counted.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.version != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.version);
            }
            if (this.from != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.from);
            }
            if (!this.gameFrom.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.gameFrom);
            }
            if (!this.refFrom.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.refFrom);
            }
            if (this.sceneFrom.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.sceneFrom);
        }

        public static GameListRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameListRequest().mergeFrom(input);
        }

        public static GameListRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameListRequest(), data);
        }

        /**
         * Tags 8 and 16 are fields 1 and 2 as varints; 26, 34 and 42 are fields 3–5 as
         * length-delimited strings. A record with the right field number but a different wire
         * type, such as tag 10 for field 1, matches no branch and is skipped.
         */
        @Override
        public GameListRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.version = input.readInt64();
                    } else if (tag == 16) {
                        this.from = input.readInt32();
                    } else if (tag == 26) {
                        this.gameFrom = input.readString();
                    } else if (tag == 34) {
                        this.refFrom = input.readString();
                    } else if (tag == 42) {
                        this.sceneFrom = input.readString();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Order and tests match computeSerializedSize: version first, then from, then the three
         * strings from field 3 to field 5.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.version != 0) {
                output.writeInt64(1, this.version);
            }
            if (this.from != 0) {
                output.writeInt32(2, this.from);
            }
            if (!this.gameFrom.equals("")) {
                output.writeString(3, this.gameFrom);
            }
            if (!this.refFrom.equals("")) {
                output.writeString(4, this.refFrom);
            }
            if (!this.sceneFrom.equals("")) {
                output.writeString(5, this.sceneFrom);
            }
            super.writeTo(output);
        }
    }

    /**
     * Response with a repeated GameInfo (field 1), a repeated GameEngineInfo (field 2), version
     * (int64, field 3), a repeated GameGroupInfo (field 4) and reqFrom (int32, field 5). Repeated
     * fields start as shared empty arrays and grow by copying on each run that is parsed.
     */
    final class GameListResponse extends MessageNano {
        private static volatile GameListResponse[] _emptyArray;
        public GameInfo[] game;
        public GameEngineInfo[] engine;
        public long version;
        public GameGroupInfo[] group;
        public int reqFrom;

        public static GameListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameListResponse() {
            clear();
        }

        /**
         * Repeated fields are reset to shared zero-length arrays, not to null, so code reading
         * .length after clear() needs no null check. mergeFrom and writeTo still tolerate a null
         * that a caller assigns.
         */
        public GameListResponse clear() {
            this.game = GameInfo.emptyArray();
            this.engine = GameEngineInfo.emptyArray();
            this.version = 0;
            this.group = GameGroupInfo.emptyArray();
            this.reqFrom = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Null arrays and null elements are both skipped, here and in writeTo, so a sparse array
         * serializes as its non-null elements only. Each element costs its tag, a length varint
         * and its own serialized size. A GameInfo element of 5 bytes adds 1 + 1 + 5 = 7.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.game != null && this.game.length > 0) {
                for (int i = 0; i < this.game.length; i++) {
                    GameInfo element = this.game[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.engine != null && this.engine.length > 0) {
                for (int i2 = 0; i2 < this.engine.length; i2++) {
                    GameEngineInfo element2 = this.engine[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element2);
                    }
                }
            }
            if (this.version != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.version);
            }
            if (this.group != null && this.group.length > 0) {
                for (int i3 = 0; i3 < this.group.length; i3++) {
                    GameGroupInfo element3 = this.group[i3];
                    if (element3 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element3);
                    }
                }
            }
            if (this.reqFrom != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(5, this.reqFrom);
            }
            return size;
        }

        public static GameListResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameListResponse().mergeFrom(input);
        }

        public static GameListResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameListResponse(), data);
        }

        /**
         * Repeated message fields are read in runs. getRepeatedFieldArrayLength looks ahead and
         * counts how many consecutive records carry the same tag, without consuming them, and that
         * many elements are then appended with one array copy. A record of the same field that
         * comes after some other field starts a new run and appends again, so the arrays keep
         * stream order.
         */
        @Override
        public GameListResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Example: game already holds 2 entries and 3 consecutive tag-10 records
                        // follow. arrayLength is 3 and newArray has 5 slots. The copy fills slots
                        // 0–1, the loop reads slots 2 and 3, each followed by readTag to consume
                        // the next record's tag, and slot 4 is read after the loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // A null array, which only a caller could have assigned, counts as empty.
                        int length = this.game == null ? 0 : this.game.length;
                        GameInfo[] newArray = new GameInfo[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.game, 0, newArray, 0, length);
                        }
                        // Stops one short, so the last element is read without a trailing readTag.
                        // The outer loop's readTag then picks up the tag that follows the run.
                        while (length < newArray.length - 1) {
                            newArray[length] = new GameInfo();
                            input.readMessage(newArray[length]);
                            // Consumes the repeated tag that the look-ahead already counted. Its
                            // value is discarded because it is known to equal the run's tag.
                            input.readTag();
                            length++;
                        }
                        newArray[length] = new GameInfo();
                        input.readMessage(newArray[length]);
                        // Assigned only after the whole run has parsed, so an exception partway
                        // through leaves the previous array in place.
                        this.game = newArray;
                    } else if (tag == 18) {
                        // Same run-and-append scheme for field 2, tag 18, growing the engine
                        // array.
                        int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int length2 = this.engine == null ? 0 : this.engine.length;
                        GameEngineInfo[] newArray2 = new GameEngineInfo[(arrayLength2 + length2)];
                        if (length2 != 0) {
                            System.arraycopy(this.engine, 0, newArray2, 0, length2);
                        }
                        while (length2 < newArray2.length - 1) {
                            newArray2[length2] = new GameEngineInfo();
                            input.readMessage(newArray2[length2]);
                            input.readTag();
                            length2++;
                        }
                        newArray2[length2] = new GameEngineInfo();
                        input.readMessage(newArray2[length2]);
                        this.engine = newArray2;
                    } else if (tag == 24) {
                        this.version = input.readInt64();
                    } else if (tag == 34) {
                        // Field 4 runs use tag 34. Each GameGroupInfo element is read within its
                        // own pushed length by readMessage.
                        int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int length3 = this.group == null ? 0 : this.group.length;
                        GameGroupInfo[] newArray3 = new GameGroupInfo[(arrayLength3 + length3)];
                        if (length3 != 0) {
                            System.arraycopy(this.group, 0, newArray3, 0, length3);
                        }
                        while (length3 < newArray3.length - 1) {
                            newArray3[length3] = new GameGroupInfo();
                            input.readMessage(newArray3[length3]);
                            input.readTag();
                            length3++;
                        }
                        newArray3[length3] = new GameGroupInfo();
                        input.readMessage(newArray3[length3]);
                        this.group = newArray3;
                    } else if (tag == 40) {
                        this.reqFrom = input.readInt32();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Writes each non-null element as its own tagged, length-prefixed record: the unpacked
         * form that mergeFrom's run logic reads back. Field order is game, engine, version, group,
         * reqFrom.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.game != null && this.game.length > 0) {
                for (int i = 0; i < this.game.length; i++) {
                    GameInfo element = this.game[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.engine != null && this.engine.length > 0) {
                for (int i2 = 0; i2 < this.engine.length; i2++) {
                    GameEngineInfo element2 = this.engine[i2];
                    if (element2 != null) {
                        output.writeMessage(2, element2);
                    }
                }
            }
            if (this.version != 0) {
                output.writeInt64(3, this.version);
            }
            if (this.group != null && this.group.length > 0) {
                for (int i3 = 0; i3 < this.group.length; i3++) {
                    GameGroupInfo element3 = this.group[i3];
                    if (element3 != null) {
                        output.writeMessage(4, element3);
                    }
                }
            }
            if (this.reqFrom != 0) {
                output.writeInt32(5, this.reqFrom);
            }
            super.writeTo(output);
        }
    }

    /**
     * Engine metadata: engineType (int32, field 1) followed by the strings version, upgradeUrl and
     * md5 at fields 2–4. Here version is a String, unlike the int64 version in the list messages.
     */
    final class GameEngineInfo extends MessageNano {
        private static volatile GameEngineInfo[] _emptyArray;
        public int engineType;
        public String md5;
        public String upgradeUrl;
        public String version;

        public static GameEngineInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameEngineInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameEngineInfo() {
            clear();
        }

        /**
         * Zeroes engineType and empties the three strings, so a cleared engine contributes no
         * field bytes.
         */
        public GameEngineInfo clear() {
            this.engineType = 0;
            this.version = "";
            this.upgradeUrl = "";
            this.md5 = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: engineType 1 and version "2.0" with the other strings empty. The int32 costs 2
         * bytes (tag 8, value 1) and the string 1 + 1 + 3 = 5, for 7 in total. An empty md5
         * triggers the early return.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.engineType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.engineType);
            }
            if (!this.version.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.version);
            }
            if (!this.upgradeUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.upgradeUrl);
            }
            if (this.md5.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.md5);
        }

        public static GameEngineInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameEngineInfo().mergeFrom(input);
        }

        public static GameEngineInfo parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameEngineInfo(), data);
        }

        /**
         * Tag 8 is field 1 as a varint; tags 18, 26 and 34 are fields 2–4 as strings. Unknown tags
         * are skipped, and an end-group tag returns early.
         */
        @Override
        public GameEngineInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.engineType = input.readInt32();
                    } else if (tag == 18) {
                        this.version = input.readString();
                    } else if (tag == 26) {
                        this.upgradeUrl = input.readString();
                    } else if (tag == 34) {
                        this.md5 = input.readString();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.engineType != 0) {
                output.writeInt32(1, this.engineType);
            }
            if (!this.version.equals("")) {
                output.writeString(2, this.version);
            }
            if (!this.upgradeUrl.equals("")) {
                output.writeString(3, this.upgradeUrl);
            }
            if (!this.md5.equals("")) {
                output.writeString(4, this.md5);
            }
            super.writeTo(output);
        }
    }

    /**
     * Wraps one repeated field, item (GameGroupItem, field 1). GameListResponse carries an array
     * of these at its field 4.
     */
    final class GameGroupInfo extends MessageNano {
        private static volatile GameGroupInfo[] _emptyArray;
        public GameGroupItem[] item;

        public static GameGroupInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameGroupInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameGroupInfo() {
            clear();
        }

        /**
         * item goes back to the shared empty GameGroupItem array rather than to null.
         */
        public GameGroupInfo clear() {
            this.item = GameGroupItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * An empty item array contributes nothing, so a cleared GameGroupInfo has size 0. As an
         * element of GameListResponse it still costs 2 bytes: tag 34 plus a zero length.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    GameGroupItem element = this.item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public static GameGroupInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameGroupInfo().mergeFrom(input);
        }

        public static GameGroupInfo parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameGroupInfo(), data);
        }

        /**
         * Uses the same look-ahead run scheme as GameListResponse, here for tag 10 (field 1,
         * length-delimited).
         */
        @Override
        public GameGroupInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Example: item is empty and two consecutive tag-10 records arrive.
                        // arrayLength is 2, the loop reads slot 0 and consumes the second tag, and
                        // slot 1 is read after the loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int length = this.item == null ? 0 : this.item.length;
                        GameGroupItem[] newArray = new GameGroupItem[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.item, 0, newArray, 0, length);
                        }
                        while (length < newArray.length - 1) {
                            newArray[length] = new GameGroupItem();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                        // With a single record and an empty array the loop body never runs, and
                        // only this read fills slot 0.
                        newArray[length] = new GameGroupItem();
                        input.readMessage(newArray[length]);
                        this.item = newArray;
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Writes every non-null item under field 1, in array order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    GameGroupItem element = this.item[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Pairs a gameId (field 1) with a tagImage (field 2), both strings.
     */
    final class GameGroupItem extends MessageNano {
        private static volatile GameGroupItem[] _emptyArray;
        public String gameId;
        public String tagImage;

        public static GameGroupItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameGroupItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameGroupItem() {
            clear();
        }

        public GameGroupItem clear() {
            this.gameId = "";
            this.tagImage = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Returns early when tagImage is empty, so gameId alone may contribute. A 4-character
         * gameId with an empty tagImage gives 1 + 1 + 4 = 6.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (this.tagImage.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.tagImage);
        }

        public static GameGroupItem parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameGroupItem().mergeFrom(input);
        }

        /**
         * Tag 10 sets gameId and tag 18 sets tagImage. Other tags are skipped; an end-group tag
         * ends parsing.
         */
        @Override
        public GameGroupItem mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.gameId = input.readString();
                    } else if (tag == 18) {
                        this.tagImage = input.readString();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            if (!this.tagImage.equals("")) {
                output.writeString(2, this.tagImage);
            }
            super.writeTo(output);
        }

        public static GameGroupItem parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameGroupItem(), data);
        }
    }

    /**
     * Six strings numbered 1–6 in declaration order: gameId, appId, eid, from, refFrom, sceneFrom.
     */
    final class GameInfoRequest extends MessageNano {
        private static volatile GameInfoRequest[] _emptyArray;
        public String gameId;
        public String appId;
        public String eid;
        public String from;
        public String refFrom;
        public String sceneFrom;

        public static GameInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameInfoRequest() {
            clear();
        }

        /**
         * All six strings go back to empty, so a cleared request encodes to nothing from its own
         * fields.
         */
        public GameInfoRequest clear() {
            this.gameId = "";
            this.appId = "";
            this.eid = "";
            this.from = "";
            this.refFrom = "";
            this.sceneFrom = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: only gameId set, to an 8-character ASCII string, gives 1 + 1 + 8 = 10 bytes.
         * The other five empty strings add nothing, and an empty sceneFrom triggers the early
         * return.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.appId);
            }
            if (!this.eid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.eid);
            }
            if (!this.from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.from);
            }
            if (!this.refFrom.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.refFrom);
            }
            if (this.sceneFrom.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(6, this.sceneFrom);
        }

        public static GameInfoRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameInfoRequest().mergeFrom(input);
        }

        public static GameInfoRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameInfoRequest(), data);
        }

        /**
         * Tags 10, 18, 26, 34, 42 and 50 are fields 1–6, each length-delimited (8n + 2). A
         * repeated record for the same field keeps the last string.
         */
        @Override
        public GameInfoRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.gameId = input.readString();
                    } else if (tag == 18) {
                        this.appId = input.readString();
                    } else if (tag == 26) {
                        this.eid = input.readString();
                    } else if (tag == 34) {
                        this.from = input.readString();
                    } else if (tag == 42) {
                        this.refFrom = input.readString();
                    } else if (tag == 50) {
                        this.sceneFrom = input.readString();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Mirrors the size computation field for field, in ascending number.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            if (!this.appId.equals("")) {
                output.writeString(2, this.appId);
            }
            if (!this.eid.equals("")) {
                output.writeString(3, this.eid);
            }
            if (!this.from.equals("")) {
                output.writeString(4, this.from);
            }
            if (!this.refFrom.equals("")) {
                output.writeString(5, this.refFrom);
            }
            if (!this.sceneFrom.equals("")) {
                output.writeString(6, this.sceneFrom);
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds an optional banner (BannerInfo, field 1) and a repeated GameGroup (field 2), each
     * group carrying its own GameInfo array.
     */
    final class GameGroupList extends MessageNano {
        private static volatile GameGroupList[] _emptyArray;
        public GameGroup[] group;
        /**
         * Null means absent: clear() sets it to null, and only a non-null banner is sized and
         * written.
         */
        public BannerInfo banner;

        public static GameGroupList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameGroupList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameGroupList() {
            clear();
        }

        /**
         * banner is reset to null while group gets the shared empty array, so the two fields
         * differ in what "empty" looks like.
         */
        public GameGroupList clear() {
            this.banner = null;
            this.group = GameGroup.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Sizing walks every group and every GameInfo inside it through computeMessageSize, so its
         * cost grows with the whole nested tree.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.banner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.banner);
            }
            if (this.group != null && this.group.length > 0) {
                for (int i = 0; i < this.group.length; i++) {
                    GameGroup element = this.group[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        public static GameGroupList parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameGroupList().mergeFrom(input);
        }

        public static GameGroupList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameGroupList(), data);
        }

        /**
         * A second tag-10 record merges into the banner already present instead of replacing it,
         * because readMessage fills the existing instance. Only a null banner gets a new one.
         */
        @Override
        public GameGroupList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.banner == null) {
                            this.banner = new BannerInfo();
                        }
                        input.readMessage(this.banner);
                    } else if (tag == 18) {
                        // Group runs use the same copy-and-append scheme. Example: one existing
                        // group and one new record give arrayLength 1, a 2-slot array, the copy
                        // into slot 0, and a single read after the loop into slot 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int length = this.group == null ? 0 : this.group.length;
                        GameGroup[] newArray = new GameGroup[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.group, 0, newArray, 0, length);
                        }
                        while (length < newArray.length - 1) {
                            newArray[length] = new GameGroup();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                        newArray[length] = new GameGroup();
                        input.readMessage(newArray[length]);
                        this.group = newArray;
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Banner first at field 1, then the non-null groups at field 2, matching the size
         * computation.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.banner != null) {
                output.writeMessage(1, this.banner);
            }
            if (this.group != null && this.group.length > 0) {
                for (int i = 0; i < this.group.length; i++) {
                    GameGroup element = this.group[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * A named group: groupName (string, field 1), showStyle (int32, field 2) and a repeated
     * GameInfo at field 3.
     */
    final class GameGroup extends MessageNano {
        private static volatile GameGroup[] _emptyArray;
        public String groupName;
        public int showStyle;
        public GameInfo[] game;

        public static GameGroup[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameGroup[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameGroup() {
            clear();
        }

        /**
         * Resets the name, the style and the shared empty game array.
         */
        public GameGroup clear() {
            this.groupName = "";
            this.showStyle = 0;
            this.game = GameInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each GameInfo is counted with computeMessageSize, which asks the element for its own
         * size. Sizing a group therefore walks every nested game's fields, including its package
         * map.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.groupName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.groupName);
            }
            if (this.showStyle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.showStyle);
            }
            if (this.game != null && this.game.length > 0) {
                for (int i = 0; i < this.game.length; i++) {
                    GameInfo element = this.game[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        public static GameGroup parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameGroup().mergeFrom(input);
        }

        public static GameGroup parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameGroup(), data);
        }

        /**
         * Tag 16 is field 2 as a varint. Tag 26 is field 3: GameInfo records read in runs through
         * the look-ahead scheme.
         */
        @Override
        public GameGroup mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.groupName = input.readString();
                    } else if (tag == 16) {
                        this.showStyle = input.readInt32();
                    } else if (tag == 26) {
                        // Example: game holds 1 entry and 2 consecutive tag-26 records follow.
                        // This gives a 3-slot array, the copy into slot 0, a loop read into slot 1
                        // with a tag consumed, and a final read into slot 2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int length = this.game == null ? 0 : this.game.length;
                        GameInfo[] newArray = new GameInfo[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.game, 0, newArray, 0, length);
                        }
                        while (length < newArray.length - 1) {
                            newArray[length] = new GameInfo();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                        newArray[length] = new GameInfo();
                        input.readMessage(newArray[length]);
                        this.game = newArray;
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * groupName, showStyle, then each non-null GameInfo under field 3.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.groupName.equals("")) {
                output.writeString(1, this.groupName);
            }
            if (this.showStyle != 0) {
                output.writeInt32(2, this.showStyle);
            }
            if (this.game != null && this.game.length > 0) {
                for (int i = 0; i < this.game.length; i++) {
                    GameInfo element = this.game[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Two strings: backgroundImage at field 1 and redirectPage at field 2. The declaration order
     * above is the reverse of the wire order.
     */
    final class BannerInfo extends MessageNano {
        private static volatile BannerInfo[] _emptyArray;
        public String redirectPage;
        public String backgroundImage;

        public static BannerInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BannerInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BannerInfo() {
            clear();
        }

        public BannerInfo clear() {
            this.backgroundImage = "";
            this.redirectPage = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * An empty redirectPage returns before it is counted. backgroundImage "xy" alone gives 1 +
         * 1 + 2 = 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.backgroundImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.backgroundImage);
            }
            if (this.redirectPage.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.redirectPage);
        }

        public static BannerInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new BannerInfo().mergeFrom(input);
        }

        public static BannerInfo parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new BannerInfo(), data);
        }

        /**
         * Tag 10 sets backgroundImage and tag 18 sets redirectPage. Other tags are skipped.
         */
        @Override
        public BannerInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.backgroundImage = input.readString();
                    } else if (tag == 18) {
                        this.redirectPage = input.readString();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }


        /**
         * Writes backgroundImage before redirectPage, in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.backgroundImage.equals("")) {
                output.writeString(1, this.backgroundImage);
            }
            if (!this.redirectPage.equals("")) {
                output.writeString(2, this.redirectPage);
            }
            super.writeTo(output);
        }
    }

    /**
     * Same wire shape as GamePackageInfo: resourceUrl at field 1 and md5 at field 2. The two are
     * distinct Java types and cannot stand in for each other in code, though each can parse the
     * other's bytes.
     */
    final class GameResourceResponse extends MessageNano {
        private static volatile GameResourceResponse[] _emptyArray;
        public String md5;
        public String resourceUrl;

        public static GameResourceResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameResourceResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameResourceResponse() {
            clear();
        }

        /**
         * Resets both strings to empty.
         */
        public GameResourceResponse clear() {
            this.resourceUrl = "";
            this.md5 = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: resourceUrl of 30 ASCII characters and md5 of 32 give (1 + 1 + 30) + (1 + 1 +
         * 32) = 66 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.resourceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.resourceUrl);
            }
            if (this.md5.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.md5);
        }

        public static GameResourceResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameResourceResponse().mergeFrom(input);
        }

        /**
         * Tag 10 is resourceUrl and tag 18 is md5. Unknown fields are skipped and not kept.
         */
        @Override
        public GameResourceResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.resourceUrl = input.readString();
                    } else if (tag == 18) {
                        this.md5 = input.readString();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.resourceUrl.equals("")) {
                output.writeString(1, this.resourceUrl);
            }
            if (!this.md5.equals("")) {
                output.writeString(2, this.md5);
            }
            super.writeTo(output);
        }

        public static GameResourceResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameResourceResponse(), data);
        }
    }

    /**
     * Wire order is gameId (1), gameVersion (2), engineType (3), engineVersion (4), type (5). This
     * differs from the declaration order above, where type comes third.
     */
    final class GameResourceRequest extends MessageNano {
        private static volatile GameResourceRequest[] _emptyArray;
        public String gameId;
        public String gameVersion;
        public int type;
        public int engineType;
        public String engineVersion;

        public static GameResourceRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameResourceRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameResourceRequest() {
            clear();
        }

        /**
         * Example: gameId "g1", engineType 2 and type 1 give 4 bytes for gameId (1 + 1 + 2), 2 for
         * engineType (tag 24, value 2) and 2 for type (tag 40, value 1), 8 in total.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (!this.gameVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.gameVersion);
            }
            if (this.engineType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.engineType);
            }
            if (!this.engineVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.engineVersion);
            }
            if (this.type != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(5, this.type);
            }
            return size;
        }

        /**
         * Declared below computeSerializedSize but called from the constructor. It resets all five
         * fields in wire order and marks the cached size stale.
         */
        public GameResourceRequest clear() {
            this.gameId = "";
            this.gameVersion = "";
            this.engineType = 0;
            this.engineVersion = "";
            this.type = 0;
            this.cachedSize = -1;
            return this;
        }

        public static GameResourceRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameResourceRequest().mergeFrom(input);
        }

        public static GameResourceRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameResourceRequest(), data);
        }

        /**
         * Tag 24 is field 3 (engineType) and tag 40 is field 5 (type), both varints. Tag 34 is
         * field 4 (engineVersion) as a string.
         */
        @Override
        public GameResourceRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.gameId = input.readString();
                    } else if (tag == 18) {
                        this.gameVersion = input.readString();
                    } else if (tag == 24) {
                        this.engineType = input.readInt32();
                    } else if (tag == 34) {
                        this.engineVersion = input.readString();
                    } else if (tag == 40) {
                        this.type = input.readInt32();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Writes in field-number order, so type goes last even though it is declared before
         * engineType.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            if (!this.gameVersion.equals("")) {
                output.writeString(2, this.gameVersion);
            }
            if (this.engineType != 0) {
                output.writeInt32(3, this.engineType);
            }
            if (!this.engineVersion.equals("")) {
                output.writeString(4, this.engineVersion);
            }
            if (this.type != 0) {
                output.writeInt32(5, this.type);
            }
            super.writeTo(output);
        }
    }

    /**
     * Three strings: disableTips (1), guideButtonText (2) and guideActionScheme (3).
     */
    final class GameDisableInfo extends MessageNano {
        private static volatile GameDisableInfo[] _emptyArray;
        public String disableTips;
        public String guideActionScheme;
        public String guideButtonText;

        public static GameDisableInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameDisableInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameDisableInfo() {
            clear();
        }

        /**
         * Resets the three strings, so a cleared instance inside GameInfoResponse still costs its
         * tag and a zero length.
         */
        public GameDisableInfo clear() {
            this.disableTips = "";
            this.guideButtonText = "";
            this.guideActionScheme = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * An empty guideActionScheme returns before it is counted. Only disableTips "off" gives 1
         * + 1 + 3 = 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.disableTips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.disableTips);
            }
            if (!this.guideButtonText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.guideButtonText);
            }
            if (this.guideActionScheme.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.guideActionScheme);
        }

        public static GameDisableInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameDisableInfo().mergeFrom(input);
        }

        /**
         * Tags 10, 18 and 26 map to fields 1–3 in declaration order, each length-delimited.
         */
        @Override
        public GameDisableInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.disableTips = input.readString();
                    } else if (tag == 18) {
                        this.guideButtonText = input.readString();
                    } else if (tag == 26) {
                        this.guideActionScheme = input.readString();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.disableTips.equals("")) {
                output.writeString(1, this.disableTips);
            }
            if (!this.guideButtonText.equals("")) {
                output.writeString(2, this.guideButtonText);
            }
            if (!this.guideActionScheme.equals("")) {
                output.writeString(3, this.guideActionScheme);
            }
            super.writeTo(output);
        }

        public static GameDisableInfo parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameDisableInfo(), data);
        }
    }

    /**
     * Bundles three optional nested messages: game (GameInfo, field 1), engine (GameEngineInfo,
     * field 2) and disableInfo (GameDisableInfo, field 3). All start null, and a null field is
     * left out.
     */
    final class GameInfoResponse extends MessageNano {
        private static volatile GameInfoResponse[] _emptyArray;
        public GameDisableInfo disableInfo;
        public GameEngineInfo engine;
        public GameInfo game;

        public static GameInfoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameInfoResponse() {
            clear();
        }

        /**
         * Sets all three references to null rather than clearing the existing instances, so
         * objects held elsewhere stay unchanged.
         */
        public GameInfoResponse clear() {
            this.game = null;
            this.engine = null;
            this.disableInfo = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each present nested message costs its tag, a length varint and its own size. A GameInfo
         * with only gameName "abc" set has size 5, so field 1 adds 1 + 1 + 5 = 7. A present but
         * empty message still costs 2 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.game != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.game);
            }
            if (this.engine != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.engine);
            }
            if (this.disableInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.disableInfo);
            }
            return size;
        }

        public static GameInfoResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameInfoResponse().mergeFrom(input);
        }

        /**
         * Declared before mergeFrom in this class; it writes game, engine and disableInfo in field
         * order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.game != null) {
                output.writeMessage(1, this.game);
            }
            if (this.engine != null) {
                output.writeMessage(2, this.engine);
            }
            if (this.disableInfo != null) {
                output.writeMessage(3, this.disableInfo);
            }
            super.writeTo(output);
        }

        public static GameInfoResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameInfoResponse(), data);
        }

        /**
         * A nested message is created on its first matching tag and reused after that, so repeated
         * records for the same field merge their contents. Later scalar values win, and GameInfo
         * map entries accumulate.
         */
        @Override
        public GameInfoResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.game == null) {
                            this.game = new GameInfo();
                        }
                        input.readMessage(this.game);
                    } else if (tag == 18) {
                        if (this.engine == null) {
                            this.engine = new GameEngineInfo();
                        }
                        input.readMessage(this.engine);
                    } else if (tag == 26) {
                        if (this.disableInfo == null) {
                            this.disableInfo = new GameDisableInfo();
                        }
                        input.readMessage(this.disableInfo);
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Carries a single string, gameId, at field 1 (tag 10).
     */
    final class GameColdLaunchRequest extends MessageNano {
        private static volatile GameColdLaunchRequest[] _emptyArray;
        public String gameId;

        public static GameColdLaunchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameColdLaunchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameColdLaunchRequest() {
            clear();
        }

        /**
         * With gameId "abc" the result is 1 + 1 + 3 = 5; with it empty, only the base class's
         * share remains.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            return size;
        }

        public GameColdLaunchRequest clear() {
            this.gameId = "";
            this.cachedSize = -1;
            return this;
        }

        public static GameColdLaunchRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameColdLaunchRequest().mergeFrom(input);
        }

        public static GameColdLaunchRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameColdLaunchRequest(), data);
        }

        /**
         * The branches are inverted compared with the other classes but behave the same way: any
         * tag other than 10 is skipped, and tag 10 sets gameId.
         */
        @Override
        public GameColdLaunchRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (!input.skipField(tag)) {
                            return this;
                        }
                    } else {
                        this.gameId = input.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            super.writeTo(output);
        }
    }

    /**
     * Declares no fields and overrides neither computeSerializedSize nor writeTo, so its encoding
     * is whatever the base class produces. Parsing consumes and discards every field.
     */
    final class GameColdLaunchResponse extends MessageNano {
        private static volatile GameColdLaunchResponse[] _emptyArray;

        public static GameColdLaunchResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameColdLaunchResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameColdLaunchResponse() {
            clear();
        }

        /**
         * Only marks the cached size stale, since there is no other state to reset.
         */
        public GameColdLaunchResponse clear() {
            this.cachedSize = -1;
            return this;
        }

        public static GameColdLaunchResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameColdLaunchResponse().mergeFrom(input);
        }

        public static GameColdLaunchResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameColdLaunchResponse(), data);
        }

        /**
         * Reads to the end so the input is fully consumed. Every non-zero tag is skipped, and an
         * end-group tag stops the parse early.
         */
        @Override
        public GameColdLaunchResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!input.skipField(tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * domainType (int32, field 1) with a repeated string domainUrl at field 2. The URLs are
     * written unpacked, one tagged record per URL.
     */
    final class DomainInfo extends MessageNano {
        private static volatile DomainInfo[] _emptyArray;
        public int domainType;
        /**
         * Defaults to the library's shared empty string array. Null elements are ignored when
         * sizing and writing, so they do not survive a round trip.
         */
        public String[] domainUrl;

        public static DomainInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DomainInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DomainInfo() {
            clear();
        }

        public DomainInfo clear() {
            this.domainType = 0;
            // Uses the library's shared empty array instead of allocating, the same way message
            // arrays use emptyArray().
            this.domainUrl = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Sizes each non-null URL without its tag, then adds the tags all at once. Example: URLs
         * "ab" and "cde" give dataSize (1 + 2) + (1 + 3) = 7 and dataCount 2, so 9 bytes for field
         * 2.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.domainType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.domainType);
            }
            // A null or empty array returns the size of domainType alone.
            if (this.domainUrl == null || this.domainUrl.length <= 0) {
                return size;
            }
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.domainUrl.length; i++) {
                String element = this.domainUrl[i];
                if (element != null) {
                    dataCount++;
                    int elementSize = CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    dataSize += elementSize;
                }
            }
            // one tag byte per non-null element
            return size + dataSize + (dataCount * 1);
        }

        public static DomainInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new DomainInfo().mergeFrom(input);
        }

        public static DomainInfo parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new DomainInfo(), data);
        }

        /**
         * String runs use the same look-ahead as message runs, but read each value directly with
         * readString instead of filling a new message.
         */
        @Override
        public DomainInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.domainType = input.readInt32();
                    } else if (tag == 18) {
                        // Example: domainUrl is empty and three consecutive tag-18 records follow.
                        // This gives a 3-slot array; the loop reads slots 0 and 1, consuming the
                        // tag after each, and slot 2 is read after the loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int length = this.domainUrl == null ? 0 : this.domainUrl.length;
                        String[] newArray = new String[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.domainUrl, 0, newArray, 0, length);
                        }
                        while (length < newArray.length - 1) {
                            newArray[length] = input.readString();
                            input.readTag();
                            length++;
                        }
                        newArray[length] = input.readString();
                        this.domainUrl = newArray;
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * domainType first, then each non-null URL as its own field-2 record, which mergeFrom's
         * run logic reads back.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.domainType != 0) {
                output.writeInt32(1, this.domainType);
            }
            if (this.domainUrl != null && this.domainUrl.length > 0) {
                for (int i = 0; i < this.domainUrl.length; i++) {
                    String element = this.domainUrl[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds only a repeated DomainInfo at field 1.
     */
    final class GameDevInfoResponse extends MessageNano {
        private static volatile GameDevInfoResponse[] _emptyArray;
        public DomainInfo[] domainInfo;

        public static GameDevInfoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameDevInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameDevInfoResponse() {
            clear();
        }

        /**
         * domainInfo goes back to the shared empty DomainInfo array.
         */
        public GameDevInfoResponse clear() {
            this.domainInfo = DomainInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each DomainInfo element costs tag 10, a length varint and its own size. A DomainInfo of
         * 9 bytes adds 11.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.domainInfo != null && this.domainInfo.length > 0) {
                for (int i = 0; i < this.domainInfo.length; i++) {
                    DomainInfo element = this.domainInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public static GameDevInfoResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameDevInfoResponse().mergeFrom(input);
        }

        public static GameDevInfoResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameDevInfoResponse(), data);
        }

        /**
         * Tag-10 records are gathered in runs and appended to any existing domainInfo array, with
         * the same look-ahead and trailing-tag handling as the other repeated fields.
         */
        @Override
        public GameDevInfoResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int length = this.domainInfo == null ? 0 : this.domainInfo.length;
                        DomainInfo[] newArray = new DomainInfo[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.domainInfo, 0, newArray, 0, length);
                        }
                        while (length < newArray.length - 1) {
                            newArray[length] = new DomainInfo();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                        newArray[length] = new DomainInfo();
                        input.readMessage(newArray[length]);
                        this.domainInfo = newArray;
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.domainInfo != null && this.domainInfo.length > 0) {
                for (int i = 0; i < this.domainInfo.length; i++) {
                    DomainInfo element = this.domainInfo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * One string, gameId, at field 1.
     */
    final class GameDevInfoRequest extends MessageNano {
        private static volatile GameDevInfoRequest[] _emptyArray;
        public String gameId;

        public static GameDevInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameDevInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameDevInfoRequest() {
            clear();
        }

        public GameDevInfoRequest clear() {
            this.gameId = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Empty gameId returns only the base share; a 6-character gameId adds 1 + 1 + 6 = 8.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gameId.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
        }

        public static GameDevInfoRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameDevInfoRequest().mergeFrom(input);
        }

        /**
         * Tag 10 sets gameId. Anything else is skipped, and an end-group tag returns early.
         */
        @Override
        public GameDevInfoRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.gameId = input.readString();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            super.writeTo(output);
        }

        public static GameDevInfoRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameDevInfoRequest(), data);
        }
    }

    /**
     * A smaller game record than GameInfo: six strings at fields 1–6 and playerCount as int64 at
     * field 7. Its field numbers do not line up with GameInfo's; description is field 4 here but
     * 25 there, and gameIcon is 5 here but 27 there.
     */
    final class ModuleGameInfo extends MessageNano {
        private static volatile ModuleGameInfo[] _emptyArray;
        public String description;
        public String gameIcon;
        public String gameId;
        public String backgroundImage;
        public String gameName;
        public long playerCount;
        public String playerCountDesc;

        public static ModuleGameInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModuleGameInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ModuleGameInfo() {
            clear();
        }

        /**
         * Resets all six strings and zeroes playerCount.
         */
        public ModuleGameInfo clear() {
            this.gameId = "";
            this.gameName = "";
            this.backgroundImage = "";
            this.description = "";
            this.gameIcon = "";
            this.playerCountDesc = "";
            this.playerCount = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: playerCount 1000 costs tag 56 (1 byte) plus a 2-byte varint, 3 in total.
         * playerCountDesc is a separate string and is not derived from playerCount by this class.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.gameId);
            }
            if (!this.gameName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.gameName);
            }
            if (!this.backgroundImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.backgroundImage);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.description);
            }
            if (!this.gameIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.gameIcon);
            }
            if (!this.playerCountDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.playerCountDesc);
            }
            if (this.playerCount != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(7, this.playerCount);
            }
            return size;
        }

        public static ModuleGameInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new ModuleGameInfo().mergeFrom(input);
        }

        public static ModuleGameInfo parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new ModuleGameInfo(), data);
        }

        /**
         * Tag 56 is field 7 as a varint (7 × 8 + 0). Tags 10 through 50 are fields 1–6 as strings.
         */
        @Override
        public ModuleGameInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.gameId = input.readString();
                    } else if (tag == 18) {
                        this.gameName = input.readString();
                    } else if (tag == 26) {
                        this.backgroundImage = input.readString();
                    } else if (tag == 34) {
                        this.description = input.readString();
                    } else if (tag == 42) {
                        this.gameIcon = input.readString();
                    } else if (tag == 50) {
                        this.playerCountDesc = input.readString();
                    } else if (tag == 56) {
                        this.playerCount = input.readInt64();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Writes the six strings in field order, then playerCount when it is non-zero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.gameId.equals("")) {
                output.writeString(1, this.gameId);
            }
            if (!this.gameName.equals("")) {
                output.writeString(2, this.gameName);
            }
            if (!this.backgroundImage.equals("")) {
                output.writeString(3, this.backgroundImage);
            }
            if (!this.description.equals("")) {
                output.writeString(4, this.description);
            }
            if (!this.gameIcon.equals("")) {
                output.writeString(5, this.gameIcon);
            }
            if (!this.playerCountDesc.equals("")) {
                output.writeString(6, this.playerCountDesc);
            }
            if (this.playerCount != 0) {
                output.writeInt64(7, this.playerCount);
            }
            super.writeTo(output);
        }
    }

    /**
     * A single string, keyWord, at field 1.
     */
    final class GameSearchRequest extends MessageNano {
        private static volatile GameSearchRequest[] _emptyArray;
        public String keyWord;

        public static GameSearchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameSearchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameSearchRequest() {
            clear();
        }

        public GameSearchRequest clear() {
            this.keyWord = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * An empty keyWord contributes nothing; "ab" contributes 1 + 1 + 2 = 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.keyWord.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.keyWord);
        }

        public static GameSearchRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameSearchRequest().mergeFrom(input);
        }

        public static GameSearchRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameSearchRequest(), data);
        }

        /**
         * Tag 10 sets keyWord. A second record replaces the first.
         */
        @Override
        public GameSearchRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.keyWord = input.readString();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.keyWord.equals("")) {
                output.writeString(1, this.keyWord);
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds only a repeated GameSearchResultItem at field 1.
     */
    final class GameSearchResponse extends MessageNano {
        private static volatile GameSearchResponse[] _emptyArray;
        public GameSearchResultItem[] resultItem;

        public static GameSearchResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameSearchResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameSearchResponse() {
            clear();
        }

        public GameSearchResponse clear() {
            this.resultItem = GameSearchResultItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each element's size includes its nested GameInfo, so sizing a response walks every
         * result's game record.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.resultItem != null && this.resultItem.length > 0) {
                for (int i = 0; i < this.resultItem.length; i++) {
                    GameSearchResultItem element = this.resultItem[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public static GameSearchResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameSearchResponse().mergeFrom(input);
        }

        public static GameSearchResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameSearchResponse(), data);
        }

        /**
         * Tag-10 records are read in runs and appended, keeping the stream order of results.
         */
        @Override
        public GameSearchResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int length = this.resultItem == null ? 0 : this.resultItem.length;
                        GameSearchResultItem[] newArray = new GameSearchResultItem[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.resultItem, 0, newArray, 0, length);
                        }
                        while (length < newArray.length - 1) {
                            newArray[length] = new GameSearchResultItem();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                        newArray[length] = new GameSearchResultItem();
                        input.readMessage(newArray[length]);
                        this.resultItem = newArray;
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.resultItem != null && this.resultItem.length > 0) {
                for (int i = 0; i < this.resultItem.length; i++) {
                    GameSearchResultItem element = this.resultItem[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * matchedText, a repeated string at field 1, and an optional GameInfo at field 2.
     */
    final class GameSearchResultItem extends MessageNano {
        private static volatile GameSearchResultItem[] _emptyArray;
        public String[] matchedText;
        public GameInfo gameInfo;

        public static GameSearchResultItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameSearchResultItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameSearchResultItem() {
            clear();
        }

        /**
         * matchedText goes back to the shared empty string array and gameInfo to null.
         */
        public GameSearchResultItem clear() {
            this.matchedText = WireFormatNano.EMPTY_STRING_ARRAY;
            this.gameInfo = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: matchedText ["a", null, "bc"] skips the null, giving dataSize (1 + 1) + (1 + 2)
         * = 5 and dataCount 2, so 7 bytes before any gameInfo.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.matchedText != null && this.matchedText.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.matchedText.length; i++) {
                    String element = this.matchedText[i];
                    if (element != null) {
                        dataCount++;
                        int elementSize = CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                        dataSize += elementSize;
                    }
                }
                // one tag byte per non-null element
                size = size + dataSize + (dataCount * 1);
            }
            if (this.gameInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.gameInfo);
            }
            return size;
        }

        public static GameSearchResultItem parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameSearchResultItem().mergeFrom(input);
        }

        public static GameSearchResultItem parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameSearchResultItem(), data);
        }

        /**
         * Tag 10 reads matchedText in look-ahead runs of strings. Tag 18 merges into gameInfo,
         * creating it on first use.
         */
        @Override
        public GameSearchResultItem mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Example: matchedText holds 1 string and 2 consecutive tag-10 records
                        // follow, giving a 3-slot array with one loop read and one final read.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int length = this.matchedText == null ? 0 : this.matchedText.length;
                        String[] newArray = new String[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.matchedText, 0, newArray, 0, length);
                        }
                        while (length < newArray.length - 1) {
                            newArray[length] = input.readString();
                            input.readTag();
                            length++;
                        }
                        newArray[length] = input.readString();
                        this.matchedText = newArray;
                    } else if (tag == 18) {
                        if (this.gameInfo == null) {
                            this.gameInfo = new GameInfo();
                        }
                        input.readMessage(this.gameInfo);
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Non-null strings first under field 1, then gameInfo under field 2 when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.matchedText != null && this.matchedText.length > 0) {
                for (int i = 0; i < this.matchedText.length; i++) {
                    String element = this.matchedText[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (this.gameInfo != null) {
                output.writeMessage(2, this.gameInfo);
            }
            super.writeTo(output);
        }
    }

    /**
     * type (int32, field 1) and gameId (string, field 2).
     */
    final class GameRecommendRequest extends MessageNano {
        private static volatile GameRecommendRequest[] _emptyArray;
        public String gameId;
        public int type;

        public static GameRecommendRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameRecommendRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameRecommendRequest() {
            clear();
        }

        public GameRecommendRequest clear() {
            this.type = 0;
            this.gameId = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: type 3 and gameId "g1" give 2 + 4 = 6 bytes; an empty gameId returns after the
         * type alone.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.gameId.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.gameId);
        }

        public static GameRecommendRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameRecommendRequest().mergeFrom(input);
        }

        /**
         * Tag 8 is field 1 as a varint and tag 18 is field 2 as a string.
         */
        @Override
        public GameRecommendRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.type = input.readInt32();
                    } else if (tag == 18) {
                        this.gameId = input.readString();
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (!this.gameId.equals("")) {
                output.writeString(2, this.gameId);
            }
            super.writeTo(output);
        }

        public static GameRecommendRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameRecommendRequest(), data);
        }
    }

    /**
     * A repeated string, gameId, at field 1, one tagged record per id.
     */
    final class GameRecommendResponse extends MessageNano {
        private static volatile GameRecommendResponse[] _emptyArray;
        public String[] gameId;

        public static GameRecommendResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameRecommendResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameRecommendResponse() {
            clear();
        }

        /**
         * Resets gameId to the library's shared empty string array.
         */
        public GameRecommendResponse clear() {
            this.gameId = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each non-null id costs one tag byte plus its length varint and UTF-8 bytes. Ids "a1" and
         * "b22" give (1 + 2) + (1 + 3) + 2 = 9.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gameId == null || this.gameId.length <= 0) {
                return size;
            }
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.gameId.length; i++) {
                String element = this.gameId[i];
                if (element != null) {
                    dataCount++;
                    int elementSize = CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    dataSize += elementSize;
                }
            }
            // one tag byte per non-null element
            return size + dataSize + (dataCount * 1);
        }

        public static GameRecommendResponse parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GameRecommendResponse().mergeFrom(input);
        }

        public static GameRecommendResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return mergeFrom(new GameRecommendResponse(), data);
        }

        /**
         * Reads runs of tag-10 strings with the same look-ahead as DomainInfo's URLs, appending to
         * any ids already present.
         */
        @Override
        public GameRecommendResponse mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int length = this.gameId == null ? 0 : this.gameId.length;
                        String[] newArray = new String[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.gameId, 0, newArray, 0, length);
                        }
                        while (length < newArray.length - 1) {
                            newArray[length] = input.readString();
                            input.readTag();
                            length++;
                        }
                        newArray[length] = input.readString();
                        this.gameId = newArray;
                    } else if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Writes each non-null id as its own field-1 record, in array order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gameId != null && this.gameId.length > 0) {
                for (int i = 0; i < this.gameId.length; i++) {
                    String element = this.gameId[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }
}
