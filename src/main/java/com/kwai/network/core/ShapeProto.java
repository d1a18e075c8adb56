package com.kwai.network.core;

/**
 * One shape of a shape list. No file reads its fields, so each is skipped.
 */
public final class ShapeProto extends ProtoMessage {
    private static volatile ShapeProto[] sEmpty;

    public static ShapeProto[] emptyArray() {
        if (sEmpty == null) {
            synchronized (ShapeProto.class) {
                if (sEmpty == null) {
                    sEmpty = new ShapeProto[0];
                }
            }
        }
        return sEmpty;
    }

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) throws ProtoParseException {
        while (true) {
            int readTag = protoInputStream.readTag();
            if (readTag == 0 || !protoInputStream.skipField(readTag)) {
                return this;
            }
        }
    }
}
