package app.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

import java.util.Arrays;

/**
 * Represents the set of audio formats that a device is capable of playing.
 */
public final class AudioCapabilities {

  /** The minimum audio capabilities supported by all devices. */
  public static final AudioCapabilities DEFAULT_AUDIO_CAPABILITIES =
      new AudioCapabilities(new int[] {AudioFormat.ENCODING_PCM_16BIT}, /* maxChannelCount= */ 8);

  /** Capabilities for surround output with AC-3 and E-AC-3 passthrough. */
  public static final AudioCapabilities SURROUND_CAPS =
      new AudioCapabilities(
          new int[] {
              AudioFormat.ENCODING_PCM_16BIT,
              AudioFormat.ENCODING_AC3,
              AudioFormat.ENCODING_E_AC3,
          },
          8);

  /** Encodings that are probed for direct playback support. */
  public static final int[] DIRECT_ENCODINGS =
      new int[] {
        AudioFormat.ENCODING_AC3,
        AudioFormat.ENCODING_E_AC3,
        AudioFormat.ENCODING_E_AC3_JOC,
        AudioFormat.ENCODING_AC4,
        AudioFormat.ENCODING_DOLBY_TRUEHD,
        AudioFormat.ENCODING_DTS,
        AudioFormat.ENCODING_DTS_HD,
      };

  /**
   * Probes each encoding in DIRECT_ENCODINGS at stereo, 48 kHz, media usage and movie content.
   * AudioTrack.isDirectPlaybackSupported exists only from API 29.
   */
  public static final class EncodingProbe {
    /** Returns the encodings that can be played directly, always including 16-bit PCM. */
    public static int[] probeDirectEncodings() {
      ImmutableList.Builder<Integer> result = new ImmutableList.Builder<>();
      for (int encoding : DIRECT_ENCODINGS) {
        if (AudioTrack.isDirectPlaybackSupported(
            new AudioFormat.Builder()
                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                .setEncoding(encoding)
                .setSampleRate(48_000)
                .build(),
            new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .setFlags(0)
                .build())) {
          result.add(encoding);
        }
      }
      // 16-bit PCM is appended last and unconditionally, so the result is never empty even when no
      // encoding passes the probe.
      result.add(AudioFormat.ENCODING_PCM_16BIT);
      return Ints.toArray(result.build());
    }
  }

  public final int[] supportedEncodings;
  public final int maxChannelCount;

  /**
   * Constructs a new audio capabilities instance.
   *
   * @param supportedEncodings Supported audio encodings.
   * @param maxChannelCount The maximum number of audio channels that can be played simultaneously.
   */
  public AudioCapabilities(@Nullable int[] supportedEncodings, int maxChannelCount) {
    if (supportedEncodings != null) {
      // The copy keeps later changes to the caller's array out of this instance. Sorting is
      // required by the binary search in supportsEncoding and makes equality ignore input order.
      this.supportedEncodings = Arrays.copyOf(supportedEncodings, supportedEncodings.length);
      Arrays.sort(this.supportedEncodings);
    } else {
      // A null array gives no supported encodings, so supportsEncoding returns false for every
      // value.
      this.supportedEncodings = new int[0];
    }
    this.maxChannelCount = maxChannelCount;
  }

  /** Returns whether this device supports the given encoding. */
  public boolean supportsEncoding(int encoding) {
    return Arrays.binarySearch(supportedEncodings, encoding) >= 0;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AudioCapabilities)) {
      return false;
    }

    AudioCapabilities audioCapabilities = (AudioCapabilities) other;
    // Both arrays are sorted, so {AC3, PCM} equals {PCM, AC3}. Duplicates are kept, so {PCM, PCM}
    // does not equal {PCM}.
    return Arrays.equals(supportedEncodings, audioCapabilities.supportedEncodings)
        && maxChannelCount == audioCapabilities.maxChannelCount;
  }

  @Override
  public int hashCode() {
    return maxChannelCount + 31 * Arrays.hashCode(supportedEncodings);
  }

  @Override
  public String toString() {
    return "AudioCapabilities[maxChannelCount="
        + maxChannelCount
        + ", supportedEncodings="
        + Arrays.toString(supportedEncodings)
        + "]";
  }
}
