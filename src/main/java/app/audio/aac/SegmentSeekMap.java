package app.audio.aac;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/**
 * Seek map backed by parallel arrays that pair by index. It is seekable only when at least one
 * entry exists.
 */
public final class SegmentSeekMap implements SeekMap {

  public final long[] timesUs;
  public final long[] offsets;
  public final boolean seekable;
  public final long durationUs;

  @Override
  public boolean isSeekable() {
    return seekable;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    if (!seekable) {
      return new SeekPoints(SeekPoint.START);
    }
    // Do a binary search to find the last position in timesUs with value <= timeUs.
    int targetIndex =
        Util.binarySearchFloor(timesUs, timeUs, true, true);
    SeekPoint earlierSeekPoint = new SeekPoint(timesUs[targetIndex], offsets[targetIndex]);
    // An exact match or the last entry yields a single seek point. Otherwise the following entry
    // is returned as well.
    if (timesUs[targetIndex] == timeUs || targetIndex == offsets.length - 1) {
      return new SeekPoints(earlierSeekPoint);
    } else {
      SeekPoint laterSeekPoint = new SeekPoint(timesUs[targetIndex + 1], offsets[targetIndex + 1]);
      return new SeekPoints(earlierSeekPoint, laterSeekPoint);
    }
  }


  public SegmentSeekMap(long[] timesUs, long[] offsets, long durationUs) {
    // Entries pair by index, so both arrays must be the same length.
    Assertions.checkArgument(timesUs.length == offsets.length);
    int length = offsets.length;
    this.seekable = length > 0;
    // When the first time is positive, one entry is prepended. New arrays start zeroed, so index
    // 0 holds time 0 and offset 0.
    if (!seekable || timesUs[0] <= 0) {
      this.timesUs = timesUs;
      this.offsets = offsets;
    } else {
      // Add an initial seek point at zero.
      int extendedLength = length + 1;
      this.timesUs = new long[extendedLength];
      this.offsets = new long[extendedLength];
      System.arraycopy(timesUs, 0, this.timesUs, 1, length);
      System.arraycopy(offsets, 0, this.offsets, 1, length);
    }
    this.durationUs = durationUs;
  }
}
