/*
 * Helpers for decoding map entries from the protobuf-style stream. readMap reads one
 * length-delimited entry and collects its key and value by the given tags. It fills in a zero
 * value for any part that was absent, then puts the pair into the map, creating a HashMap when
 * none is passed. defaultValue supplies those zero values for each type code it accepts.
 */
package com.kwai.network.core;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * @Description 解析工具类</br>
 */
public final class ProtoUtils {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final Object lock;

    static {
        Charset.forName("ISO-8859-1");
        lock = new Object();
    }

    public static final <K, V> Map<K, V> readMap(ProtoInputStream input, Map<K, V> map, RequestHostInfo.MapDescriptor descriptor, int keyType, int valueType, V value, int keyTag, int valueTag) throws ProtoParseException {
        // The cast is checked here as well, so a descriptor that is not a MapCodec throws
        // ClassCastException and a null one throws NullPointerException.
        Objects.requireNonNull((RequestHostInfo.MapCodec) descriptor);
        if (map == null)
            map = new HashMap<K, V>();
        // The entry's length bounds the inner loop. The previous limit is restored afterwards so
        // reading continues in the enclosing message.
        int oldLimit = input.pushLimit(input.readInt32());
        K key = null;
        while (true) {
            int tag = input.readTag();
            if (tag == 0)
                break;
            // If a tag repeats inside one entry, the last key or value read wins.
            if (tag == keyTag) {
                key = (K) input.readValue(keyType);
                continue;
            }
            if (tag == valueTag) {
                // type 11 is an embedded message, merged into the given instance
                if (valueType == 11) {
                    // The value object passed in is filled in place, and that same object is what
                    // ends up stored in the map.
                    input.readMessage((ProtoModel) value);
                    continue;
                }
                value = (V) input.readValue(valueType);
                continue;
            }
            if (!input.skipField(tag))
                break;
        }
        input.checkLastTagWas(0);
        input.currentLimit = oldLimit;
        input.recomputeLimit();
        // An entry without a key or value tag gets the zero value for its type; for example, a
        // missing key of type 5 becomes Integer 0.
        if (key == null)
            key = (K) defaultValue(keyType);
        if (value == null)
            value = (V) defaultValue(valueType);
        map.put(key, value);
        return map;
    }

    public static Object defaultValue(int type) {
        switch (type) {
            default:
                // Any code not listed, such as 11, throws IllegalArgumentException.
                throw new IllegalArgumentException("Type: " + type + " is not a primitive type.");
            case 2:
                return Float.valueOf(0.0F);
            case 1:
                return Double.valueOf(0.0D);
            case 3:
            case 4:
            case 6:
            case 16:
            case 18:
                return Long.valueOf(0L);
            case 5:
            case 7:
            case 13:
            case 14:
            case 15:
            case 17:
                return Integer.valueOf(0);
            case 8:
                return false;
            case 9:
                return "";
            // Type 12 leaves the switch and returns WireFormat.EMPTY_BYTES below.
            case 12:
                break;
        }
        return WireFormat.EMPTY_BYTES;
    }
}
