/*
 * Holds one flat statistics record and moves it to and from the protobuf wire format. The
 * constructor sets every field to its empty or zero value. Both computeSerializedSize and writeTo
 * skip any field still at that value, so the two must apply the same tests for the counted size to
 * match the bytes written. mergeFrom reads tags until input ends: it overwrites scalars and
 * strings, merges into extraInfo, and appends to the tags and counters arrays. counters is written
 * unpacked but read in both unpacked and packed form. Base-class bytes are counted first in the
 * size and written last by writeTo.
 */
package app.stats;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import proto.CodedInputStream;
import proto.ProtoEncoder;
import proto.ProtoUtil;

/**
 * 统计数据 Proto 消息（protobuf nano 编码，字段编号 1-47）
 */
public final class StatPackage extends ProtoEncoder {
    public String sessionId;
    public String userId;
    public String deviceId;
    public String appVersion;
    public String osVersion;
    public String modelName;
    public String channel;
    public String region;
    public String networkType;
    public String carrier;
    public String language;
    public int eventType;
    public long timestamp;
    public int pageId;
    public int durationMs;
    public int retryCount;
    public int errorCode;
    public long sequence;
    /**
     * false is the default and is never written, so a decoded false and an absent field look the
     * same.
     */
    public boolean foreground;
    public String referrer;
    public String url;
    public int statusCode;
    public String title;
    public String content;
    /**
     * Null means absent, so no field 25 is written; mergeFrom creates the instance on the first
     * field 25 it meets.
     */
    public RecordMessage extraInfo;
    /**
     * Starts as the shared empty array from ProtoUtil; mergeFrom always swaps in a new array
     * instead of writing into the current one.
     */
    public String[] tags;
    public int sampleRate;
    public boolean debugMode;
    public String buildTag;
    public String sdkVersion;
    public String traceId;
    public String spanId;
    public double latitude;
    public int batteryLevel;
    public int memoryMb;
    public int cpuCount;
    public double longitude;
    public int pageDepth;
    public String source;
    public int priority;
    public int sizeKb;
    public int score;
    public int weight;
    public int rank;
    public int level;
    public double ratio;
    /**
     * Field 47; mergeFrom appends values read in either wire form after any already held.
     */
    public long[] counters;

