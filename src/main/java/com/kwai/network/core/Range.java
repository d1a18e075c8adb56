/*
 * A message with no kept fields: mergeFrom skips every field until the input or limit ends or an
 * end-group tag arrives.
 */
package com.kwai.network.core;

/**
 * A range an event carries. No file reads its fields, so each is skipped.
 */
public final class Range extends ProtoMessage {
    private static volatile Range[] sEmpty;

    /**
     * Double-checked lazy creation of one shared zero-length array. The volatile field lets the
     * unlocked check see it.
     */
    public static Range[] emptyArray() {
        if (sEmpty == null) {
            synchronized (Range.class) {
                if (sEmpty == null) {
                    sEmpty = new Range[0];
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
