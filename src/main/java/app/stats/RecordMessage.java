/*
 * Holds one flat record of 49 scalar fields plus a string-to-string map, and converts it to and
 * from the protobuf wire format. computeSerializedSize and writeTo walk the fields in the same
 * order under the same conditions: each field is skipped while it holds its default (empty string,
 * 0 or false), and the map is skipped while null. mergeFrom reads tags until the stream ends,
 * storing each known field and skipping unknown ones. The byte count from computeSerializedSize
 * must match what writeTo emits, so any change to a field's condition or type has to be made in
 * both methods.
 */
package app.stats;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import proto.CodedInputStream;
import proto.CmdHandlerHolder;
import proto.ProtoEncoder;

/**
 * Every field is public and mutable, and the number at the end of each name is also its protobuf
 * field number. For example, stringField24 is written as field 24 and read back under tag 194.
 */
public final class RecordMessage extends ProtoEncoder {
    /**
     * The ten leading string fields take field numbers 1 to 10. They must never be null when the
     * message is sized or written, because both methods call equals on them.
     */
    public String stringField1;
    public String stringField2;
    public String stringField3;
    public String stringField4;
    public String stringField5;
    public String stringField6;
    public String stringField7;
    public String stringField8;
    public String stringField9;
    public String stringField10;
    /**
     * The numeric and boolean fields interleave with the strings. int fields use int32 encoding,
     * long fields use int64 encoding, and a value of 0 or false is never put on the wire.
     */
    public int     intField11;
    public boolean boolField12;
    public long    longField13;
    public long    longField14;
    public int     intField15;
    public String  stringField16;
    public String  stringField17;
    public int     intField18;
    public long    longField19;
    public String  stringField20;
    public String  stringField21;
    public long    longField22;
    public int     intField23;
    public String  stringField24;
    public boolean boolField25;
    public boolean boolField26;
    public long    longField27;
    public String  stringField28;
    public String  stringField29;
    public String  stringField30;
    public String  stringField31;
    public String  stringField32;
    public String  stringField33;
    public String  stringField34;
    public String  stringField35;
    public String  stringField36;
    public String  stringField37;
    public String  stringField38;
    public String  stringField39;
    public String  stringField40;
    public String  stringField41;
    public String  stringField42;
    public String  stringField43;
    public String  stringField44;
    public String  stringField45;
    public String  stringField46;
    public String  stringField47;
    public String  stringField48;
    public String  stringField49;
    /**
     * Entries are stored under field 50. Null means nothing is written. When mergeFrom reads
     * entries into an existing map, they are added to it rather than replacing it.
     */
    public Map<String, String> mapField50;

    /**
     * Sets every field to the value that writeTo treats as absent, so a new message serializes to
     * no bytes of its own.
     */
    public RecordMessage() {
        this.stringField1 = "";
        this.stringField2 = "";
        this.stringField3 = "";
        this.stringField4 = "";
        this.stringField5 = "";
        this.stringField6 = "";
        this.stringField7 = "";
        this.stringField8 = "";
        this.stringField9 = "";
        this.stringField10 = "";
        this.intField11 = 0;
        this.boolField12 = false;
        this.longField13 = 0L;
        this.longField14 = 0L;
        this.intField15 = 0;
        this.stringField16 = "";
        this.stringField17 = "";
        this.intField18 = 0;
        this.longField19 = 0L;
        this.stringField20 = "";
        this.stringField21 = "";
        this.longField22 = 0L;
        this.intField23 = 0;
        this.stringField24 = "";
        this.boolField25 = false;
        this.boolField26 = false;
        this.longField27 = 0L;
        this.stringField28 = "";
        this.stringField29 = "";
        this.stringField30 = "";
        this.stringField31 = "";
        this.stringField32 = "";
        this.stringField33 = "";
        this.stringField34 = "";
        this.stringField35 = "";
        this.stringField36 = "";
        this.stringField37 = "";
        this.stringField38 = "";
        this.stringField39 = "";
        this.stringField40 = "";
        this.stringField41 = "";
        this.stringField42 = "";
        this.stringField43 = "";
        this.stringField44 = "";
        this.stringField45 = "";
        this.stringField46 = "";
        this.stringField47 = "";
        this.stringField48 = "";
        this.stringField49 = "";
        // The map starts null, so no map entries are written until a caller or mergeFrom assigns
        // one.
        this.mapField50 = null;
        // -1 cannot be a real byte count, since sizes are never negative, so the cached size
        // starts in a state no finished computation can produce.
        this.cachedSize = -1;
    }

