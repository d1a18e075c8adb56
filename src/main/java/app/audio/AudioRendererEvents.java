/*
 * Gathers static methods, one per audio renderer listener callback, that take the listener plus
 * that callback's arguments and do nothing with them. Calling any of them has no effect, so they
 * can stand wherever a callback needs a body but no action.
 */
package app.audio;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

/**
 * No-op default implementations of the {@link AudioRendererEventListener} callbacks.
 */
public final class AudioRendererEvents {
  /**
   * Like every method here, it ignores the listener and the error; nothing is thrown, logged or
   * forwarded.
   */
  public static void audioCodecError(AudioRendererEventListener listener, Exception error) {}

  public static void audioDecoderInitialized(
      AudioRendererEventListener listener,
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {}

  public static void audioDecoderReleased(
      AudioRendererEventListener listener, String decoderName) {}

  /**
   * DecoderCounters is written with its full package name here even though it is also imported;
   * both refer to the same type.
   */
  public static void audioDisabled(
      AudioRendererEventListener listener,
      androidx.media3.exoplayer.DecoderCounters decoderCounters) {}

  public static void audioEnabled(
      AudioRendererEventListener listener,
      androidx.media3.exoplayer.DecoderCounters decoderCounters) {}

  public static void inputFormatChanged(
      AudioRendererEventListener listener, Format format) {}

  public static void decoderReuseChanged(
      AudioRendererEventListener listener,
      Format oldFormat,
      DecoderReuseEvaluation decoderReuseEvaluation) {}

  public static void audioPositionAdvancing(
      AudioRendererEventListener listener, long playoutStartSystemTimeMs) {}

  public static void audioSinkError(AudioRendererEventListener listener, Exception audioSinkError) {}

  /**
   * The three underrun figures are accepted and dropped; no listener method is invoked.
   */
  public static void audioUnderrun(
      AudioRendererEventListener listener,
      int bufferSize,
      long bufferSizeMs,
      long elapsedSinceLastFeedMs) {}

  public static void skipSilenceChanged(
      AudioRendererEventListener listener, boolean skipSilenceEnabled) {}
}
