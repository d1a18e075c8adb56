package com.kwai.network.core;

/**
 * A ProtoMessage whose parse loop is written as readFrom; mergeFrom runs it.
 */
public abstract class ProtoModel extends ProtoMessage {
    @Override
    public ProtoModel mergeFrom(ProtoInputStream input) throws ProtoParseException {
        return readFrom(input);
    }

    public ProtoModel readFrom(ProtoInputStream input) throws ProtoParseException {
        return this;
    }
}