    /**
     * Adds up the encoded bytes of every non-default field on top of the base class's count. The
     * conditions mirror writeTo one for one, so the returned number equals the bytes writeTo
     * writes.
     */
    @Override
    public int computeSerializedSize() {
        // Starts from the base class's size, matching the super.writeTo call at the end of
        // writeTo.
        int size = super.computeSerializedSize();
        // For a string, the size is one tag byte plus a length varint plus the UTF-8 bytes. For
        // example, "abc" in field 1 costs 1 + 1 + 3 = 5 bytes.
        if (!this.stringField1.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.stringField1);
        }
        if (!this.stringField2.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.stringField2);
        }
        if (!this.stringField3.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.stringField3);
        }
        if (!this.stringField4.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.stringField4);
        }
        if (!this.stringField5.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.stringField5);
        }
        if (!this.stringField6.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.stringField6);
        }
        if (!this.stringField7.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.stringField7);
        }
        if (!this.stringField8.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.stringField8);
        }
        if (!this.stringField9.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.stringField9);
        }
        if (!this.stringField10.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.stringField10);
        }
        // An int32 costs a tag byte plus a varint. The value 1 in field 11 costs 2 bytes, while a
        // negative value is sign-extended to a 10-byte varint, so it costs 11 bytes.
        if (this.intField11 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.intField11);
        }
        // Only a true value is counted. A true bool in field 12 costs 2 bytes: one for the tag and
        // one for the value.
        if (this.boolField12) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, this.boolField12);
        }
        // Compared with an int literal here but with 0L in writeTo. The int is widened to long, so
        // the two tests agree.
        if (this.longField13 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.longField13);
        }
        if (this.longField14 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(14, this.longField14);
        }
        if (this.intField15 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.intField15);
        }
        // From field 16 upward, the tag is 16 * 8 + 2 = 130 or more, which needs two varint bytes,
        // so these fields cost one byte more than fields 1 to 15 with the same value.
        if (!this.stringField16.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.stringField16);
        }
        if (!this.stringField17.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.stringField17);
        }
        if (this.intField18 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, this.intField18);
        }
        if (this.longField19 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(19, this.longField19);
        }
        if (!this.stringField20.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(20, this.stringField20);
        }
        if (!this.stringField21.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(21, this.stringField21);
        }
        if (this.longField22 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(22, this.longField22);
        }
        if (this.intField23 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(23, this.intField23);
        }
        if (!this.stringField24.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(24, this.stringField24);
        }
        if (this.boolField25) {
            size += CodedOutputByteBufferNano.computeBoolSize(25, this.boolField25);
        }
        if (this.boolField26) {
            size += CodedOutputByteBufferNano.computeBoolSize(26, this.boolField26);
        }
        // As with the other long fields, a negative value is counted at its full 10-byte varint
        // length plus the tag.
        if (this.longField27 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(27, this.longField27);
        }
        if (!this.stringField28.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(28, this.stringField28);
        }
        if (!this.stringField29.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(29, this.stringField29);
        }
        if (!this.stringField30.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(30, this.stringField30);
        }
        if (!this.stringField31.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(31, this.stringField31);
        }
        if (!this.stringField32.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(32, this.stringField32);
        }
        if (!this.stringField33.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(33, this.stringField33);
        }
        if (!this.stringField34.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(34, this.stringField34);
        }
        if (!this.stringField35.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(35, this.stringField35);
        }
        if (!this.stringField36.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(36, this.stringField36);
        }
        if (!this.stringField37.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(37, this.stringField37);
        }
        if (!this.stringField38.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(38, this.stringField38);
        }
        if (!this.stringField39.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(39, this.stringField39);
        }
        if (!this.stringField40.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(40, this.stringField40);
        }
        if (!this.stringField41.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(41, this.stringField41);
        }
        if (!this.stringField42.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(42, this.stringField42);
        }
        if (!this.stringField43.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(43, this.stringField43);
        }
        if (!this.stringField44.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(44, this.stringField44);
        }
        if (!this.stringField45.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(45, this.stringField45);
        }
        if (!this.stringField46.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(46, this.stringField46);
        }
        if (!this.stringField47.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(47, this.stringField47);
        }
        if (!this.stringField48.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(48, this.stringField48);
        }
        // Field 49 is the last scalar field. Its tag, 49 * 8 + 2 = 394, still fits in two varint
        // bytes.
        if (!this.stringField49.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(49, this.stringField49);
        }
        // A null map adds nothing. A non-null map is sized by the helper using field number 50 and
        // the code 9 for both key and value, the same arguments that writeTo passes to writeMap.
        if (this.mapField50 != null) {
            size += CmdHandlerHolder.computeMapSize(this.mapField50, 50, 9, 9);
        }
        // The count is returned as-is; this method does not store it in cachedSize.
        return size;
    }

    /**
     * Reads tag and value pairs into this instance until the input ends or a field cannot be
     * skipped. A field that appears more than once keeps its last value. Fields missing from the
     * input keep whatever they held before, so merging into a used message does not reset them.
     */
    @Override
    public ProtoEncoder mergeFrom(final CodedInputStream codedInputStream) {
        while (true) {
            // Each tag is the field number times 8 plus the wire type. Length-delimited fields
            // therefore have tags ending in 2, and varint fields have tags that are multiples of
            // 8.
            final int tag = codedInputStream.readTag();
            switch (tag) {
                // Tag 0 is the normal end of input. The message is returned with all fields read
                // so far.
                case 0: {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (1 * 8 + 2), the length-delimited form used
                // for every string field below.
                case 10: {
                    this.stringField1 = codedInputStream.readString();
                    continue;
                }
                case 18: {
                    this.stringField2 = codedInputStream.readString();
                    continue;
                }
                case 26: {
                    this.stringField3 = codedInputStream.readString();
                    continue;
                }
                case 34: {
                    this.stringField4 = codedInputStream.readString();
                    continue;
                }
                case 42: {
                    this.stringField5 = codedInputStream.readString();
                    continue;
                }
                case 50: {
                    this.stringField6 = codedInputStream.readString();
                    continue;
                }
                case 58: {
                    this.stringField7 = codedInputStream.readString();
                    continue;
                }
                case 66: {
                    this.stringField8 = codedInputStream.readString();
                    continue;
                }
                case 74: {
                    this.stringField9 = codedInputStream.readString();
                    continue;
                }
                case 82: {
                    this.stringField10 = codedInputStream.readString();
                    continue;
                }
                // Tag 88 is field 11 with wire type 0 (11 * 8 + 0), a varint read as an int.
                case 88: {
                    this.intField11 = codedInputStream.readInt();
                    continue;
                }
                // Tag 96 is field 12 as a varint. It is read as a bool, so an input can set the
                // field to false even though writeTo never writes false.
                case 96: {
                    this.boolField12 = codedInputStream.readBool();
                    continue;
                }
                // Tag 104 is field 13 (13 * 8). A varint value up to 64 bits is read into the long
                // field.
                case 104: {
                    this.longField13 = codedInputStream.readLong();
                    continue;
                }
                case 112: {
                    this.longField14 = codedInputStream.readLong();
                    continue;
                }
                case 120: {
                    this.intField15 = codedInputStream.readInt();
                    continue;
                }
                // Tag 130 is field 16 (16 * 8 + 2). It is the first string tag that needs two
                // bytes on the wire; readTag returns the decoded number either way.
                case 130: {
                    this.stringField16 = codedInputStream.readString();
                    continue;
                }
                case 138: {
                    this.stringField17 = codedInputStream.readString();
                    continue;
                }
                case 144: {
                    this.intField18 = codedInputStream.readInt();
                    continue;
                }
                case 152: {
                    this.longField19 = codedInputStream.readLong();
                    continue;
                }
                case 162: {
                    this.stringField20 = codedInputStream.readString();
                    continue;
                }
                case 170: {
                    this.stringField21 = codedInputStream.readString();
                    continue;
                }
                // Tag 176 is field 22 (22 * 8 + 0), a varint long.
                case 176: {
                    this.longField22 = codedInputStream.readLong();
                    continue;
                }
                case 184: {
                    this.intField23 = codedInputStream.readInt();
                    continue;
                }
                case 194: {
                    this.stringField24 = codedInputStream.readString();
                    continue;
                }
                // Tags 200 and 208 are fields 25 and 26, both read as bools.
                case 200: {
                    this.boolField25 = codedInputStream.readBool();
                    continue;
                }
                case 208: {
                    this.boolField26 = codedInputStream.readBool();
                    continue;
                }
                case 216: {
                    this.longField27 = codedInputStream.readLong();
                    continue;
                }
                // Tag 226 is field 28 (28 * 8 + 2). From here through tag 394, every field is a
                // string whose tag goes up in steps of 8.
                case 226: {
                    this.stringField28 = codedInputStream.readString();
                    continue;
                }
                case 234: {
                    this.stringField29 = codedInputStream.readString();
                    continue;
                }
                case 242: {
                    this.stringField30 = codedInputStream.readString();
                    continue;
                }
                case 250: {
                    this.stringField31 = codedInputStream.readString();
                    continue;
                }
                case 258: {
                    this.stringField32 = codedInputStream.readString();
                    continue;
                }
                case 266: {
                    this.stringField33 = codedInputStream.readString();
                    continue;
                }
                case 274: {
                    this.stringField34 = codedInputStream.readString();
                    continue;
                }
                case 282: {
                    this.stringField35 = codedInputStream.readString();
                    continue;
                }
                case 290: {
                    this.stringField36 = codedInputStream.readString();
                    continue;
                }
                case 298: {
                    this.stringField37 = codedInputStream.readString();
                    continue;
                }
                case 306: {
                    this.stringField38 = codedInputStream.readString();
                    continue;
                }
                case 314: {
                    this.stringField39 = codedInputStream.readString();
                    continue;
                }
                case 322: {
                    this.stringField40 = codedInputStream.readString();
                    continue;
                }
                case 330: {
                    this.stringField41 = codedInputStream.readString();
                    continue;
                }
                case 338: {
                    this.stringField42 = codedInputStream.readString();
                    continue;
                }
                case 346: {
                    this.stringField43 = codedInputStream.readString();
                    continue;
                }
                case 354: {
                    this.stringField44 = codedInputStream.readString();
                    continue;
                }
                case 362: {
                    this.stringField45 = codedInputStream.readString();
                    continue;
                }
                case 370: {
                    this.stringField46 = codedInputStream.readString();
                    continue;
                }
                case 378: {
                    this.stringField47 = codedInputStream.readString();
                    continue;
                }
                case 386: {
                    this.stringField48 = codedInputStream.readString();
                    continue;
                }
                // Tag 394 is field 49 (49 * 8 + 2), the last scalar field.
                case 394: {
                    this.stringField49 = codedInputStream.readString();
                    continue;
                }
                // Tag 402 is field 50 (50 * 8 + 2). Each occurrence carries one key and value
                // entry, so a map with three entries arrives as three separate 402 tags.
                case 402: {
                    Map<String, String> map;
                    // Reuses the existing map when there is one. Entries from several tags, or
                    // from earlier merges, accumulate in the same map.
                    if ((map = this.mapField50) == null) {
                        map = new HashMap<String, String>();
                    }
                    // Read one length-delimited map entry, then restore the previous limit
                    final int oldLimit = codedInputStream.pushLimit(codedInputStream.readInt());
                    // Key and value start as null, so after the loop a null shows that the entry
                    // did not carry that part.
                    Object mapEntryKey = null;
                    Object mapEntryValue = null;
                    // Reads the fields inside the entry until tag 0 shows the entry's limit has
                    // been reached, or until a field cannot be skipped.
                    while (true) {
                        final int entryTag = codedInputStream.readTag();
                        if (entryTag == 0) {
                            break;
                        }
                        // Inside an entry, tag 10 is entry field 1, the key, and tag 18 is entry
                        // field 2, the value. Each is read with code 9, the same code
                        // computeMapSize and writeMap use. If a key or value appears twice, the
                        // later one replaces the earlier.
                        if (entryTag == 10) {
                            mapEntryKey = codedInputStream.readField(9);
                        }
                        else if (entryTag == 18) {
                            mapEntryValue = codedInputStream.readField(9);
                        }
                        else {
                            // Unknown fields inside the entry are skipped. If skipField reports
                            // false, the entry loop ends early with whatever key and value were
                            // found.
                            if (codedInputStream.skipField(entryTag)) {
                                continue;
                            }
                            break;
                        }
                    }
                    // Checks the tag that ended the entry loop against 0, the tag seen when the
                    // loop stops at the entry's limit.
                    codedInputStream.checkLastTag(0);
                    // Puts back the limit saved before the entry was read, so the next readTag can
                    // move past this entry into the rest of the message. Without this step,
                    // reading would stay stuck at the entry boundary.
                    codedInputStream.currentLimit = oldLimit;
                    codedInputStream.updateBufferLimit();
                    // A missing key or value is replaced by the helper's default for code 9, so an
                    // entry holding only a key is still stored.
                    if (mapEntryKey == null) {
                        mapEntryKey = CmdHandlerHolder.defaultValue(9);
                    }
                    if (mapEntryValue == null) {
                        mapEntryValue = CmdHandlerHolder.defaultValue(9);
                    }
                    // HashMap.put replaces any earlier value under the same key, so for a
                    // duplicated key, the entry read last wins.
                    map.put((String)mapEntryKey, (String)mapEntryValue);
                    // Assigned after every entry, so a message that starts with a null map gets a
                    // non-null map once the first entry is read.
                    this.mapField50 = map;
                    continue;
                }
                // Tags this class does not know are passed to skipField. When it returns true,
                // reading goes on with the next tag.
                default: {
                    if (codedInputStream.skipField(tag)) {
                        continue;
                    }
                    // When skipField returns false, parsing stops here and returns the message as
                    // filled so far, the same as at the end of input.
                    return this;
                }
            }
        }
    }

    /**
     * Writes each non-default field in ascending field number order, the map last, and then the
     * base class's output. Each condition must match computeSerializedSize, or the size that was
     * counted ahead of time will disagree with the bytes written.
     */
    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Empty strings are not written, so after a round trip a reader sees "" for them because
        // of the constructor's defaults. A null string fails this check, so the string fields must
        // be set to non-null values before writing.
        if (!this.stringField1.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.stringField1);
        }
        if (!this.stringField2.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.stringField2);
        }
        if (!this.stringField3.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.stringField3);
        }
        if (!this.stringField4.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.stringField4);
        }
        if (!this.stringField5.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.stringField5);
        }
        if (!this.stringField6.equals("")) {
            codedOutputByteBufferNano.writeString(6, this.stringField6);
        }
        if (!this.stringField7.equals("")) {
            codedOutputByteBufferNano.writeString(7, this.stringField7);
        }
        if (!this.stringField8.equals("")) {
            codedOutputByteBufferNano.writeString(8, this.stringField8);
        }
        if (!this.stringField9.equals("")) {
            codedOutputByteBufferNano.writeString(9, this.stringField9);
        }
        if (!this.stringField10.equals("")) {
            codedOutputByteBufferNano.writeString(10, this.stringField10);
        }
        // Zero is not written. Writing and then reading back gives the same value, since mergeFrom
        // reads field 11 as an int.
        if (this.intField11 != 0) {
            codedOutputByteBufferNano.writeInt32(11, this.intField11);
        }
        // Only true is written. False and missing both read back as false.
        if (this.boolField12) {
            codedOutputByteBufferNano.writeBool(12, this.boolField12);
        }
        // The 0L test matches the size test for the same field. A negative long is written as a
        // 10-byte varint.
        if (this.longField13 != 0L) {
            codedOutputByteBufferNano.writeInt64(13, this.longField13);
        }
        if (this.longField14 != 0L) {
            codedOutputByteBufferNano.writeInt64(14, this.longField14);
        }
        if (this.intField15 != 0) {
            codedOutputByteBufferNano.writeInt32(15, this.intField15);
        }
        // Fields 16 and up are written with two-byte tags, matching the extra byte counted in
        // computeSerializedSize.
        if (!this.stringField16.equals("")) {
            codedOutputByteBufferNano.writeString(16, this.stringField16);
        }
        if (!this.stringField17.equals("")) {
            codedOutputByteBufferNano.writeString(17, this.stringField17);
        }
        if (this.intField18 != 0) {
            codedOutputByteBufferNano.writeInt32(18, this.intField18);
        }
        if (this.longField19 != 0L) {
            codedOutputByteBufferNano.writeInt64(19, this.longField19);
        }
        if (!this.stringField20.equals("")) {
            codedOutputByteBufferNano.writeString(20, this.stringField20);
        }
        if (!this.stringField21.equals("")) {
            codedOutputByteBufferNano.writeString(21, this.stringField21);
        }
        if (this.longField22 != 0L) {
            codedOutputByteBufferNano.writeInt64(22, this.longField22);
        }
        if (this.intField23 != 0) {
            codedOutputByteBufferNano.writeInt32(23, this.intField23);
        }
        if (!this.stringField24.equals("")) {
            codedOutputByteBufferNano.writeString(24, this.stringField24);
        }
        // Fields 25 and 26 follow the same rule as field 12: only true values go on the wire.
        if (this.boolField25) {
            codedOutputByteBufferNano.writeBool(25, this.boolField25);
        }
        if (this.boolField26) {
            codedOutputByteBufferNano.writeBool(26, this.boolField26);
        }
        // Field 27 is the last numeric field. All later scalar fields are strings.
        if (this.longField27 != 0L) {
            codedOutputByteBufferNano.writeInt64(27, this.longField27);
        }
        if (!this.stringField28.equals("")) {
            codedOutputByteBufferNano.writeString(28, this.stringField28);
        }
        if (!this.stringField29.equals("")) {
            codedOutputByteBufferNano.writeString(29, this.stringField29);
        }
        if (!this.stringField30.equals("")) {
            codedOutputByteBufferNano.writeString(30, this.stringField30);
        }
        if (!this.stringField31.equals("")) {
            codedOutputByteBufferNano.writeString(31, this.stringField31);
        }
        if (!this.stringField32.equals("")) {
            codedOutputByteBufferNano.writeString(32, this.stringField32);
        }
        if (!this.stringField33.equals("")) {
            codedOutputByteBufferNano.writeString(33, this.stringField33);
        }
        if (!this.stringField34.equals("")) {
            codedOutputByteBufferNano.writeString(34, this.stringField34);
        }
        if (!this.stringField35.equals("")) {
            codedOutputByteBufferNano.writeString(35, this.stringField35);
        }
        if (!this.stringField36.equals("")) {
            codedOutputByteBufferNano.writeString(36, this.stringField36);
        }
        if (!this.stringField37.equals("")) {
            codedOutputByteBufferNano.writeString(37, this.stringField37);
        }
        if (!this.stringField38.equals("")) {
            codedOutputByteBufferNano.writeString(38, this.stringField38);
        }
        if (!this.stringField39.equals("")) {
            codedOutputByteBufferNano.writeString(39, this.stringField39);
        }
        if (!this.stringField40.equals("")) {
            codedOutputByteBufferNano.writeString(40, this.stringField40);
        }
        if (!this.stringField41.equals("")) {
            codedOutputByteBufferNano.writeString(41, this.stringField41);
        }
        if (!this.stringField42.equals("")) {
            codedOutputByteBufferNano.writeString(42, this.stringField42);
        }
        if (!this.stringField43.equals("")) {
            codedOutputByteBufferNano.writeString(43, this.stringField43);
        }
        if (!this.stringField44.equals("")) {
            codedOutputByteBufferNano.writeString(44, this.stringField44);
        }
        if (!this.stringField45.equals("")) {
            codedOutputByteBufferNano.writeString(45, this.stringField45);
        }
        if (!this.stringField46.equals("")) {
            codedOutputByteBufferNano.writeString(46, this.stringField46);
        }
        if (!this.stringField47.equals("")) {
            codedOutputByteBufferNano.writeString(47, this.stringField47);
        }
        if (!this.stringField48.equals("")) {
            codedOutputByteBufferNano.writeString(48, this.stringField48);
        }
        // Field 49 is the last string written, just before the map.
        if (!this.stringField49.equals("")) {
            codedOutputByteBufferNano.writeString(49, this.stringField49);
        }
        // Writes every map entry under field 50, using the same codes as the size computation. A
        // null map writes nothing, which matches the size method.
        if (this.mapField50 != null) {
            CmdHandlerHolder.writeMap(codedOutputByteBufferNano, this.mapField50, 50, 9, 9);
        }
        // The base class writes after field 50, so anything it emits follows this class's fields.
        // computeSerializedSize counts those bytes first, but the order does not change the total.
        super.writeTo(codedOutputByteBufferNano);
    }
}
