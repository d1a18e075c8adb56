package com.kwai.network.core;

/**
 * A Base64 payload's message: its id is field 1 (tag 10); other fields are skipped.
 */
public final class PayloadMessage extends ProtoMessage {

    public String id = "";

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) throws ProtoParseException {
        while (true) {
            int readTag = protoInputStream.readTag();
            if (readTag == 0) {
                return this;
            } else if (readTag == 10) {
                this.id = protoInputStream.readString();
            } else if (!protoInputStream.skipField(readTag)) {
                return this;
            }
        }
    }
}
