/*
 * Message with a key, a value and a string map. mergeFrom reads fields 1 and 2 as strings and
 * passes each field-3 entry to ProtoUtils.readMap, which receives the current map and a default
 * map factory.
 */
package com.kwai.network.core;

import java.util.Map;

public final class MapEntryProto extends ProtoMessage {
    public Map<String, String> entries;
    public String key;
    public String value;

    public MapEntryProto() {
        clear();
    }

    public MapEntryProto clear() {
        this.key = "";
        this.value = "";
        this.entries = null;
        return this;
    }

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) throws ProtoParseException {
        RequestHostInfo.MapFactory mapFactory = RequestHostInfo.DEFAULT_MAP_FACTORY;
        while (true) {
            int fieldTag = protoInputStream.readTag();
            if (fieldTag == 0) {
                return this;
            }
            if (fieldTag == 10) {
                this.key = protoInputStream.readString();
            } else if (fieldTag == 18) {
                this.value = protoInputStream.readString();
            } else if (fieldTag == 26) {
                // readMap gets the current map, which is null after clear, and its return value
                // replaces the field.
                this.entries = ProtoUtils.readMap(protoInputStream, this.entries, mapFactory, 9, 9, null, 10, 18);
            } else if (!protoInputStream.skipField(fieldTag)) {
                return this;
            }
        }
    }
}
