/*
 * Provides static do-nothing bodies for the audio sink listener's callbacks; each one takes the
 * listener and that callback's arguments and returns without using them.
 */
package app.audio;

import androidx.media3.exoplayer.audio.AudioSink;

/**
 * No-op default implementations of {@link AudioSink.Listener} callbacks.
 */
public final class AudioSinkEvents {

  public static void offloadStarted(AudioSink.Listener listener) {}

  public static void positionDiscontinuity(AudioSink.Listener listener, long positionUs) {}

  public static void sinkUnderrun(AudioSink.Listener listener, long bufferSize) {}

  public static void audioSinkError(AudioSink.Listener listener, Exception audioSinkError) {}
}
