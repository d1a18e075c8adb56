package media.metadata2;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import media.metadata.AbstractMetadataDecoder;

import buffer.ScratchBuffer;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class EmsgMetadataDecoder extends AbstractMetadataDecoder {
    @Override
    public Metadata decodeBuffer(f2.b_2 inputBuffer, ByteBuffer byteBuffer) {
        // byteBuffer must be array-backed, since array() throws otherwise. Reading stops at its
        // limit.
        ScratchBuffer scratchBuffer = new ScratchBuffer(byteBuffer.array(), byteBuffer.limit());
        // Field order is fixed: scheme URI, value, two longs, then the rest as message data.
        String schemeIdUri = (String) Objects.requireNonNull(scratchBuffer.readString());
        String value = (String) Objects.requireNonNull(scratchBuffer.readString());
        long durationMs = scratchBuffer.readLong();
        // Every byte left after the two longs becomes the event's message data.
        return new Metadata(new EventMessage(schemeIdUri, value, durationMs, scratchBuffer.readLong(), Arrays.copyOfRange(scratchBuffer.data, scratchBuffer.position, scratchBuffer.limit)));
    }
}
