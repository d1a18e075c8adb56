/*
 * Decodes protocol buffer wire data from a slice of a byte array. A message's parse loop calls
 * readTag until it returns 0, and then reads or skips each field. readMessage handles a nested
 * message. It pushes a limit at the nested message's end, which recomputeLimit applies by
 * shrinking mBufferSize, so readTag returns 0 there. It then restores the outer limit. Any
 * malformed or truncated input throws ProtoParseException.
 */
package com.kwai.network.core;

import java.nio.charset.StandardCharsets;

/**
 * Reads protocol buffer fields from a byte array, within a limit that nested messages push and
 * restore.
 */
public final class ProtoInputStream {
    /**
     * readMessage throws once this many nested messages are open, which bounds the recursion.
     */
    private static final int MAX_DEPTH = 64;
    private final byte[] mBuffer;
    private final int mStart;
    private int mBufferSize;
    /**
     * Bytes cut off the readable end by the current limit, kept so that recomputeLimit can add
     * them back when the limit is lifted.
     */
    private int mSizeAfterLimit;
    private int mPos;
    /**
     * 0 after the end of input or limit is reached; readMessage and group skipping check this
     * value.
     */
    private int mLastTag;
    private int mDepth;
    /**
     * An absolute index into mBuffer; Integer.MAX_VALUE means no limit.
     */
    public int currentLimit = Integer.MAX_VALUE;

    public ProtoInputStream(byte[] buffer, int offset, int length) {
        mBuffer = buffer;
        mStart = offset;
        mBufferSize = offset + length;
        mPos = offset;
    }

    public int readTag() {
        // mBufferSize is already clipped to currentLimit, so this also stops a nested message at
        // its own end.
        if (mPos == mBufferSize) {
            mLastTag = 0;
            return 0;
        }
        mLastTag = readRawVarint32();
        if (mLastTag == 0) {
            throw new ProtoParseException("Protocol message contained an invalid tag (zero).");
        }
        return mLastTag;
    }

    public void checkLastTagWas(int value) {
        if (mLastTag != value) {
            throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
        }
    }

    /** Skips the field of this tag; returns false for an end-group tag. */
    public boolean skipField(int tag) {
        // The low 3 bits of a tag are the wire type, the rest the field number: tag 10 is field 1,
        // type 2.
        switch (tag & 7) {
            case 0:
                readInt32();
                return true;
            case 1:
                readRawLittleEndian64();
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                skipMessage();
                // A group's end tag keeps the field number and has wire type 4: start tag 11 must
                // end with tag 12.
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                // An end-group tag returns false, so the caller's loop stops at the group's end.
                return false;
            case 5:
                readRawLittleEndian32();
                return true;
            default:
                throw new ProtoParseException("Protocol message tag had invalid wire type.");
        }
    }

    /**
     * Stops at the end of input or at an end-group tag, leaving mLastTag for checkLastTagWas.
     */
    private void skipMessage() {
        int tag;
        do {
            tag = readTag();
        } while (tag != 0 && skipField(tag));
    }

    public void skipVarint() {
        readRawVarint64();
    }

    public void skipDelimited() {
        skipRawBytes(readRawVarint32());
    }

    public int readInt32() {
        return readRawVarint32();
    }

    public long readInt64() {
        return readRawVarint64();
    }

    public int readFixed32() {
        return readRawLittleEndian32();
    }

    public boolean readBool() {
        return readRawVarint32() != 0;
    }

    public String readString() {
        int size = readRawVarint32();
        checkAvailable(size);
        String result = new String(mBuffer, mPos, size, StandardCharsets.UTF_8);
        mPos += size;
        return result;
    }

    public byte[] readBytes() {
        int size = readRawVarint32();
        checkAvailable(size);
        byte[] result = new byte[size];
        System.arraycopy(mBuffer, mPos, result, 0, size);
        mPos += size;
        return result;
    }

    /** Reads a length-delimited message into the given instance. */
    public void readMessage(ProtoMessage message) {
        int length = readRawVarint32();
        if (mDepth >= MAX_DEPTH) {
            throw new ProtoParseException("Protocol message had too many levels of nesting.");
        }
        int oldLimit = pushLimit(length);
        mDepth++;
        message.mergeFrom(this);
        // A nested message must end at its limit (tag 0); one that stopped on an end-group tag
        // throws here.
        checkLastTagWas(0);
        mDepth--;
        // Restores the outer limit, and recomputeLimit gives back the bytes that the inner limit
        // had cut off.
        currentLimit = oldLimit;
        recomputeLimit();
    }

