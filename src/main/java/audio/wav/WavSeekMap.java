/*
 * Maps playback time to byte offsets in a WAV data region. The region is treated as a whole number
 * of equal blocks of blockAlign bytes, each holding framesPerBlock frames at the header's sample
 * rate.
 */
package audio.wav;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import androidx.media3.common.util.Util;

public final class WavSeekMap implements SeekMap {
  public final long blockCount;
  
  public final long dataStart;
  
  public final long durationUs;
  
  public final WavFormat header;
  
  public final int framesPerBlock;
  
  public WavSeekMap(WavFormat header, int framesPerBlock, long dataStart, long dataEnd) {
    this.header = header;
    this.framesPerBlock = framesPerBlock;
    this.dataStart = dataStart;
    // Integer division drops a trailing partial block, e.g. 1003 data bytes with blockAlign 4 give
    // 250 blocks.
    this.blockCount = (dataEnd - dataStart) / header.blockAlign;
    this.durationUs = blockToTimeUs(this.blockCount);
  }
  
  public final long blockToTimeUs(long blockIndex) {
    // Start time of a block, e.g. block 8 at 8000 Hz with one frame per block gives 1000 us.
    return Util.scaleLargeTimestamp(blockIndex * this.framesPerBlock, 1000000L, this.header.sampleRate);
  }
  
  @Override
  public long getDurationUs() {
    return this.durationUs;
  }
  
  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // Finds the block at or before timeUs, clamped to the valid range; e.g. 8000 Hz, one frame per
    // block and timeUs 1100 give block 8 at 1000 us.
    long l = Util.constrainValue(this.header.sampleRate * timeUs / (this.framesPerBlock * 1000000L), 0L, this.blockCount - 1L);
    WavFormat wavFormat = this.header;
    long pointTimeUs = blockToTimeUs(l);
    SeekPoint seekPoint1 = new SeekPoint(pointTimeUs, this.dataStart + wavFormat.blockAlign * l);
    // When the block starts before the target and is not the last one, block 9 at 1125 us in the
    // example is added so the two points bracket the target.
    if (pointTimeUs >= timeUs || l == this.blockCount - 1L)
      return new SeekMap.SeekPoints(seekPoint1); 
    l++;
    wavFormat = this.header;
    SeekPoint seekPoint2 = new SeekPoint(blockToTimeUs(l), this.dataStart + wavFormat.blockAlign * l);
    return new SeekMap.SeekPoints(seekPoint1, seekPoint2);
  }
  
  @Override
  public boolean isSeekable() {
    return true;
  }
}
