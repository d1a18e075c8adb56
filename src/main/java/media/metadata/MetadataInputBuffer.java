package media.metadata;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * A {@link DecoderInputBuffer} for {@link MetadataDecoder MetadataDecoders}.
 */
public final class MetadataInputBuffer extends DecoderInputBuffer {

    /**
     * Time offset in microseconds. It is 0 until whoever fills the buffer sets it.
     */
    public long timeOffsetUs;

    public MetadataInputBuffer() {
        super(BUFFER_REPLACEMENT_MODE_NORMAL);
    }

    /**
     * The buffer carries the decode-only flag (the sign bit of the flags).
     */
    public boolean isDecodeOnly() {
        return getFlag(Integer.MIN_VALUE);
    }
}
