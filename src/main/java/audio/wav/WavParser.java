/*
 * Reads the header of a RIFF WAVE stream and returns its format fields. It checks the RIFF and
 * WAVE identifiers, skips chunks until it reaches the fmt chunk, then decodes that chunk's sixteen
 * fixed bytes and keeps any extra bytes. One 16-byte scratch buffer is reused for every read, and
 * a null result means the stream is not a WAVE file.
 */
package audio.wav;

import androidx.media3.extractor.ExtractorInput;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import java.io.IOException;
import java.util.Objects;

public final class WavParser {
  public static WavFormat parseWav(ExtractorInput input) throws IOException {
    Objects.requireNonNull(input);
    ParsableByteArray scratchBuffer = new ParsableByteArray(16);
    // "RIFF" chunk
    if ((ChunkHeader.readChunkHeader(input, scratchBuffer)).id != 1380533830)
      return null; 
    // The RIFF chunk's size is not used; the next four bytes hold the form type.
    input.readFully(scratchBuffer.getData(), 0, 4);
    scratchBuffer.setPosition(0);
    // "WAVE" form type
    if (scratchBuffer.readInt() != 1463899717)
      return null; 
    // Skip chunks until the "fmt " chunk
    ChunkHeader chunkHeader;
    // Each unwanted chunk is skipped by its declared size, and the loop ends only on the fmt chunk
    // or when a read throws.
    for (chunkHeader = ChunkHeader.readChunkHeader(input, scratchBuffer); chunkHeader.id != 1718449184; chunkHeader = ChunkHeader.readChunkHeader(input, scratchBuffer))
      input.skipFully((int)chunkHeader.size); 
    // A fmt chunk shorter than 16 bytes fails with IllegalStateException rather than returning
    // null.
    Assertions.checkState(chunkHeader.size >= 16L);
    input.readFully(scratchBuffer.getData(), 0, 16);
    scratchBuffer.setPosition(0);
    int audioFormat = scratchBuffer.readLittleEndianUnsignedShort();
    int channelCount = scratchBuffer.readLittleEndianUnsignedShort();
    int sampleRate = scratchBuffer.readLittleEndianInt();
    int byteRate = scratchBuffer.readLittleEndianInt();
    int blockAlign = scratchBuffer.readLittleEndianUnsignedShort();
    int bitsPerSample = scratchBuffer.readLittleEndianUnsignedShort();
    // Bytes past the fixed 16 are kept: a size of 18 gives 2 extra bytes, and with no extra bytes
    // the shared empty array is used.
    int extraSize = (int)chunkHeader.size - 16;
    byte[] extraData;
    if (extraSize > 0) {
      extraData = new byte[extraSize];
      input.readFully(extraData, 0, extraSize);
    } else {
      extraData = Util.EMPTY_BYTE_ARRAY;
    } 
    return new WavFormat(audioFormat, channelCount, sampleRate, byteRate, blockAlign, bitsPerSample, extraData);
  }
  
  public static final class ChunkHeader {
    public final int id;
    
    public final long size;
    
    public ChunkHeader(int id, long size) {
      this.id = id;
      this.size = size;
    }
    
    public static ChunkHeader readChunkHeader(ExtractorInput input, ParsableByteArray scratchBuffer) throws IOException {
      input.readFully(scratchBuffer.getData(), 0, 8);
      scratchBuffer.setPosition(0);
      // The id is read big-endian so its four characters compare in file order. The size is
      // little-endian and unsigned, held in a long so values above the int range stay positive.
      int i = scratchBuffer.readInt();
      long l = scratchBuffer.readLittleEndianUnsignedInt();
      return new ChunkHeader(i, l);
    }
  }
}
