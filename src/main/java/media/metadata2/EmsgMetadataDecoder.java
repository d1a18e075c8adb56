/*
 * Decodes a buffer into a Metadata holding one EventMessage, reading two null-terminated strings
 * and two 64-bit values in order, then taking the bytes left up to the limit as the message data.
 */
package media.metadata2;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import androidx.media3.common.util.ParsableByteArray;

import media.metadata.AbstractMetadataDecoder;
import media.metadata.MetadataInputBuffer;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class EmsgMetadataDecoder extends AbstractMetadataDecoder {
    @Override
    public Metadata decodeBuffer(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        ParsableByteArray scratchBuffer = new ParsableByteArray(byteBuffer.array(), byteBuffer.limit());
        // A string that cannot be read makes requireNonNull throw NullPointerException instead of
        // yielding a partial message.
        String schemeIdUri = Objects.requireNonNull(scratchBuffer.readNullTerminatedString());
        String value = Objects.requireNonNull(scratchBuffer.readNullTerminatedString());
        long durationMs = scratchBuffer.readLong();
        // The second long goes in as the event id, and the data is a copy from the current
        // position to the limit, so it is empty when nothing follows.
        return new Metadata(new EventMessage(schemeIdUri, value, durationMs, scratchBuffer.readLong(), Arrays.copyOfRange(scratchBuffer.getData(), scratchBuffer.getPosition(), scratchBuffer.limit())));
    }
}
