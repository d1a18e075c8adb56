/*
 * Holds one animation's data decoded from protobuf wire format: three optional FloatPairMessage
 * sub-messages for position, rotation and scale, a start and an end frame, and a 64-bit time
 * offset. The constructor calls clear, and mergeFrom then reads fields from a ProtoInputStream
 * into the same instance, so an instance can be reset and reused.
 */
package com.kwai.network.core;

public final class AnimationProto extends ProtoMessage {
    public FloatPairMessage position;
    public FloatPairMessage rotation;
    public FloatPairMessage scale;
    public int startFrame = 0;
    public int endFrame = 0;
    public long timeOffset = 0;

    public AnimationProto() {
        clear();
    }

    public AnimationProto clear() {
        this.startFrame = 0;
        this.endFrame = 0;
        this.position = null;
        this.scale = null;
        this.rotation = null;
        this.timeOffset = 0;
        return this;
    }

    @Override
    public AnimationProto mergeFrom(ProtoInputStream input) throws ProtoParseException {
        while (true) {
            // Each tag packs the field number and wire type as (field << 3) | type, and zero means
            // the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.startFrame = input.readInt32();
            } else if (tag != 16) {
                // Tags 26, 34 and 42 are fields 3, 4 and 5, all length-delimited, and they map to
                // position, scale and rotation in that order, which is not the declaration order.
                if (tag == 26) {
                    // A sub-message that is already present is reused, so a repeated field merges
                    // into it instead of replacing it.
                    FloatPairMessage floatPairMessage = this.position;
                    if (floatPairMessage == null) {
                        this.position = new FloatPairMessage();
                    }
                    input.readMessage((ProtoMessage) this.position);
                } else if (tag == 34) {
                    FloatPairMessage floatPairMessage2 = this.scale;
                    if (floatPairMessage2 == null) {
                        this.scale = new FloatPairMessage();
                    }
                    input.readMessage((ProtoMessage) this.scale);
                } else if (tag == 42) {
                    FloatPairMessage floatPairMessage3 = this.rotation;
                    if (floatPairMessage3 == null) {
                        this.rotation = new FloatPairMessage();
                    }
                    input.readMessage((ProtoMessage) this.rotation);
                } else if (tag != 48) {
                    // Unknown fields are skipped, and a false result ends parsing with the fields
                    // read so far kept.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    // Tag 48 is field 6 as a varint, read as a 64-bit value.
                    this.timeOffset = input.readInt64();
                }
            } else {
                this.endFrame = input.readInt32();
            }
        }
    }
}
