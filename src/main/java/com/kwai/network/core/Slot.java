package com.kwai.network.core;

/**
 * A config message's slot. No file reads its fields, so each is skipped.
 */
public final class Slot extends ProtoMessage {
    private static volatile Slot[] sEmptyArray;

    public static Slot[] emptyArray() {
        if (sEmptyArray == null) {
            synchronized (ProtoUtils.lock) {
                if (sEmptyArray == null) {
                    sEmptyArray = new Slot[0];
                }
            }
        }
        return sEmptyArray;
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
