/*
 * Holds one keyframe decoded from protobuf wire format: a type, an index, a float value and two
 * small enumerated fields, mode and easing. getCache hands out one shared empty array, and
 * mergeFrom fills the fields from a ProtoInputStream after the constructor has reset them with
 * clear.
 */
package com.kwai.network.core;

public final class KeyframeProto extends ProtoMessage {
    public static volatile KeyframeProto[] _emptyArray;
    public int easing = 0;
    public int index;
    public int mode;
    public int type;
    public float value;

    public static KeyframeProto[] getCache() {
        // Double-checked locking on the volatile field creates the empty array once and shares it.
        // Being empty, it is never written to.
        if (_emptyArray == null) {
            synchronized (ProtoUtils.lock) {
                if (_emptyArray == null) {
                    _emptyArray = new KeyframeProto[0];
                }
            }
        }
        return _emptyArray;
    }

    public KeyframeProto() {
        clear();
    }

    public KeyframeProto clear() {
        this.type = 0;
        this.index = 0;
        this.value = 0.0f;
        this.mode = 0;
        this.easing = 0;
        return this;
    }

    @Override
    public KeyframeProto mergeFrom(ProtoInputStream input) throws ProtoParseException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.type = input.readInt32();
            } else if (tag != 16) {
                // Tag 29 is field 3 with wire type 5, a fixed 32-bit word whose bits are
                // reinterpreted as a float.
                if (tag == 29) {
                    this.value = Float.intBitsToFloat(input.readFixed32());
                } else if (tag == 32) {
                    int g = input.readInt32();
                    // Values outside 0 to 4 are dropped and the previous mode stays. For example,
                    // 7 leaves mode at 0 after clear.
                    if (g == 0 || g == 1 || g == 2 || g == 3 || g == 4) {
                        this.mode = g;
                    }
                } else if (tag != 40) {
                    if (!input.skipField(tag)) {
                        // A false result from skipField stops parsing, and the fields read so far
                        // remain.
                        break;
                    }
                } else {
                    int g2 = input.readInt32();
                    // Easing is field 5 (tag 40) and gets the same 0 to 4 range check.
                    if (g2 == 0 || g2 == 1 || g2 == 2 || g2 == 3 || g2 == 4) {
                        this.easing = g2;
                    }
                }
            } else {
                this.index = input.readInt32();
            }
        }
        return this;
    }
}
