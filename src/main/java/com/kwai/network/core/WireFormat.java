package com.kwai.network.core;

/**
 * Helpers of the protocol buffer wire format shared by the generated messages.
 */
public final class WireFormat {
    public static final int[] EMPTY_INTS = new int[0];
    public static final float[] EMPTY_FLOATS = new float[0];
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static final byte[] EMPTY_BYTES = new byte[0];

    private WireFormat() {
    }

    /**
     * Counts how many fields with this tag follow one another from the current position (the
     * first tag is already read), then rewinds so the caller reads them.
     */
    public static int getRepeatedFieldArrayLength(ProtoInputStream input, int tag) {
        int count = 1;
        int start = input.getPosition();
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            count++;
        }
        input.rewindTo(start);
        return count;
    }
}
