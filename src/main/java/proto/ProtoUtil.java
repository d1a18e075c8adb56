package proto;

import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Wire format helpers for the app's nano messages: the shared empty arrays and the length of a
 * run of one repeated field.
 */
public final class ProtoUtil {
    public static final String[] EMPTY_STRING_ARRAY = WireFormatNano.EMPTY_STRING_ARRAY;
    public static final long[] EMPTY_LONG_ARRAY = WireFormatNano.EMPTY_LONG_ARRAY;

    private ProtoUtil() {
    }

    /** How many values with this tag follow one another, the current one included. */
    public static int repeatedFieldCount(CodedInputStream input, int tag) {
        try {
            return WireFormatNano.getRepeatedFieldArrayLength(input.mInput, tag);
        } catch (IOException e) {
            throw new CodedInputStream.ReadFailure(e);
        }
    }
}