    /**
     * Reads a scalar of the given field type (1 double, 2 float, 3/4 int64, 5 int32, 6 fixed64,
     * 7 fixed32, 8 bool, 9 string, 12 bytes, 13 uint32, 14 enum, 15 sfixed32, 16 sfixed64,
     * 17 sint32, 18 sint64).
     */
    public Object readValue(int type) {
        switch (type) {
            case 1:
                return Double.longBitsToDouble(readRawLittleEndian64());
            case 2:
                return Float.intBitsToFloat(readRawLittleEndian32());
            case 3:
            case 4:
                return readRawVarint64();
            case 5:
            case 13:
            case 14:
                return readRawVarint32();
            case 6:
            case 16:
                return readRawLittleEndian64();
            case 7:
            case 15:
                return readRawLittleEndian32();
            case 8:
                return readBool();
            case 9:
                return readString();
            case 12:
                return readBytes();
            case 17: {
                int n = readRawVarint32();
                // Zigzag decoding maps n=4 to 2 and n=3 to (1) ^ -1 = -2.
                return (n >>> 1) ^ -(n & 1);
            }
            case 18: {
                long n = readRawVarint64();
                return (n >>> 1) ^ -(n & 1);
            }
            default:
                throw new IllegalArgumentException("Unknown type " + type);
        }
    }

    public int readRawVarint32() {
        // Keeps the low 32 bits, so a negative int32 written as a 10-byte varint still reads
        // correctly.
        return (int) readRawVarint64();
    }

    public long readRawVarint64() {
        long result = 0;
        // Each byte adds 7 bits, lowest group first, while its high bit is set: 0xAC 0x02 gives 44
        // | 2<<7 = 300. After 10 bytes it throws.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtoParseException("CodedInputStream encountered a malformed varint.");
    }

    public int readRawLittleEndian32() {
        checkAvailable(4);
        byte[] b = mBuffer;
        int p = mPos;
        mPos += 4;
        return (b[p] & 0xFF) | ((b[p + 1] & 0xFF) << 8) | ((b[p + 2] & 0xFF) << 16) | ((b[p + 3] & 0xFF) << 24);
    }

    public long readRawLittleEndian64() {
        // Masking stops the sign extension of the low half from filling the high 32 bits.
        long low = readRawLittleEndian32() & 0xFFFFFFFFL;
        long high = readRawLittleEndian32() & 0xFFFFFFFFL;
        return low | (high << 32);
    }

    private byte readRawByte() {
        checkAvailable(1);
        return mBuffer[mPos++];
    }

    private void skipRawBytes(int size) {
        checkAvailable(size);
        mPos += size;
    }

    private void checkAvailable(int size) {
        if (size < 0) {
            throw new ProtoParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // A field must fit both within the current message limit and within the buffer itself.
        if (mPos + size > currentLimit || mPos + size > mBufferSize) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
    }

    /** Limits reading to the next byteLimit bytes; returns the old limit for the caller to restore. */
    public int pushLimit(int byteLimit) {
        if (byteLimit < 0) {
            throw new ProtoParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // The new limit is absolute and may not pass the outer one, so a nested message cannot
        // claim bytes past its parent's end.
        int limit = byteLimit + mPos;
        int oldLimit = currentLimit;
        if (limit > oldLimit) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        currentLimit = limit;
        recomputeLimit();
        return oldLimit;
    }

    /** Applies currentLimit to the readable end of the buffer. */
    public void recomputeLimit() {
        // With end 100 and limit 40, mBufferSize becomes 40 and mSizeAfterLimit 60. When the limit
        // is lifted, the 60 are added back to give 100.
        mBufferSize += mSizeAfterLimit;
        if (mBufferSize > currentLimit) {
            mSizeAfterLimit = mBufferSize - currentLimit;
            mBufferSize -= mSizeAfterLimit;
        } else {
            mSizeAfterLimit = 0;
        }
    }

    public int getBytesUntilLimit() {
        return currentLimit == Integer.MAX_VALUE ? -1 : currentLimit - mPos;
    }

    public int getPosition() {
        // The position is relative to the start offset, the same form that rewindTo takes.
        return mPos - mStart;
    }

    public void rewindTo(int position) {
        mPos = mStart + position;
    }
}
