/*
 * Reads one list entry of a repeated message by skipping each field it finds, and hands out one
 * shared empty array of such entries.
 */
package com.kwai.network.core;

/**
 * One entry of a repeated message's list. No file reads its fields, so each is skipped.
 */
public final class CdnListArrayReaderFactory extends ProtoMessage {
    private static volatile CdnListArrayReaderFactory[] sEmpty;

    /**
     * Built once and reused; the volatile field lets the unlocked first check see an array another
     * thread finished setting, and the class lock stops two threads from each building one.
     */
    public static CdnListArrayReaderFactory[] empty() {
        if (sEmpty == null) {
            synchronized (CdnListArrayReaderFactory.class) {
                if (sEmpty == null) {
                    sEmpty = new CdnListArrayReaderFactory[0];
                }
            }
        }
        return sEmpty;
    }

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) throws ProtoParseException {
        while (true) {
            int readTag = protoInputStream.readTag();
            // Tag 0 is the end of input, and a false from skipField ends the message there too,
            // returning what was read so far.
            if (readTag == 0 || !protoInputStream.skipField(readTag)) {
                return this;
            }
        }
    }
}
