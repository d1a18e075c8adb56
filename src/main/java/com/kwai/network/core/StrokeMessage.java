/*
 * Protobuf message parsed by mergeFrom from a tag stream. It holds two varint ints, two nested
 * BoundsMessage values, two fixed 32-bit floats and two nested ColorMessage values, and unknown
 * fields are skipped. A nested message is created on the first occurrence of its field and merged
 * into on later ones. BoundsMessage reads four fixed 32-bit floats the same way, and clear resets
 * scalars to zero and nested messages to null.
 */
package com.kwai.network.core;

public final class StrokeMessage extends ProtoMessage {
    
    public int mode;
    public int index;
    public BoundsMessage startBounds;
    public BoundsMessage endBounds;
    public float width;
    public float height;
    public ColorMessage startColor;
    public ColorMessage endColor;

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) throws ProtoParseException {
        while (true) {
            int readTag = protoInputStream.readTag();
            if (readTag == 0) {
                return this;
            } else if (readTag == 8) {
                this.mode = protoInputStream.readInt32();
            } else if (readTag == 16) {
                this.index = protoInputStream.readInt32();
            } else if (readTag == 26) {
                // Reusing an existing instance means a repeated field 3 merges into the earlier
                // bounds instead of replacing them.
                if (this.startBounds == null) {
                    this.startBounds = new BoundsMessage();
                }
                protoInputStream.readMessage(this.startBounds);
            } else if (readTag == 34) {
                if (this.endBounds == null) {
                    this.endBounds = new BoundsMessage();
                }
                protoInputStream.readMessage(this.endBounds);
            } else if (readTag == 45) {
                // Tag 45 is field 5 and tag 53 is field 6, both wire type 5. Four little-endian
                // bytes are read and reinterpreted as a float bit pattern.
                this.width = Float.intBitsToFloat(protoInputStream.readRawLittleEndian32());
            } else if (readTag == 53) {
                this.height = Float.intBitsToFloat(protoInputStream.readRawLittleEndian32());
            } else if (readTag == 58) {
                // Tags 58 and 66 are fields 7 and 8, length-delimited, and are merged into any
                // existing color message.
                if (this.startColor == null) {
                    this.startColor = new ColorMessage();
                }
                protoInputStream.readMessage(this.startColor);
            } else if (readTag == 66) {
                if (this.endColor == null) {
                    this.endColor = new ColorMessage();
                }
                protoInputStream.readMessage(this.endColor);
            } else if (!protoInputStream.skipField(readTag)) {
                return this;
            }

        }

    }

    public static final class BoundsMessage extends ProtoMessage {
        
        public float left;
        public float top;
        public float right;
        public float bottom;

        @Override
        public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) throws ProtoParseException {
            while (true) {
                int readTag = protoInputStream.readTag();
                if (readTag == 0) {
                    return this;
                } else if (readTag == 13) {
                    // Tags 13, 21, 29 and 37 are fields 1 to 4 with wire type 5, each holding four
                    // raw bytes that become a float.
                    this.left = Float.intBitsToFloat(protoInputStream.readRawLittleEndian32());
                } else if (readTag == 21) {
                    this.top = Float.intBitsToFloat(protoInputStream.readRawLittleEndian32());
                } else if (readTag == 29) {
                    this.right = Float.intBitsToFloat(protoInputStream.readRawLittleEndian32());
                } else if (readTag == 37) {
                    this.bottom = Float.intBitsToFloat(protoInputStream.readRawLittleEndian32());
                } else if (!protoInputStream.skipField(readTag)) {
                    return this;
                }

            }

        }

        public BoundsMessage() {
            clear();
        }

        public BoundsMessage clear() {
            this.left = 0.0f;
            this.top = 0.0f;
            this.right = 0.0f;
            this.bottom = 0.0f;
            return this;
        }
    }

    public StrokeMessage() {
        clear();
    }

    public StrokeMessage clear() {
        this.mode = 0;
        this.index = 0;
        // Nested messages go back to null, so the next mergeFrom allocates fresh ones.
        this.startBounds = null;
        this.endBounds = null;
        this.width = 0.0f;
        this.height = 0.0f;
        this.startColor = null;
        this.endColor = null;
        return this;
    }

}
