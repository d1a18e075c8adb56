package com.kwai.network.core;

/**
 * One publish setting of a drawing or item list. No file reads its fields, so each is skipped.
 */
public final class PublishConfig extends ProtoMessage {
    private static volatile PublishConfig[] sEmpty;

    public static PublishConfig[] emptyArray() {
        if (sEmpty == null) {
            synchronized (PublishConfig.class) {
                if (sEmpty == null) {
                    sEmpty = new PublishConfig[0];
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
