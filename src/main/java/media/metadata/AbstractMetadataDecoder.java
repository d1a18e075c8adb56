/*
 * Base class for metadata decoders: decode first requires input data at position zero in a byte
 * array at offset zero, returns null for decode-only buffers, and otherwise hands the buffer and
 * its data to the subclass's decodeBuffer.
 */
package media.metadata;

import androidx.media3.common.Metadata;

import androidx.media3.common.util.Assertions;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * A base class for {@link MetadataDecoder} implementations.
 */
public abstract class AbstractMetadataDecoder implements MetadataDecoder {
    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer) {
        ByteBuffer inputBufferData = Objects.requireNonNull(inputBuffer.data);
        // Subclasses can read the bytes straight from data.array() with index zero as the first
        // byte, because these checks ensure that array and offset line up.
        Assertions.checkArgument(
                inputBufferData.position() == 0
                        && inputBufferData.hasArray()
                        && inputBufferData.arrayOffset() == 0);
        return inputBuffer.isDecodeOnly() ? null : decodeBuffer(inputBuffer, inputBufferData);
    }

    public abstract Metadata decodeBuffer(MetadataInputBuffer buffer, ByteBuffer data);
}
