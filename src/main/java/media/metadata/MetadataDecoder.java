package media.metadata;

import androidx.media3.common.Metadata;

/**
 * Decodes the metadata held in a {@link MetadataInputBuffer}.
 */
public interface MetadataDecoder {

    /**
     * Returns the decoded metadata, or null when the buffer holds none that this decoder reads.
     */
    Metadata decode(MetadataInputBuffer inputBuffer);
}