    /**
     * Each string starts empty and each number at zero, exactly the values the encoders treat as
     * absent, so a fresh instance encodes to only what the base class adds. cachedSize starts at
     * -1, a value no real encoded size can take.
     */
    public StatPackage() {
        sessionId = "";
        userId = "";
        deviceId = "";
        appVersion = "";
        osVersion = "";
        modelName = "";
        channel = "";
        region = "";
        networkType = "";
        carrier = "";
        language = "";
        eventType = 0;
        timestamp = 0L;
        pageId = 0;
        durationMs = 0;
        retryCount = 0;
        errorCode = 0;
        sequence = 0L;
        foreground = false;
        referrer = "";
        url = "";
        statusCode = 0;
        title = "";
        content = "";
        extraInfo = null;
        tags = ProtoUtil.EMPTY_STRING_ARRAY;
        sampleRate = 0;
        debugMode = false;
        buildTag = "";
        sdkVersion = "";
        traceId = "";
        spanId = "";
        latitude = 0.0;
        batteryLevel = 0;
        memoryMb = 0;
        cpuCount = 0;
        longitude = 0.0;
        pageDepth = 0;
        source = "";
        priority = 0;
        sizeKb = 0;
        score = 0;
        weight = 0;
        rank = 0;
        level = 0;
        ratio = 0.0;
        counters = ProtoUtil.EMPTY_LONG_ARRAY;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class's count, which covers the bytes super.writeTo emits after
        // this class's fields.
        int computeSerializedSize = super.computeSerializedSize();
        // A string costs one tag byte for fields 1 to 15, plus a length varint and its UTF-8
        // bytes: sessionId "abc" adds 1 + 1 + 3 = 5.
        if (!this.sessionId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.sessionId);
        }
        if (!this.userId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.userId);
        }
        if (!this.deviceId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
        }
        if (!this.appVersion.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.appVersion);
        }
        if (!this.osVersion.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.osVersion);
        }
        if (!this.modelName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.modelName);
        }
        if (!this.channel.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.channel);
        }
        if (!this.region.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.region);
        }
        if (!this.networkType.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(9, this.networkType);
        }
        if (!this.carrier.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(10, this.carrier);
        }
        if (!this.language.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(11, this.language);
        }
        // int32 is written as a plain varint, so a negative eventType such as -1 is sign-extended
        // to 10 bytes, or 11 with its tag.
        if (this.eventType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(12, this.eventType);
        }
        if (this.timestamp != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(13, this.timestamp);
        }
        if (this.pageId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(14, this.pageId);
        }
        if (this.durationMs != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(15, this.durationMs);
        }
        // From field 16 upward the tag itself needs two varint bytes, because 16 << 3 = 128 no
        // longer fits in seven bits; retryCount = 1 therefore adds 2 + 1 = 3.
        if (this.retryCount != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(16, this.retryCount);
        }
        if (this.errorCode != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(17, this.errorCode);
        }
        if (this.sequence != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(18, this.sequence);
        }
        // Only true is counted: one value byte plus the two-byte tag 152.
        if (this.foreground) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(19, this.foreground);
        }
        if (!this.referrer.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(20, this.referrer);
        }
        if (!this.url.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(21, this.url);
        }
        if (this.statusCode != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(22, this.statusCode);
        }
        if (!this.title.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(23, this.title);
        }
        if (!this.content.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(24, this.content);
        }
        // Covers the tag, the nested message's length prefix and the nested message's own computed
        // size.
        if (this.extraInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(25, this.extraInfo);
        }
        // Each non-null tag is its own field 26 entry, and the 2 per entry is the tag 26 << 3 | 2
        // = 210, which takes two varint bytes. Example: {"a", null, "bc"} gives dataSize (1+1) +
        // (1+2) = 5 and dataCount 2, so 5 + 4 = 9 bytes. Nulls are skipped here and in writeTo
        // alike.
        if (this.tags != null && this.tags.length > 0) {
            int dataSize = 0;
            int dataCount = 0;
            for (int i = 0; i < this.tags.length; i++) {
                String element = this.tags[i];
                if (element != null) {
                    dataCount++;
                    int r = CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    dataSize += r;
                }
            }
            computeSerializedSize = computeSerializedSize + dataSize + (dataCount * 2);
        }
        if (this.sampleRate != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(27, this.sampleRate);
        }
        if (this.debugMode) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(28, this.debugMode);
        }
        if (!this.buildTag.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(29, this.buildTag);
        }
        if (!this.sdkVersion.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(30, this.sdkVersion);
        }
        if (!this.traceId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(31, this.traceId);
        }
        if (!this.spanId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(32, this.spanId);
        }
        // Comparing raw bits rather than using == means -0.0 and NaN count as set and get written;
        // only positive 0.0 is skipped. A set latitude costs 8 bytes plus the two-byte tag 265.
        if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(33, this.latitude);
        }
        if (this.batteryLevel != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(34, this.batteryLevel);
        }
        if (this.memoryMb != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(35, this.memoryMb);
        }
        if (this.cpuCount != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(36, this.cpuCount);
        }
        if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(37, this.longitude);
        }
        if (this.pageDepth != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(38, this.pageDepth);
        }
        if (!this.source.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(39, this.source);
        }
        if (this.priority != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(40, this.priority);
        }
        if (this.sizeKb != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(41, this.sizeKb);
        }
        if (this.score != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(42, this.score);
        }
        if (this.weight != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(43, this.weight);
        }
        if (this.rank != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(44, this.rank);
        }
        if (this.level != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(45, this.level);
        }
        if (Double.doubleToLongBits(this.ratio) != Double.doubleToLongBits(0.0)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(46, this.ratio);
        }
        // Counted unpacked: each element has its own two-byte tag 376 and a varint. Example: {1,
        // 300} gives 1 + 2 = 3 data bytes plus 2 * 2 tag bytes, 7 in all. A negative element takes
        // 10 data bytes.
        if (this.counters != null && this.counters.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.counters.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.counters[i]);
            }
            computeSerializedSize = computeSerializedSize + dataSize + (this.counters.length * 2);
        }
        return computeSerializedSize;
    }

    @Override
    public ProtoEncoder mergeFrom(CodedInputStream codedInputStream) {
        while (true) {
        int readTag = codedInputStream.readTag();
        // A tag of 0 marks the end of input, and the merged object is returned.
        if (readTag == 0) {
            return this;
        }
        switch (readTag) {
            case 10:
                this.sessionId = codedInputStream.readString();
                break;
            case 18:
                this.userId = codedInputStream.readString();
                break;
            case 26:
                this.deviceId = codedInputStream.readString();
                break;
            case 34:
                this.appVersion = codedInputStream.readString();
                break;
            case 42:
                this.osVersion = codedInputStream.readString();
                break;
            case 50:
                this.modelName = codedInputStream.readString();
                break;
            case 58:
                this.channel = codedInputStream.readString();
                break;
            case 66:
                this.region = codedInputStream.readString();
                break;
            case 74:
                this.networkType = codedInputStream.readString();
                break;
            case 82:
                this.carrier = codedInputStream.readString();
                break;
            case 90:
                this.language = codedInputStream.readString();
                break;
            case 96:
                this.eventType = codedInputStream.readInt32();
                break;
            case 104:
                this.timestamp = codedInputStream.readInt64();
                break;
            case 112:
                this.pageId = codedInputStream.readInt32();
                break;
            case 120:
                this.durationMs = codedInputStream.readInt32();
                break;
            case 128:
                this.retryCount = codedInputStream.readInt32();
                break;
            case 136:
                this.errorCode = codedInputStream.readInt32();
                break;
            case 144:
                this.sequence = codedInputStream.readInt64();
                break;
            case 152:
                this.foreground = codedInputStream.readBool();
                break;
            case 162:
                this.referrer = codedInputStream.readString();
                break;
            case 170:
                this.url = codedInputStream.readString();
                break;
            case 176:
                this.statusCode = codedInputStream.readInt32();
                break;
            case 186:
                this.title = codedInputStream.readString();
                break;
            case 194:
                this.content = codedInputStream.readString();
                break;
            case 202:
                // Reusing an existing extraInfo lets several field 25 occurrences merge into one
                // message.
                if (this.extraInfo == null) {
                    this.extraInfo = new RecordMessage();
                }
                // readMessage reads the length prefix and merges that many bytes into extraInfo.
                codedInputStream.readMessage(this.extraInfo);
                break;
            case 210:
                // The count is used as the number of back-to-back tag-210 values, counting the one
                // whose tag was just read; the new array holds the old tags plus all of them.
                int repeatedFieldCount = ProtoUtil.repeatedFieldCount(codedInputStream, 210);
                // A null tags array, which a caller may have set, is treated as empty.
                int length = this.tags == null ? 0 : this.tags.length;
                String[] strArr = new String[(repeatedFieldCount + length)];
                // Old tags are copied to the front, so new values land after them in arrival
                // order.
                if (length != 0) {
                    System.arraycopy(this.tags, 0, strArr, 0, length);
                }
                // Every value but the last is followed by readTag, which consumes the next tag
                // 210. The last is read without it, so the outer loop's readTag picks up the
                // following field. Example: one existing tag and a count of 3 give a 4-slot array;
                // slots 1 and 2 are filled here and slot 3 after the loop.
                while (length < strArr.length - 1) {
                    strArr[length] = codedInputStream.readString();
                    codedInputStream.readTag();
                    length++;
                }
                strArr[length] = codedInputStream.readString();
                this.tags = strArr;
                break;
            case 216:
                this.sampleRate = codedInputStream.readInt32();
                break;
            case 224:
                this.debugMode = codedInputStream.readBool();
                break;
            case 234:
                this.buildTag = codedInputStream.readString();
                break;
            case 242:
                this.sdkVersion = codedInputStream.readString();
                break;
            case 250:
                this.traceId = codedInputStream.readString();
                break;
            case 258:
                this.spanId = codedInputStream.readString();
                break;
            // Doubles use wire type 1, fixed 64-bit, so the tag is 33 << 3 | 1 = 265.
            case 265:
                this.latitude = codedInputStream.readDouble();
                break;
            case 272:
                this.batteryLevel = codedInputStream.readInt32();
                break;
            case 280:
                this.memoryMb = codedInputStream.readInt32();
                break;
            case 288:
                this.cpuCount = codedInputStream.readInt32();
                break;
            case 297:
                this.longitude = codedInputStream.readDouble();
                break;
            case 304:
                this.pageDepth = codedInputStream.readInt32();
                break;
            case 314:
                this.source = codedInputStream.readString();
                break;
            case 320:
                this.priority = codedInputStream.readInt32();
                break;
            case 328:
                this.sizeKb = codedInputStream.readInt32();
                break;
            case 336:
                this.score = codedInputStream.readInt32();
                break;
            case 344:
                this.weight = codedInputStream.readInt32();
                break;
            case 352:
                this.rank = codedInputStream.readInt32();
                break;
            case 360:
                this.level = codedInputStream.readInt32();
                break;
            case 369:
                this.ratio = codedInputStream.readDouble();
                break;
            // Field 47 as separate varint entries; case 378 below is the same field packed into
            // one length-delimited block, and both append.
            case 376:
                int repeatedFieldCount2 = ProtoUtil.repeatedFieldCount(codedInputStream, 376);
                int length2 = this.counters == null ? 0 : this.counters.length;
                // Sized and filled the same way as tags above, with readInt64 in place of
                // readString.
                long[] jArr = new long[(repeatedFieldCount2 + length2)];
                if (length2 != 0) {
                    System.arraycopy(this.counters, 0, jArr, 0, length2);
                }
                while (length2 < jArr.length - 1) {
                    jArr[length2] = codedInputStream.readInt64();
                    codedInputStream.readTag();
                    length2++;
                }
                jArr[length2] = codedInputStream.readInt64();
                this.counters = jArr;
                break;
            case 378:
                // pushLimit confines reads to the packed block's byte length and returns the
                // previous limit, which is kept for restoring afterwards.
                int pushLimit = codedInputStream.pushLimit(codedInputStream.readInt32());
                // A first pass counts the varints, then rewinds so a second pass can fill an array
                // of exact size. Example: payload bytes 01 AC 02 hold two varints, 1 and 300, so
                // arrayLength is 2.
                int position = codedInputStream.getPosition();
                int arrayLength = 0;
                while (codedInputStream.getBytesUntilLimit() > 0) {
                    codedInputStream.readInt64();
                    arrayLength++;
                }
                codedInputStream.rewindToPosition(position);
                int length3 = this.counters == null ? 0 : this.counters.length;
                long[] jArr2 = new long[(arrayLength + length3)];
                if (length3 != 0) {
                    System.arraycopy(this.counters, 0, jArr2, 0, length3);
                }
                // Fills from just past the old values to the end, reading one varint per slot
                // within the still-active limit.
                while (length3 < jArr2.length) {
                    jArr2[length3] = codedInputStream.readInt64();
                    length3++;
                }
                this.counters = jArr2;
                // Restoring the saved limit and recomputing the buffer size lets reading continue
                // past the block into the rest of the message.
                codedInputStream.currentLimit = pushLimit;
                codedInputStream.recomputeBufferSizeAfterLimit();
                break;
            default:
                // Unknown tags are skipped; when skipField returns false, parsing stops and the
                // fields read so far are kept.
                if (!codedInputStream.skipField(readTag)) {
                    return this;
                }
                break;
        }
        }
    }

    /**
     * Writes fields in ascending number order, using the same default tests as
     * computeSerializedSize; base-class output follows after field 47.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.sessionId.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.sessionId);
        }
        if (!this.userId.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.userId);
        }
        if (!this.deviceId.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.deviceId);
        }
        if (!this.appVersion.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.appVersion);
        }
        if (!this.osVersion.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.osVersion);
        }
        if (!this.modelName.equals("")) {
            codedOutputByteBufferNano.writeString(6, this.modelName);
        }
        if (!this.channel.equals("")) {
            codedOutputByteBufferNano.writeString(7, this.channel);
        }
        if (!this.region.equals("")) {
            codedOutputByteBufferNano.writeString(8, this.region);
        }
        if (!this.networkType.equals("")) {
            codedOutputByteBufferNano.writeString(9, this.networkType);
        }
        if (!this.carrier.equals("")) {
            codedOutputByteBufferNano.writeString(10, this.carrier);
        }
        if (!this.language.equals("")) {
            codedOutputByteBufferNano.writeString(11, this.language);
        }
        // A negative int32 is written as a 10-byte varint here, matching the size computed for it.
        if (this.eventType != 0) {
            codedOutputByteBufferNano.writeInt32(12, this.eventType);
        }
        if (this.timestamp != 0L) {
            codedOutputByteBufferNano.writeInt64(13, this.timestamp);
        }
        if (this.pageId != 0) {
            codedOutputByteBufferNano.writeInt32(14, this.pageId);
        }
        if (this.durationMs != 0) {
            codedOutputByteBufferNano.writeInt32(15, this.durationMs);
        }
        if (this.retryCount != 0) {
            codedOutputByteBufferNano.writeInt32(16, this.retryCount);
        }
        if (this.errorCode != 0) {
            codedOutputByteBufferNano.writeInt32(17, this.errorCode);
        }
        if (this.sequence != 0L) {
            codedOutputByteBufferNano.writeInt64(18, this.sequence);
        }
        if (this.foreground) {
            codedOutputByteBufferNano.writeBool(19, this.foreground);
        }
        if (!this.referrer.equals("")) {
            codedOutputByteBufferNano.writeString(20, this.referrer);
        }
        if (!this.url.equals("")) {
            codedOutputByteBufferNano.writeString(21, this.url);
        }
        if (this.statusCode != 0) {
            codedOutputByteBufferNano.writeInt32(22, this.statusCode);
        }
        if (!this.title.equals("")) {
            codedOutputByteBufferNano.writeString(23, this.title);
        }
        if (!this.content.equals("")) {
            codedOutputByteBufferNano.writeString(24, this.content);
        }
        // writeMessage prefixes extraInfo with its length before writing its fields.
        if (this.extraInfo != null) {
            codedOutputByteBufferNano.writeMessage(25, this.extraInfo);
        }
        // Each non-null element becomes its own field 26 entry, empty strings included; nulls are
        // dropped, so decoding yields a shorter array.
        if (this.tags != null && this.tags.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                String str = this.tags[i];
                if (str != null) {
                    codedOutputByteBufferNano.writeString(26, str);
                }
            }
        }
        if (this.sampleRate != 0) {
            codedOutputByteBufferNano.writeInt32(27, this.sampleRate);
        }
        if (this.debugMode) {
            codedOutputByteBufferNano.writeBool(28, this.debugMode);
        }
        if (!this.buildTag.equals("")) {
            codedOutputByteBufferNano.writeString(29, this.buildTag);
        }
        if (!this.sdkVersion.equals("")) {
            codedOutputByteBufferNano.writeString(30, this.sdkVersion);
        }
        if (!this.traceId.equals("")) {
            codedOutputByteBufferNano.writeString(31, this.traceId);
        }
        if (!this.spanId.equals("")) {
            codedOutputByteBufferNano.writeString(32, this.spanId);
        }
        // Same bit-pattern test as in computeSerializedSize, so -0.0 is written while 0.0 is not.
        if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0.0)) {
            codedOutputByteBufferNano.writeDouble(33, this.latitude);
        }
        if (this.batteryLevel != 0) {
            codedOutputByteBufferNano.writeInt32(34, this.batteryLevel);
        }
        if (this.memoryMb != 0) {
            codedOutputByteBufferNano.writeInt32(35, this.memoryMb);
        }
        if (this.cpuCount != 0) {
            codedOutputByteBufferNano.writeInt32(36, this.cpuCount);
        }
        if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0.0)) {
            codedOutputByteBufferNano.writeDouble(37, this.longitude);
        }
        if (this.pageDepth != 0) {
            codedOutputByteBufferNano.writeInt32(38, this.pageDepth);
        }
        if (!this.source.equals("")) {
            codedOutputByteBufferNano.writeString(39, this.source);
        }
        if (this.priority != 0) {
            codedOutputByteBufferNano.writeInt32(40, this.priority);
        }
        if (this.sizeKb != 0) {
            codedOutputByteBufferNano.writeInt32(41, this.sizeKb);
        }
        if (this.score != 0) {
            codedOutputByteBufferNano.writeInt32(42, this.score);
        }
        if (this.weight != 0) {
            codedOutputByteBufferNano.writeInt32(43, this.weight);
        }
        if (this.rank != 0) {
            codedOutputByteBufferNano.writeInt32(44, this.rank);
        }
        if (this.level != 0) {
            codedOutputByteBufferNano.writeInt32(45, this.level);
        }
        if (Double.doubleToLongBits(this.ratio) != Double.doubleToLongBits(0.0)) {
            codedOutputByteBufferNano.writeDouble(46, this.ratio);
        }
        // Written unpacked, one tag 376 per value, which mergeFrom's case 376 reads back; case 378
        // handles only the packed form.
        if (this.counters != null && this.counters.length > 0) {
            for (int i = 0; i < this.counters.length; i++) {
                codedOutputByteBufferNano.writeInt64(47, this.counters[i]);
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
