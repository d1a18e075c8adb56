/*
 * Reads the ID3 tags that start at the current input position, decodes only the first one with the
 * given frame predicate, and then skips the input past all of them. Each tag header is peeked into
 * one shared scratch buffer. After the loop, the peek position is reset and the summed tag bytes
 * are skipped.
 */
package app.audio.aac;

import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import java.io.EOFException;
import java.io.IOException;

/** Facilitates extracting ID3 metadata. */
public final class Id3Peeker {

  public final ParsableByteArray headerScratch;

  public Id3Peeker() {
    headerScratch = new ParsableByteArray(Id3Decoder.ID3_HEADER_LENGTH);
  }

  public Metadata peekId3Metadata(ExtractorInput input, Id3Decoder.FramePredicate id3FramePredicate)
      throws IOException {
    Metadata metadata = null;
    int totalFrameSize = 0;
    while (true) {
      try {
        input.peekFully(headerScratch.getData(), 0, Id3Decoder.ID3_HEADER_LENGTH);
      } catch (EOFException e) {
        // If input has less than ID3_HEADER_LENGTH, ignore the rest.
        break;
      }
      headerScratch.setPosition(0);
      if (headerScratch.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
        // Not an ID3 tag.
        break;
      }
      headerScratch.skipBytes(3); // Skip major version, minor version and flags.
      int frameSize = headerScratch.readSynchSafeInt();
      // The cap on frameSize keeps the header-plus-frame sum on the next line from overflowing
      // int.
      if (frameSize < 0 || frameSize > Integer.MAX_VALUE - Id3Decoder.ID3_HEADER_LENGTH) {
        throw ParserException.createForMalformedContainer("Invalid ID3 tag size: " + frameSize, null);
      }
      int requiredCapacity = Id3Decoder.ID3_HEADER_LENGTH + frameSize;
      // This also rejects a tag whose size would overflow the running total of all tags seen so
      // far.
      if (requiredCapacity > Integer.MAX_VALUE - totalFrameSize) {
        throw ParserException.createForMalformedContainer("Invalid ID3 tag size: " + frameSize, null);
      }
      if (metadata == null) {
        byte[] id3Data = new byte[requiredCapacity];
        System.arraycopy(headerScratch.getData(), 0, id3Data, 0, Id3Decoder.ID3_HEADER_LENGTH);
        input.peekFully(id3Data, Id3Decoder.ID3_HEADER_LENGTH, frameSize);

        metadata = new Id3Decoder(id3FramePredicate).decode(id3Data, requiredCapacity);
      } else {
        // Tags after the first are only stepped over, but their sizes still count toward the skip.
        input.advancePeekPosition(frameSize);
      }
      totalFrameSize += requiredCapacity;
    }
    // Peeking consumes nothing, so the input is rewound and then advanced by the sum of header
    // plus frame for every tag. For example, frames of 100 and 50 bytes with header length H skip
    // 150 + 2H bytes. The method returns null when no tag was found.
    input.resetPeekPosition();
    input.skipFully(totalFrameSize);
    return metadata;
  }
}
