package com.kwai.network.core;

/**
 * The config a ConfigWrapper carries in field 1. No file reads its fields, so each is skipped.
 */
public final class WrappedConfig extends ProtoMessage {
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
