/*
 * Carries seven int storage figures and three descriptive strings as a protobuf nano message.
 * Every field is singular: computeSerializedSize and writeTo run the same non-default tests in
 * ascending field order, and mergeFrom assigns whichever value arrives last for each tag. clear
 * both sets the defaults and marks the cached size stale, so it runs from the constructor before
 * any field is read.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Storage the app occupies, in MB (app data, system cache, dedicated dirs, sdcard, external data) with a text breakdown
 * of each dedicated dir; field numbers follow declaration order, zero and empty values are not written.
 */
public final class RequestHostInfo extends MessageNano {
    private static volatile RequestHostInfo[] _emptyArray;
    /**
     * Sizes are int32, so no value above 2147483647 fits; negatives are accepted and go out as
     * 10-byte varints.
     */
    public int totalStorageOccupy;
    public int dataStorageOccupy;
    public int systemCacheStorageOccupy;
    public int dataDedicatedDirOccupy;
    public String descDataDedicatedDirOccupy;
    public int sdcardStorageOccupy;
    public String descSdcardStorageOccupy;
    public int externalDataStorageOccupy;
    public int externalDataDedicatedDirOccupy;
    public String descExternalDataDedicatedDirOccupy;

    public RequestHostInfo() {
        clear();
    }

    public static RequestHostInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RequestHostInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public RequestHostInfo clear() {
        totalStorageOccupy = 0;
        dataStorageOccupy = 0;
        systemCacheStorageOccupy = 0;
        dataDedicatedDirOccupy = 0;
        descDataDedicatedDirOccupy = "";
        sdcardStorageOccupy = 0;
        descSdcardStorageOccupy = "";
        externalDataStorageOccupy = 0;
        externalDataDedicatedDirOccupy = 0;
        descExternalDataDedicatedDirOccupy = "";
        // -1 tells the library that any size computed earlier no longer applies.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (totalStorageOccupy != 0) {
            // Example: totalStorageOccupy 300 takes 1 tag byte plus a 2-byte varint, because 300
            // needs 9 bits, so 3 bytes; a value of 100 would take 2.
            size += CodedOutputByteBufferNano.computeInt32Size(1, totalStorageOccupy);
        }
        if (dataStorageOccupy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, dataStorageOccupy);
        }
        if (systemCacheStorageOccupy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, systemCacheStorageOccupy);
        }
        if (dataDedicatedDirOccupy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, dataDedicatedDirOccupy);
        }
        if (!descDataDedicatedDirOccupy.equals("")) {
            // A string costs its tag, a UTF-8 length varint and the bytes, so a 5-character ASCII
            // text under field 5 adds 7 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(5, descDataDedicatedDirOccupy);
        }
        if (sdcardStorageOccupy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, sdcardStorageOccupy);
        }
        if (!descSdcardStorageOccupy.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, descSdcardStorageOccupy);
        }
        if (externalDataStorageOccupy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, externalDataStorageOccupy);
        }
        if (externalDataDedicatedDirOccupy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, externalDataDedicatedDirOccupy);
        }
        if (!descExternalDataDedicatedDirOccupy.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, descExternalDataDedicatedDirOccupy);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Must follow the size pass field for field so that the bytes emitted equal the cached
        // size.
        if (totalStorageOccupy != 0) {
            output.writeInt32(1, totalStorageOccupy);
        }
        if (dataStorageOccupy != 0) {
            output.writeInt32(2, dataStorageOccupy);
        }
        if (systemCacheStorageOccupy != 0) {
            output.writeInt32(3, systemCacheStorageOccupy);
        }
        if (dataDedicatedDirOccupy != 0) {
            output.writeInt32(4, dataDedicatedDirOccupy);
        }
        if (!descDataDedicatedDirOccupy.equals("")) {
            output.writeString(5, descDataDedicatedDirOccupy);
        }
        if (sdcardStorageOccupy != 0) {
            output.writeInt32(6, sdcardStorageOccupy);
        }
        if (!descSdcardStorageOccupy.equals("")) {
            output.writeString(7, descSdcardStorageOccupy);
        }
        if (externalDataStorageOccupy != 0) {
            output.writeInt32(8, externalDataStorageOccupy);
        }
        if (externalDataDedicatedDirOccupy != 0) {
            output.writeInt32(9, externalDataDedicatedDirOccupy);
        }
        if (!descExternalDataDedicatedDirOccupy.equals("")) {
            output.writeString(10, descExternalDataDedicatedDirOccupy);
        }
        super.writeTo(output);
    }

    @Override
    public RequestHostInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Loops until readTag returns 0 at the end of input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Varint fields use tags 8, 16, 24, 32, 48, 64 and 72 (field times 8); the strings
                // at fields 5, 7 and 10 use 42, 58 and 82 with wire type 2.
                case 8:
                    totalStorageOccupy = input.readInt32();
                    break;
                case 16:
                    dataStorageOccupy = input.readInt32();
                    break;
                case 24:
                    systemCacheStorageOccupy = input.readInt32();
                    break;
                case 32:
                    dataDedicatedDirOccupy = input.readInt32();
                    break;
                // A field-5 value sent with a varint tag of 40 does not match here; it falls to
                // the default branch and is skipped, leaving the string unchanged.
                case 42:
                    descDataDedicatedDirOccupy = input.readString();
                    break;
                case 48:
                    sdcardStorageOccupy = input.readInt32();
                    break;
                case 58:
                    descSdcardStorageOccupy = input.readString();
                    break;
                case 64:
                    externalDataStorageOccupy = input.readInt32();
                    break;
                case 72:
                    externalDataDedicatedDirOccupy = input.readInt32();
                    break;
                case 82:
                    descExternalDataDedicatedDirOccupy = input.readString();
                    break;
                default:
                    // A false return from the skip ends the message with what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
