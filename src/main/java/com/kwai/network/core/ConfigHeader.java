package com.kwai.network.core;

/**
 * A config message's header. No file reads its fields, so each is skipped.
 */
public final class ConfigHeader extends ProtoMessage {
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
