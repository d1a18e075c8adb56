package com.kwai.network.core;

/**
 * One float value, sent as fixed32 in field 1 (tag 13); a missing value reads as 0.
 */
public final class ColorMessage extends ProtoMessage {

    public float value;

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) throws ProtoParseException {
        while (true) {
            int readTag = protoInputStream.readTag();
            if (readTag == 0) {
                return this;
            } else if (readTag == 13) {
                this.value = Float.intBitsToFloat(protoInputStream.readRawLittleEndian32());
            } else if (!protoInputStream.skipField(readTag)) {
                return this;
            }
        }
    }
}
