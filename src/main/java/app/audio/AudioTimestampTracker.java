package app.audio;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

import androidx.media3.common.util.Util;

/**
 * Tracks the polling state for timestamps provided by an underlying audio track.
 */
public final class AudioTimestampTracker {

    /**
     * Holds an audio track and the timestamp object used to query it.
     */
    public static final class TimestampPoller {

      public long lastPositionFrames;
      public long positionWrapCount;
      public long positionOffsetFrames;
      public final AudioTrack audioTrack;
      public final AudioTimestamp timestamp;

      public TimestampPoller(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        timestamp = new AudioTimestamp();
      }
    }

  public int state;
  public long initializeTimeUs;
  public long sampleIntervalUs;
  public long lastSampleTimeUs;
  public long initialPositionFrames;
  public final TimestampPoller timestampPoller;

  public AudioTimestampTracker(AudioTrack audioTrack) {
    // Below SDK 19 there is no poller, and the tracker starts and stays in state 3, since reset
    // does nothing without a poller.
    if (Util.SDK_INT >= 19) {
      timestampPoller = new TimestampPoller(audioTrack);
      reset();
    } else {
      timestampPoller = null;
      updateState(3);
    }
  }

  /** Restarts polling from the initial state if timestamps are available. */
  public void reset() {
    if (timestampPoller != null) {
      updateState(0);
    }
  }

  /** Switches to the given state and sets the matching sample interval. */
  public final void updateState(int state) {
    this.state = state;
    switch (state) {
      case 0:
        lastSampleTimeUs = 0L;
        initialPositionFrames = -1L;
        // Microseconds derived from System.nanoTime; for example, 5_000_000_000 ns gives 5_000_000
        // µs.
        initializeTimeUs = System.nanoTime() / 1000L;
        sampleIntervalUs = 10_000L;
        break;
      case 1:
        sampleIntervalUs = 10_000L;
        break;
      case 2:
      case 3:
        // 10_000_000 µs is 10 s, against 10 ms for states 0 and 1 and 500 ms for state 4.
        sampleIntervalUs = 10_000_000L;
        break;
      case 4:
        sampleIntervalUs = 500_000L;
        break;
      // Any other state throws.
      default:
        throw new IllegalStateException();
    }
  }
}
