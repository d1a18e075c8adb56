package com.kwai.network.core;

/**
 * The layer detail of an ItemList entry (field 2). No built file reads its fields yet, so each is
 * skipped.
 */
public final class LayerConfig extends ProtoMessage {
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
