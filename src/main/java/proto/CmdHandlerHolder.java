package proto;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;
import java.util.Map;

/**
 * Map field helpers for the app's nano messages; types are InternalNano.TYPE_* codes.
 */
public final class CmdHandlerHolder {
    /** The lock the messages' lazily made empty arrays are created under. */
    public static final Object lock = InternalNano.LAZY_INIT_LOCK;

    private CmdHandlerHolder() {
    }

    public static int computeMapSize(Map<?, ?> map, int number, int keyType, int valueType) {
        return InternalNano.computeMapFieldSize(map, number, keyType, valueType);
    }

    public static void writeMap(CodedOutputByteBufferNano output, Map<?, ?> map, int number, int keyType, int valueType) throws IOException {
        InternalNano.serializeMapField(output, map, number, keyType, valueType);
    }

    /** The value a map entry gets when the key or value is missing from it. */
    public static Object defaultValue(int type) {
        switch (type) {
            case InternalNano.TYPE_DOUBLE:
                return 0.0d;
            case InternalNano.TYPE_INT64:
                return 0L;
            case InternalNano.TYPE_INT32:
                return 0;
            case InternalNano.TYPE_BOOL:
                return Boolean.FALSE;
            case InternalNano.TYPE_STRING:
                return "";
            default:
                throw new IllegalArgumentException("Unsupported field type " + type);
        }
    }
}
