/*
 * Reads a config message's config entry by skipping each field, and hands out one shared empty
 * array of entries.
 */
package com.kwai.network.core;

/**
 * A config message's config entry. No file reads its fields, so each is skipped.
 */
public final class ConfigItem extends ProtoMessage {
    private static volatile ConfigItem[] sEmptyArray;

    /**
     * Created once; the volatile field lets the unlocked check see a finished array, and the lock
     * is ProtoUtils.lock, not this class.
     */
    public static ConfigItem[] emptyArray() {
        if (sEmptyArray == null) {
            synchronized (ProtoUtils.lock) {
                if (sEmptyArray == null) {
                    sEmptyArray = new ConfigItem[0];
                }
            }
        }
        return sEmptyArray;
    }

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) throws ProtoParseException {
        while (true) {
            int readTag = protoInputStream.readTag();
            // Stops at tag 0, the end of input, or when skipField gives false.
            if (readTag == 0 || !protoInputStream.skipField(readTag)) {
                return this;
            }
        }
    }
}
