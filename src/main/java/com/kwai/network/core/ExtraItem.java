package com.kwai.network.core;

/**
 * A config message's extra entry. No file reads its fields, so each is skipped.
 */
public final class ExtraItem extends ProtoMessage {
    private static volatile ExtraItem[] sEmptyArray;

    public static ExtraItem[] emptyArray() {
        if (sEmptyArray == null) {
            synchronized (ProtoUtils.lock) {
                if (sEmptyArray == null) {
                    sEmptyArray = new ExtraItem[0];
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
