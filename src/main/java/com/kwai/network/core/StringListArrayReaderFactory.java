package com.kwai.network.core;

/**
 * A config message's log entry. No file reads its fields, so each is skipped.
 */
public final class StringListArrayReaderFactory extends ProtoMessage {
    private static volatile StringListArrayReaderFactory[] sEmptyArray;

    public static StringListArrayReaderFactory[] emptyArray() {
        if (sEmptyArray == null) {
            synchronized (ProtoUtils.lock) {
                if (sEmptyArray == null) {
                    sEmptyArray = new StringListArrayReaderFactory[0];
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
