/*
 * Reads a config message's event entry by skipping each field, and shares one empty array of
 * entries between callers.
 */
package com.kwai.network.core;

/**
 * A config message's event entry. No file reads its fields, so each is skipped.
 */
public final class EventItem extends ProtoMessage {
    private static volatile EventItem[] sEmptyArray;

    /**
     * Made once and reused; the volatile field makes the unlocked first check safe to read, and
     * creation runs under ProtoUtils.lock.
     */
    public static EventItem[] emptyArray() {
        if (sEmptyArray == null) {
            synchronized (ProtoUtils.lock) {
                if (sEmptyArray == null) {
                    sEmptyArray = new EventItem[0];
                }
            }
        }
        return sEmptyArray;
    }

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) throws ProtoParseException {
        while (true) {
            int readTag = protoInputStream.readTag();
            // Tag 0 ends the input; a false from skipField also ends reading, with the message
            // returned as it is.
            if (readTag == 0 || !protoInputStream.skipField(readTag)) {
                return this;
            }
        }
    }
}
